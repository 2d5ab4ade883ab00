package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import nc.c_2;
import nc.f_2;

/**
 * Supplies a new GetGalroLioUseCase per get(), resolving the api client from its provider each
 * time.
 */
public final class CouponFactory implements c_2 {
    private final f_2 outfitApiClientProvider;

    private CouponFactory(f_2 provider) {
        this.outfitApiClientProvider = provider;
    }

    @Override
    public GetGalroLioUseCase get() {
        return new GetGalroLioUseCase((OutfitApiClient) this.outfitApiClientProvider.get());
    }

    public static CouponFactory create(f_2 provider) {
        return new CouponFactory(provider);
    }

    public static GetGalroLioUseCase newGetGalroLioUseCase(OutfitApiClient outfitApiClient) {
        return new GetGalroLioUseCase(outfitApiClient);
    }
}
