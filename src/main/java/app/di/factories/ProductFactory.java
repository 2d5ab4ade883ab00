package app.di.factories;

import app.itemdetail.ItemDetailApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new PostItemDetailStarCountUpUseCase from the ItemDetailApi supplied by the
 * provider.
 */
public final class ProductFactory implements Factory {
    private final Provider provider;

    private ProductFactory(Provider provider) {
        this.provider = provider;
    }

    public static ProductFactory create(Provider provider) {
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
