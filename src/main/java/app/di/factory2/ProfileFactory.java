package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import nc.c_2;
import nc.f_2;

/**
 * Supplies a new PostOutfitStarFlowUseCase per get(), resolving the api client from its provider
 * each time.
 */
public final class ProfileFactory implements c_2 {
    private final f_2 outfitApiClientProvider;

    private ProfileFactory(f_2 provider) {
        this.outfitApiClientProvider = provider;
    }

    @Override
    public PostOutfitStarFlowUseCase get() {
        return new PostOutfitStarFlowUseCase((OutfitApiClient) this.outfitApiClientProvider.get());
    }

    public static ProfileFactory create(f_2 provider) {
        return new ProfileFactory(provider);
    }

    public static PostOutfitStarFlowUseCase newPostOutfitStarFlowUseCase(OutfitApiClient outfitApiClient) {
        return new PostOutfitStarFlowUseCase(outfitApiClient);
    }
}
