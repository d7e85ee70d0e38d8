package app.viewmodel;

import d.t.l0;

import app.di.AppRepository;

public final class OnboardingViewModel extends l0 {
    public AppRepository repository;

    public OnboardingViewModel(AppRepository dataRepository) {
        h.r.b.h_2.f(dataRepository, "dataRepository");
        this.repository = dataRepository;
    }

    /**
     * True only when the repository reports that ads are removed.
     */
    public final boolean isPremium() {
        return this.repository.isAdsRemoved();
    }

}
