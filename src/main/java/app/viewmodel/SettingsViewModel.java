package app.viewmodel;

import d.t.l0;

import app.di.AppRepository;

/**
 * Takes the repository but keeps no reference to it after construction.
 */
public final class SettingsViewModel extends l0 {
    public SettingsViewModel(AppRepository dataRepository) {
        h.r.b.h_2.f(dataRepository, "dataRepository");
    }
}
