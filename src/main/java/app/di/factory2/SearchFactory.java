/*
 * Builds PostOutfitFlowUseCase objects for injection: get resolves an OutfitApiClient from its
 * provider each call, and newPostOutfitFlowUseCase takes the client directly.
 */
package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchFactory implements Factory {
    private final Provider outfitApiClientProvider;

    private SearchFactory(Provider provider) {
        this.outfitApiClientProvider = provider;
    }

    @Override
    public PostOutfitFlowUseCase get() {
        // The cast throws ClassCastException if the provider yields another type.
        return new PostOutfitFlowUseCase((OutfitApiClient) this.outfitApiClientProvider.get());
    }

    public static SearchFactory create(Provider provider) {
        return new SearchFactory(provider);
    }

    public static PostOutfitFlowUseCase newPostOutfitFlowUseCase(OutfitApiClient outfitApiClient) {
        return new PostOutfitFlowUseCase(outfitApiClient);
    }
}
