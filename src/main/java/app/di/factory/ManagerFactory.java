package app.di.factory;

import app.inject.InstanceFactory;
import javax.inject.Provider;
import app.item.ItemRepository;

/**
 * Makes a GetMatchItOutfitsUseCase from an ItemRepository; each get() builds a new one.
 */
public final class ManagerFactory implements InstanceFactory<GetMatchItOutfitsUseCase> {
    private final Provider dependencyProvider;

    private ManagerFactory(Provider dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * The provider's value must be an ItemRepository, or the cast fails.
     */
    public GetMatchItOutfitsUseCase get() {
        return newInstance((ItemRepository) dependencyProvider.get());
    }

    public static ManagerFactory create(Provider dependencyProvider) {
        return new ManagerFactory(dependencyProvider);
    }

    /**
     * Direct construction that skips the provider.
     */
    public static GetMatchItOutfitsUseCase newInstance(ItemRepository dependency) {
        return new GetMatchItOutfitsUseCase(dependency);
    }
}
