/*
 * Builds PostOutfitStarUseCase objects for injection: get resolves an OutfitApiClient from the
 * stored provider on every call, while newPostOutfitStarUseCase bypasses the provider.
 */
package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsFactory implements Factory {
    private final Provider outfitApiClientProvider;

    private SettingsFactory(Provider provider) {
        this.outfitApiClientProvider = provider;
    }

    @Override
    public PostOutfitStarUseCase get() {
        // The raw provider makes a wrong binding fail only at this cast.
        return new PostOutfitStarUseCase((OutfitApiClient) this.outfitApiClientProvider.get());
    }

    public static SettingsFactory create(Provider provider) {
        return new SettingsFactory(provider);
    }

    public static PostOutfitStarUseCase newPostOutfitStarUseCase(OutfitApiClient outfitApiClient) {
        return new PostOutfitStarUseCase(outfitApiClient);
    }
}
