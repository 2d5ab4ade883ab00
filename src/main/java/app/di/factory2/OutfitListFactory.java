/*
 * Builds GetOutfitStarUsersUseCase objects on top of another use case: get takes a
 * GetOutfitStarsUseCase from its provider on every call and wraps it.
 */
package app.di.factory2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OutfitListFactory implements Factory {
    private final Provider getOutfitStarsUseCaseProvider;

    private OutfitListFactory(Provider provider) {
        this.getOutfitStarsUseCaseProvider = provider;
    }

    @Override
    public GetOutfitStarUsersUseCase get() {
        // Whether the inner use case is new or shared on each call depends solely on the provider
        // passed to create.
        return new GetOutfitStarUsersUseCase((GetOutfitStarsUseCase) this.getOutfitStarsUseCaseProvider.get());
    }

    public static OutfitListFactory create(Provider provider) {
        return new OutfitListFactory(provider);
    }

    public static GetOutfitStarUsersUseCase newGetOutfitStarUsersUseCase(GetOutfitStarsUseCase getOutfitStarsUseCase) {
        return new GetOutfitStarUsersUseCase(getOutfitStarsUseCase);
    }
}
