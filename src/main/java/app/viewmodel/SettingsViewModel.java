/*
 * Checks the given AppRepository for null but stores nothing, so this ViewModel holds no state.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.di.AppRepository;

public final class SettingsViewModel extends ViewModel {
    public SettingsViewModel(AppRepository dataRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
    }
}
