/*
 * Only stores the AppRepository given at construction, after rejecting null, in a public field
 * that can be reassigned.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.di.AppRepository;

public final class SearchViewModel extends ViewModel {

    public AppRepository repository;

    public SearchViewModel(AppRepository dataRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        this.repository = dataRepository;
    }
}
