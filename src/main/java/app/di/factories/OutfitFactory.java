package app.di.factories;

import app.itemdetail.ItemDetailApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GetItemDetailSimilarOutfitsUseCase from the ItemDetailApi supplied by
 * the provider.
 */
public final class OutfitFactory implements Factory {
    private final Provider provider;

    private OutfitFactory(Provider provider) {
        this.provider = provider;
    }

    public static OutfitFactory create(Provider provider) {
        return new OutfitFactory(provider);
    }

    public static GetItemDetailSimilarOutfitsUseCase newInstance(ItemDetailApi api) {
        return new GetItemDetailSimilarOutfitsUseCase(api);
    }

    /**
     * The cast fails at runtime if the provider yields anything other than ItemDetailApi.
     */
    @Override
    public GetItemDetailSimilarOutfitsUseCase get() {
        return newInstance((ItemDetailApi) provider.get());
    }
}
