package app.explore2;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import com.dorritor.circle.architecture.ui.explore.GalroLioPagerViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new GalroLioPagerViewModel on each get() from one provider.
 */
public final class GalroLioPagerViewModelFactory implements Factory {

    private final Provider apiClient;

    @Override
    public GalroLioPagerViewModel get() {
        // The field is named apiClient but is cast to PreferenceStorage. A provider of any
        // other type fails here at runtime.
        return newInstance((PreferenceStorage) apiClient.get());
    }

    private GalroLioPagerViewModelFactory(Provider apiClient) {
        this.apiClient = apiClient;
    }

    public static GalroLioPagerViewModelFactory create(Provider apiClient) {
        return new GalroLioPagerViewModelFactory(apiClient);
    }

    public static GalroLioPagerViewModel newInstance(PreferenceStorage apiClient) {
        return new GalroLioPagerViewModel(apiClient);
    }
}
