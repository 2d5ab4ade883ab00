/*
 * Builds an EditItemUseCase from an ItemRepository held in a provider. create only stores the
 * provider, and each get call asks it for a repository and constructs a new use case through
 * newInstance.
 */
package app.di.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.dorritor.circle.architecture.data.repositories.item.ItemRepository;
import com.dorritor.circle.architecture.domain.usecases.item.EditItemUseCase;

public final class CacheFactory implements Factory<EditItemUseCase> {
    private final Provider dependencyProvider;

    private CacheFactory(Provider dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public EditItemUseCase get() {
        // The provider must yield an ItemRepository, or this cast throws ClassCastException when
        // get runs rather than when create runs.
        return newInstance((ItemRepository) dependencyProvider.get());
    }

    public static CacheFactory create(Provider dependencyProvider) {
        return new CacheFactory(dependencyProvider);
    }

    public static EditItemUseCase newInstance(ItemRepository dependency) {
        return new EditItemUseCase(dependency);
    }
}
