package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import nc.c_2;
import nc.f_2;

/**
 * Supplies a new GetSimilarOutfitsUseCase per get(), resolving the api client from its provider
 * each time.
 */
public final class FavoriteFactory implements c_2 {
    private final f_2 outfitApiClientProvider;

    private FavoriteFactory(f_2 provider) {
        this.outfitApiClientProvider = provider;
    }

    @Override
    public GetSimilarOutfitsUseCase get() {
        return new GetSimilarOutfitsUseCase((OutfitApiClient) this.outfitApiClientProvider.get());
    }

    public static FavoriteFactory create(f_2 provider) {
        return new FavoriteFactory(provider);
    }

    public static GetSimilarOutfitsUseCase newGetSimilarOutfitsUseCase(OutfitApiClient outfitApiClient) {
        return new GetSimilarOutfitsUseCase(outfitApiClient);
    }
}
