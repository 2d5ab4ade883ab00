package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import nc.c_2;
import nc.f_2;

/**
 * Supplies a new GetOutfitUseCase per get(); the api client comes from the provider at call time.
 */
public final class WishlistFactory implements c_2 {
    private final f_2 outfitApiClientProvider;

    private WishlistFactory(f_2 provider) {
        this.outfitApiClientProvider = provider;
    }

    @Override
    public GetOutfitUseCase get() {
        return new GetOutfitUseCase((OutfitApiClient) this.outfitApiClientProvider.get());
    }

    public static WishlistFactory create(f_2 provider) {
        return new WishlistFactory(provider);
    }

    public static GetOutfitUseCase newGetOutfitUseCase(OutfitApiClient outfitApiClient) {
        return new GetOutfitUseCase(outfitApiClient);
    }
}
