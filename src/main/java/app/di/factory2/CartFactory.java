/*
 * Builds GetOutfitCategoriesUseCase objects for injection: get resolves an OutfitApiClient from
 * the stored provider on every call and wraps it in a new use case, while
 * newGetOutfitCategoriesUseCase skips the provider.
 */
package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CartFactory implements Factory {
    private final Provider outfitApiClientProvider;

    private CartFactory(Provider provider) {
        this.outfitApiClientProvider = provider;
    }

    @Override
    public GetOutfitCategoriesUseCase get() {
        // The provider is raw, so the cast throws ClassCastException if it yields anything other
        // than an OutfitApiClient.
        return new GetOutfitCategoriesUseCase((OutfitApiClient) this.outfitApiClientProvider.get());
    }

    public static CartFactory create(Provider provider) {
        return new CartFactory(provider);
    }

    public static GetOutfitCategoriesUseCase newGetOutfitCategoriesUseCase(OutfitApiClient outfitApiClient) {
        return new GetOutfitCategoriesUseCase(outfitApiClient);
    }
}
