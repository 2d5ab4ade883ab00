package app.di.factories;

import app.itemdetail.ItemDetailApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GetAllItemDetailUseCase from the ItemDetailApi supplied by the provider.
 */
public final class ItemListFactory implements Factory {
    private final Provider provider;

    private ItemListFactory(Provider provider) {
        this.provider = provider;
    }

    public static ItemListFactory create(Provider provider) {
        return new ItemListFactory(provider);
    }

    public static GetAllItemDetailUseCase newInstance(ItemDetailApi api) {
        return new GetAllItemDetailUseCase(api);
    }

    /**
     * The cast fails at runtime if the provider yields anything other than ItemDetailApi.
     */
    @Override
    public GetAllItemDetailUseCase get() {
        return newInstance((ItemDetailApi) provider.get());
    }
}
