/*
 * Supplies ExploreContainerViewModel instances to Dagger. The factory keeps a provider of
 * GetUserIdUseCase, and each get() call takes a use case from that provider and passes it to
 * newInstance, which calls the view model's constructor.
 */
package com.dorritor.circle.ui.explore.container;

import com.dorritor.circle.architecture.domain.usecases.explore.GetUserIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExploreContainerViewModel_Factory implements Factory<ExploreContainerViewModel> {
    private final Provider<GetUserIdUseCase> getUserIdUseCaseProvider;

    public ExploreContainerViewModel_Factory(Provider<GetUserIdUseCase> getUserIdUseCaseProvider) {
        this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
    }

    @Override
    public ExploreContainerViewModel get() {
        // The provider is queried again on every call, so whether two view models share one use
        // case depends on how that binding is scoped, not on this factory.
        return newInstance(getUserIdUseCaseProvider.get());
    }

    public static ExploreContainerViewModel_Factory create(
            Provider<GetUserIdUseCase> getUserIdUseCaseProvider) {
        return new ExploreContainerViewModel_Factory(getUserIdUseCaseProvider);
    }

    public static ExploreContainerViewModel newInstance(GetUserIdUseCase getUserIdUseCase) {
        return new ExploreContainerViewModel(getUserIdUseCase);
    }
}
