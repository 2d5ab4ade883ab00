package app.di.factories;

import com.dorritor.circle.architecture.data.repositories.explore.item.ItemDetailRepository;
import com.dorritor.circle.architecture.domain.usecases.explore.item.PostItemDetailStarCountUpUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new PostItemDetailStarCountUpUseCase from the ItemDetailRepository supplied by the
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

    public static PostItemDetailStarCountUpUseCase newInstance(ItemDetailRepository api) {
        return new PostItemDetailStarCountUpUseCase(api);
    }

    /**
     * The cast fails at runtime if the provider yields anything other than ItemDetailRepository.
     */
    @Override
    public PostItemDetailStarCountUpUseCase get() {
        return newInstance((ItemDetailRepository) provider.get());
    }
}
