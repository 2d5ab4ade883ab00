package app.di.factory;

import app.inject.InstanceFactory;
import app.inject.InstanceProvider;
import app.item.ItemRepository;

/**
 * Makes a GetMatchItOutfitsUseCase from an ItemRepository; each get() builds a new one.
 */
public final class ManagerFactory implements InstanceFactory<GetMatchItOutfitsUseCase> {
    private final InstanceProvider dependencyProvider;

    private ManagerFactory(InstanceProvider dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * The provider's value must be an ItemRepository, or the cast fails.
     */
    public GetMatchItOutfitsUseCase get() {
        return newInstance((ItemRepository) dependencyProvider.get());
    }

    public static ManagerFactory create(InstanceProvider dependencyProvider) {
        return new ManagerFactory(dependencyProvider);
    }

    /**
     * Direct construction that skips the provider.
     */
    public static GetMatchItOutfitsUseCase newInstance(ItemRepository dependency) {
        return new GetMatchItOutfitsUseCase(dependency);
    }
}
