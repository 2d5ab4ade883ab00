package app.di.factories;

import app.itemdetail.ItemDetailApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new DeleteOutfitUseCase from the ItemDetailApi supplied by the provider.
 */
public final class DetailFactory implements Factory {
    private final Provider provider;

    private DetailFactory(Provider provider) {
        this.provider = provider;
    }

    public static DetailFactory create(Provider provider) {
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
