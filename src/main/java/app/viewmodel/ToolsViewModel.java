/*
 * Carries a single public AppRepository reference, set once in the constructor after a non-null
 * check.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.di.AppRepository;

public final class ToolsViewModel extends ViewModel {

    public AppRepository repository;

    public ToolsViewModel(AppRepository dataRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        this.repository = dataRepository;
    }

}
