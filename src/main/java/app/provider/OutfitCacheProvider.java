/*
 * Dagger factory that returns a new GetGalleryImagesByAlbumUseCase on every get(), while the
 * factory itself is one shared instance.
 */
package app.provider;

import com.dorritor.circle.architecture.domain.usecases.media.GetGalleryImagesByAlbumUseCase;
import dagger.internal.Factory;

public final class OutfitCacheProvider implements Factory {

    @Override
    public GetGalleryImagesByAlbumUseCase get() {
        return newInstance();
    }

    public static OutfitCacheProvider create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The JVM initializes this holder on first access to INSTANCE, so the shared factory is
     * created lazily and only once.
     */
    private static abstract class InstanceHolder {
        static final OutfitCacheProvider INSTANCE = new OutfitCacheProvider();
    }

    public static GetGalleryImagesByAlbumUseCase newInstance() {
        return new GetGalleryImagesByAlbumUseCase();
    }
}
