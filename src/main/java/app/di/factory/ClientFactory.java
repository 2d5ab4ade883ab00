/*
 * Builds a StarOutfitUseCase around an ItemDetailApi. create stores the provider, and every get
 * fetches the api from it and passes it to newInstance for a fresh use case.
 */
package app.di.factory;

import app.inject.InstanceFactory;
import javax.inject.Provider;
import app.itemdetail.ItemDetailApi;

public final class ClientFactory implements InstanceFactory<StarOutfitUseCase> {
    private final Provider dependencyProvider;

    private ClientFactory(Provider dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public StarOutfitUseCase get() {
        // The cast fails at call time if the provider yields anything other than an ItemDetailApi.
        return newInstance((ItemDetailApi) dependencyProvider.get());
    }

    public static ClientFactory create(Provider dependencyProvider) {
        return new ClientFactory(dependencyProvider);
    }

    public static StarOutfitUseCase newInstance(ItemDetailApi dependency) {
        return new StarOutfitUseCase(dependency);
    }
}
