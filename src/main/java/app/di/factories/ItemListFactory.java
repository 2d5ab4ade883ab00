package app.di.factories;

import app.itemdetail.ItemDetailApi;

import nc.c_2;
import nc.f_2;

/**
 * Each get() builds a new GetAllItemDetailUseCase from the ItemDetailApi supplied by the provider.
 */
public final class ItemListFactory implements c_2 {
    private final f_2 provider;

    private ItemListFactory(f_2 provider) {
        this.provider = provider;
    }

    public static ItemListFactory create(f_2 provider) {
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
