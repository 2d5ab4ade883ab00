/*
 * Builds PostOutfitStarFlowUseCase objects for injection: get resolves an OutfitApiClient from the
 * stored provider every call, and newPostOutfitStarFlowUseCase builds one from a given client.
 */
package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileFactory implements Factory {
    private final Provider outfitApiClientProvider;

    private ProfileFactory(Provider provider) {
        this.outfitApiClientProvider = provider;
    }

    @Override
    public PostOutfitStarFlowUseCase get() {
        // The raw provider makes this cast the only check that the binding is an OutfitApiClient.
        return new PostOutfitStarFlowUseCase((OutfitApiClient) this.outfitApiClientProvider.get());
    }

    public static ProfileFactory create(Provider provider) {
        return new ProfileFactory(provider);
    }

    public static PostOutfitStarFlowUseCase newPostOutfitStarFlowUseCase(OutfitApiClient outfitApiClient) {
        return new PostOutfitStarFlowUseCase(outfitApiClient);
    }
}
