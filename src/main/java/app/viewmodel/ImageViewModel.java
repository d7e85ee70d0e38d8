/*
 * Keeps only a reference to the given AppRepository, checked for null in the constructor, in a
 * public non-final field.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.di.AppRepository;

public final class ImageViewModel extends ViewModel {
    public AppRepository repository;

    public ImageViewModel(AppRepository dataRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        this.repository = dataRepository;
    }
}
