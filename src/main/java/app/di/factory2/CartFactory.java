package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import nc.c_2;
import nc.f_2;

/**
 * Supplies a fresh GetOutfitCategoriesUseCase on each get(); the api client is fetched from its
 * provider at call time.
 */
public final class CartFactory implements c_2 {
    private final f_2 outfitApiClientProvider;

    private CartFactory(f_2 provider) {
        this.outfitApiClientProvider = provider;
    }

    @Override
    public GetOutfitCategoriesUseCase get() {
        return new GetOutfitCategoriesUseCase((OutfitApiClient) this.outfitApiClientProvider.get());
    }

    public static CartFactory create(f_2 provider) {
        return new CartFactory(provider);
    }

    public static GetOutfitCategoriesUseCase newGetOutfitCategoriesUseCase(OutfitApiClient outfitApiClient) {
        return new GetOutfitCategoriesUseCase(outfitApiClient);
    }
}
