/*
 * Builds a GetMatchItOutfitsAltUseCase from the app.item ItemRepository. This is a different
 * repository type from the one ManagerFactory casts to. create stores the provider, and each get
 * resolves it for a new use case.
 */
package app.di.factory;

import app.inject.InstanceFactory;
import javax.inject.Provider;
import app.item.ItemRepository;

public final class ServiceFactory implements InstanceFactory<GetMatchItOutfitsAltUseCase> {
    private final Provider dependencyProvider;

    private ServiceFactory(Provider dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public GetMatchItOutfitsAltUseCase get() {
        // The provider must yield an app.item.ItemRepository; any other type fails at this cast.
        return newInstance((ItemRepository) dependencyProvider.get());
    }

    public static ServiceFactory create(Provider dependencyProvider) {
        return new ServiceFactory(dependencyProvider);
    }

    public static GetMatchItOutfitsAltUseCase newInstance(ItemRepository dependency) {
        return new GetMatchItOutfitsAltUseCase(dependency);
    }
}
