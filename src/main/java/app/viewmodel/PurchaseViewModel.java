/*
 * Holds a final AppRepository. From launchPurchase, it starts imagepicker's
 * MediaLoaderCallbacks.load on the given activity, with MediaImagesLoaderCallbacks bound to that
 * repository.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.di.AppRepository;
import app.di.MediaImagesLoaderCallbacks;

import java.util.Objects;

public final class PurchaseViewModel extends ViewModel {
    public final AppRepository repository;

    public PurchaseViewModel(AppRepository dataRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        this.repository = dataRepository;
    }

    public final void launchPurchase(androidx.fragment.app.FragmentActivity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        AppRepository repo = this.repository;
        Objects.requireNonNull(repo);

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "fragmentActivity");

        // The callbacks object is built with repo, the same instance checked non-null just above,
        // and the activity is passed through as given.
        imagepicker.loader.MediaLoaderCallbacks.load(activity, new MediaImagesLoaderCallbacks(repo));
    }
}
