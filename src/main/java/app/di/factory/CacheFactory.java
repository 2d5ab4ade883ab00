package app.di.factory;

import app.inject.InstanceFactory;
import javax.inject.Provider;
import app.item.ItemRepository;

/**
 * Makes an EditItemUseCase from an ItemRepository; get() never caches.
 */
public final class CacheFactory implements InstanceFactory<EditItemUseCase> {
    private final Provider dependencyProvider;

    private CacheFactory(Provider dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Throws ClassCastException if the provider does not yield an ItemRepository.
     */
    public EditItemUseCase get() {
        return newInstance((ItemRepository) dependencyProvider.get());
    }

    public static CacheFactory create(Provider dependencyProvider) {
        return new CacheFactory(dependencyProvider);
    }

    /**
     * Builds the use case with the repository given directly.
     */
    public static EditItemUseCase newInstance(ItemRepository dependency) {
        return new EditItemUseCase(dependency);
    }
}
