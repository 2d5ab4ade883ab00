package app.di.factory;

import app.inject.InstanceFactory;
import javax.inject.Provider;
import app.item.ItemRepository;

/**
 * Makes a DeleteMyClosetUseCase from an ItemRepository; a fresh instance on each get().
 */
public final class ImageLoaderFactory implements InstanceFactory<DeleteMyClosetUseCase> {
    private final Provider dependencyProvider;

    private ImageLoaderFactory(Provider dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * The provider must yield an ItemRepository, or the cast throws.
     */
    public DeleteMyClosetUseCase get() {
        return newInstance((ItemRepository) dependencyProvider.get());
    }

    public static ImageLoaderFactory create(Provider dependencyProvider) {
        return new ImageLoaderFactory(dependencyProvider);
    }

    /**
     * Direct construction with no provider, for when the repository is already at hand.
     */
    public static DeleteMyClosetUseCase newInstance(ItemRepository dependency) {
        return new DeleteMyClosetUseCase(dependency);
    }
}
