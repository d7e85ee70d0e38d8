/*
 * Keeps the supplied AppRepository in a public field after a null check, and offers no further
 * behaviour.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.di.AppRepository;

public final class ScanViewModel extends ViewModel {
    public AppRepository repository;

    public ScanViewModel(AppRepository dataRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        this.repository = dataRepository;
    }
}
