/*
 * Builds GetOutfitUseCase objects for injection: get resolves an OutfitApiClient from its provider
 * each call, and newGetOutfitUseCase builds one from a given client.
 */
package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class WishlistFactory implements Factory {
    private final Provider outfitApiClientProvider;

    private WishlistFactory(Provider provider) {
        this.outfitApiClientProvider = provider;
    }

    @Override
    public GetOutfitUseCase get() {
        // A provider yielding anything but an OutfitApiClient fails this cast.
        return new GetOutfitUseCase((OutfitApiClient) this.outfitApiClientProvider.get());
    }

    public static WishlistFactory create(Provider provider) {
        return new WishlistFactory(provider);
    }

    public static GetOutfitUseCase newGetOutfitUseCase(OutfitApiClient outfitApiClient) {
        return new GetOutfitUseCase(outfitApiClient);
    }
}
