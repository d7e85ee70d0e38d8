/*
 * ViewModel holding just the AppRepository handed to it; null is rejected up front, and the field
 * is public and mutable.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.di.AppRepository;

public final class ReaderViewModel extends ViewModel {

    public AppRepository repository;

    public ReaderViewModel(AppRepository dataRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        this.repository = dataRepository;
    }
}
