package app.viewmodel;

import d.t.l0;

import app.di.AppRepository;

/**
 * Holds the shared repository for the search screen and adds no logic of its own.
 */
public final class SearchViewModel extends l0 {

    public AppRepository repository;

    public SearchViewModel(AppRepository dataRepository) {
        h.r.b.h_2.f(dataRepository, "dataRepository");
        this.repository = dataRepository;
    }
}
