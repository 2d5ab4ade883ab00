/*
 * Builds GetSimilarOutfitsUseCase objects for injection: get resolves an OutfitApiClient from the
 * stored provider on each call, and newGetSimilarOutfitsUseCase builds one from a client given
 * directly.
 */
package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FavoriteFactory implements Factory {
    private final Provider outfitApiClientProvider;

    private FavoriteFactory(Provider provider) {
        this.outfitApiClientProvider = provider;
    }

    @Override
    public GetSimilarOutfitsUseCase get() {
        // The raw provider makes this cast the only type check; a wrong binding fails here.
        return new GetSimilarOutfitsUseCase((OutfitApiClient) this.outfitApiClientProvider.get());
    }

    public static FavoriteFactory create(Provider provider) {
        return new FavoriteFactory(provider);
    }

    public static GetSimilarOutfitsUseCase newGetSimilarOutfitsUseCase(OutfitApiClient outfitApiClient) {
        return new GetSimilarOutfitsUseCase(outfitApiClient);
    }
}
