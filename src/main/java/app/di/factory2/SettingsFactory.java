package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import nc.c_2;
import nc.f_2;

/**
 * Supplies a new PostOutfitStarUseCase per get(), resolving the api client from its provider each
 * time.
 */
public final class SettingsFactory implements c_2 {
    private final f_2 outfitApiClientProvider;

    private SettingsFactory(f_2 provider) {
        this.outfitApiClientProvider = provider;
    }

    @Override
    public PostOutfitStarUseCase get() {
        return new PostOutfitStarUseCase((OutfitApiClient) this.outfitApiClientProvider.get());
    }

    public static SettingsFactory create(f_2 provider) {
        return new SettingsFactory(provider);
    }

    public static PostOutfitStarUseCase newPostOutfitStarUseCase(OutfitApiClient outfitApiClient) {
        return new PostOutfitStarUseCase(outfitApiClient);
    }
}
