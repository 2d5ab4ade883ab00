/*
 * Produces a DeleteMyClosetUseCase backed by an ItemRepository. The factory holds only the
 * provider given to create, and each get call resolves that provider again before constructing a
 * new use case.
 */
package app.di.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.dorritor.circle.architecture.data.repositories.item.ItemRepository;
import com.dorritor.circle.architecture.domain.usecases.item.DeleteMyClosetUseCase;

public final class ImageLoaderFactory implements Factory<DeleteMyClosetUseCase> {
    private final Provider dependencyProvider;

    private ImageLoaderFactory(Provider dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    public DeleteMyClosetUseCase get() {
        // Nothing is cached here, so every call returns a distinct use case; the provider must
        // yield an ItemRepository or the cast throws.
        return newInstance((ItemRepository) dependencyProvider.get());
    }

    public static ImageLoaderFactory create(Provider dependencyProvider) {
        return new ImageLoaderFactory(dependencyProvider);
    }

    /**
     * Lets callers build the use case directly when a repository is already at hand.
     */
    public static DeleteMyClosetUseCase newInstance(ItemRepository dependency) {
        return new DeleteMyClosetUseCase(dependency);
    }
}
