package app.di.factory2;

import nc.c_2;
import nc.f_2;

/**
 * Builds a new GetOutfitStarUsersUseCase on every get(), resolving its GetOutfitStarsUseCase
 * dependency lazily from the provider at that moment.
 */
public final class OutfitListFactory implements c_2 {
    private final f_2 getOutfitStarsUseCaseProvider;

    private OutfitListFactory(f_2 provider) {
        this.getOutfitStarsUseCaseProvider = provider;
    }

    @Override
    public GetOutfitStarUsersUseCase get() {
        // The provider is untyped, so the cast is what ties this factory to GetOutfitStarsUseCase;
        // a mismatched binding fails here at runtime.
        return new GetOutfitStarUsersUseCase((GetOutfitStarsUseCase) this.getOutfitStarsUseCaseProvider.get());
    }

    public static OutfitListFactory create(f_2 provider) {
        return new OutfitListFactory(provider);
    }

    public static GetOutfitStarUsersUseCase newGetOutfitStarUsersUseCase(GetOutfitStarsUseCase getOutfitStarsUseCase) {
        return new GetOutfitStarUsersUseCase(getOutfitStarsUseCase);
    }
}
