/*
 * Builds GetOutfitStarsUseCase objects for injection: get resolves an OutfitApiClient from the
 * stored provider each time, and newGetOutfitStarsUseCase takes the client directly.
 */
package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HistoryFactory implements Factory {
    private final Provider outfitApiClientProvider;

    private HistoryFactory(Provider provider) {
        this.outfitApiClientProvider = provider;
    }

    @Override
    public GetOutfitStarsUseCase get() {
        // The cast throws ClassCastException if the provider yields another type.
        return new GetOutfitStarsUseCase((OutfitApiClient) this.outfitApiClientProvider.get());
    }

    public static HistoryFactory create(Provider provider) {
        return new HistoryFactory(provider);
    }

    public static GetOutfitStarsUseCase newGetOutfitStarsUseCase(OutfitApiClient outfitApiClient) {
        return new GetOutfitStarsUseCase(outfitApiClient);
    }
}
