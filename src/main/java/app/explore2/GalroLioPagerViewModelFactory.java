package app.explore2;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import com.dorritor.circle.architecture.ui.explore.GalroLioPagerViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new GalroLioPagerViewModel on each get() from one provider.
 */
public final class GalroLioPagerViewModelFactory implements Factory {

    private final Provider preferenceStorageProvider;

    @Override
    public GalroLioPagerViewModel get() {
        // The provider must yield a PreferenceStorage. A provider of any
        // other type fails here at runtime.
        return newInstance((PreferenceStorage) preferenceStorageProvider.get());
    }

    private GalroLioPagerViewModelFactory(Provider preferenceStorageProvider) {
        this.preferenceStorageProvider = preferenceStorageProvider;
    }

    public static GalroLioPagerViewModelFactory create(Provider preferenceStorageProvider) {
        return new GalroLioPagerViewModelFactory(preferenceStorageProvider);
    }

    public static GalroLioPagerViewModel newInstance(PreferenceStorage preferenceStorage) {
        return new GalroLioPagerViewModel(preferenceStorage);
    }
}
