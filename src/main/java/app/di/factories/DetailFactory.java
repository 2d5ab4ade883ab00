package app.di.factories;

import app.itemdetail.ItemDetailApi;

import nc.c_2;
import nc.f_2;

/**
 * Each get() builds a new DeleteOutfitUseCase from the ItemDetailApi supplied by the provider.
 */
public final class DetailFactory implements c_2 {
    private final f_2 provider;

    private DetailFactory(f_2 provider) {
        this.provider = provider;
    }

    public static DetailFactory create(f_2 provider) {
        return new DetailFactory(provider);
    }

    public static DeleteOutfitUseCase newInstance(ItemDetailApi api) {
        return new DeleteOutfitUseCase(api);
    }

    /**
     * The cast fails at runtime if the provider yields anything other than ItemDetailApi.
     */
    @Override
    public DeleteOutfitUseCase get() {
        return newInstance((ItemDetailApi) provider.get());
    }
}
