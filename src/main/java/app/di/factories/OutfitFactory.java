package app.di.factories;

import app.itemdetail.ItemDetailApi;

import nc.c_2;
import nc.f_2;

/**
 * Each get() builds a new GetItemDetailSimilarOutfitsUseCase from the ItemDetailApi supplied by
 * the provider.
 */
public final class OutfitFactory implements c_2 {
    private final f_2 provider;

    private OutfitFactory(f_2 provider) {
        this.provider = provider;
    }

    public static OutfitFactory create(f_2 provider) {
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
