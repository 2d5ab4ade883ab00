/*
 * Lets injected code obtain GetGalroLioUseCase instances over an OutfitApiClient provider, while
 * newGetGalroLioUseCase builds one from an already-resolved client.
 */
package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies a new GetGalroLioUseCase per get(), resolving the api client from its provider each
 * time.
 */
public final class CouponFactory implements Factory {
    private final Provider outfitApiClientProvider;

    /**
     * Private constructor, so instances come only from create.
     */
    private CouponFactory(Provider provider) {
        this.outfitApiClientProvider = provider;
    }

    @Override
    public GetGalroLioUseCase get() {
        // A provider yielding a non-OutfitApiClient fails this cast with ClassCastException.
        return new GetGalroLioUseCase((OutfitApiClient) this.outfitApiClientProvider.get());
    }

    public static CouponFactory create(Provider provider) {
        return new CouponFactory(provider);
    }

    public static GetGalroLioUseCase newGetGalroLioUseCase(OutfitApiClient outfitApiClient) {
        return new GetGalroLioUseCase(outfitApiClient);
    }
}
