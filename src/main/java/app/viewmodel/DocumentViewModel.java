/*
 * ViewModel that only holds the AppRepository it is given, rejecting null at construction and
 * keeping it in a public, reassignable field.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.di.AppRepository;

public final class DocumentViewModel extends ViewModel {
    public AppRepository repository;

    public DocumentViewModel(AppRepository dataRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        this.repository = dataRepository;
    }
}
