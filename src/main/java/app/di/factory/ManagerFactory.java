/*
 * Produces a GetMatchItOutfitsUseCase backed by an ItemRepository. create only keeps the provider,
 * and each get call resolves it and builds a new use case through newInstance.
 */
package app.di.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.dorritor.circle.architecture.data.repositories.item.ItemRepository;
import com.dorritor.circle.architecture.domain.usecases.item.GetMatchItOutfitsUseCase;

public final class ManagerFactory implements Factory<GetMatchItOutfitsUseCase> {
    private final Provider dependencyProvider;

    private ManagerFactory(Provider dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public GetMatchItOutfitsUseCase get() {
        // Each call asks the provider again and returns a new use case; a provider yielding
        // another type makes this cast throw ClassCastException.
        return newInstance((ItemRepository) dependencyProvider.get());
    }

    public static ManagerFactory create(Provider dependencyProvider) {
        return new ManagerFactory(dependencyProvider);
    }

    public static GetMatchItOutfitsUseCase newInstance(ItemRepository dependency) {
        return new GetMatchItOutfitsUseCase(dependency);
    }
}
