package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import nc.c_2;
import nc.f_2;

/**
 * Supplies a new PostOutfitFlowUseCase per get(); the api client comes from the provider at call
 * time.
 */
public final class SearchFactory implements c_2 {
    private final f_2 outfitApiClientProvider;

    private SearchFactory(f_2 provider) {
        this.outfitApiClientProvider = provider;
    }

    @Override
    public PostOutfitFlowUseCase get() {
        return new PostOutfitFlowUseCase((OutfitApiClient) this.outfitApiClientProvider.get());
    }

    public static SearchFactory create(f_2 provider) {
        return new SearchFactory(provider);
    }

    public static PostOutfitFlowUseCase newPostOutfitFlowUseCase(OutfitApiClient outfitApiClient) {
        return new PostOutfitFlowUseCase(outfitApiClient);
    }
}
