/*
 * Holds nothing but the AppRepository passed in; construction fails on null, and the field stays
 * public and reassignable.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.di.AppRepository;

public final class HomeViewModel extends ViewModel {
    public AppRepository repository;

    public HomeViewModel(AppRepository dataRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        this.repository = dataRepository;
    }
}
