package app.explore2;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import com.dorritor.circle.architecture.ui.explore.GalroLioPagerViewModel;

import nc.c_2;
import nc.f_2;

/**
 * Creates a new GalroLioPagerViewModel on each get() from one provider.
 */
public final class GalroLioPagerViewModelFactory implements c_2 {

    private final f_2 apiClient;

    @Override
    public GalroLioPagerViewModel get() {
        // The field is named apiClient but is cast to PreferenceStorage. A provider of any
        // other type fails here at runtime.
        return newInstance((PreferenceStorage) apiClient.get());
    }

    private GalroLioPagerViewModelFactory(f_2 apiClient) {
        this.apiClient = apiClient;
    }

    public static GalroLioPagerViewModelFactory create(f_2 apiClient) {
        return new GalroLioPagerViewModelFactory(apiClient);
    }

    public static GalroLioPagerViewModel newInstance(PreferenceStorage apiClient) {
        return new GalroLioPagerViewModel(apiClient);
    }
}
