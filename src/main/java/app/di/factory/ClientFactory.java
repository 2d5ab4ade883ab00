package app.di.factory;

import app.inject.InstanceFactory;
import app.inject.InstanceProvider;
import app.itemdetail.ItemDetailApi;

/**
 * Makes a StarOutfitUseCase from an ItemDetailApi; a new instance on each get().
 */
public final class ClientFactory implements InstanceFactory<StarOutfitUseCase> {
    private final InstanceProvider dependencyProvider;

    private ClientFactory(InstanceProvider dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * The provider must yield an ItemDetailApi, or the cast throws.
     */
    public StarOutfitUseCase get() {
        return newInstance((ItemDetailApi) dependencyProvider.get());
    }

    public static ClientFactory create(InstanceProvider dependencyProvider) {
        return new ClientFactory(dependencyProvider);
    }

    /**
     * Direct construction with the API given directly.
     */
    public static StarOutfitUseCase newInstance(ItemDetailApi dependency) {
        return new StarOutfitUseCase(dependency);
    }
}
