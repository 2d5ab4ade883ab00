package app.di.factories;

import app.itemdetail.ItemDetailApi;

import nc.c_2;
import nc.f_2;

/**
 * Each get() builds a new PostItemDetailStarCountUpUseCase from the ItemDetailApi supplied by the
 * provider.
 */
public final class ProductFactory implements c_2 {
    private final f_2 provider;

    private ProductFactory(f_2 provider) {
        this.provider = provider;
    }

    public static ProductFactory create(f_2 provider) {
        return new ProductFactory(provider);
    }

    public static PostItemDetailStarCountUpUseCase newInstance(ItemDetailApi api) {
        return new PostItemDetailStarCountUpUseCase(api);
    }

    /**
     * The cast fails at runtime if the provider yields anything other than ItemDetailApi.
     */
    @Override
    public PostItemDetailStarCountUpUseCase get() {
        return newInstance((ItemDetailApi) provider.get());
    }
}
