/*
 * Stores the AppRepository and answers isPremium from its isAdsRemoved flag, so premium here means
 * only that ads are removed.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.di.AppRepository;

public final class OnboardingViewModel extends ViewModel {
    public AppRepository repository;

    public OnboardingViewModel(AppRepository dataRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        this.repository = dataRepository;
    }

    public final boolean isPremium() {
        return this.repository.isAdsRemoved();
    }

}
