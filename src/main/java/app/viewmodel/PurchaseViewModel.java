package app.viewmodel;

import d.t.l0;

import app.di.AppRepository;
import app.di.MediaImagesLoaderCallbacks;

import java.util.Objects;

public final class PurchaseViewModel extends l0 {
    public final AppRepository repository;

    public PurchaseViewModel(AppRepository dataRepository) {
        h.r.b.h_2.f(dataRepository, "dataRepository");
        this.repository = dataRepository;
    }

    /**
     * Starts the purchase flow for the given activity.
     */
    public final void launchPurchase(d.q.c.p activity) {
        h.r.b.h_2.f(activity, "activity");
        AppRepository repo = this.repository;
        // Throws NullPointerException before anything is launched if the repository is missing.
        Objects.requireNonNull(repo);

        h.r.b.h_2.f(activity, "fragmentActivity");

        // The callback object is built around the repository, which it receives here.
        e.i.a.a.a.d_4.a(activity, new MediaImagesLoaderCallbacks(repo));
    }
}
