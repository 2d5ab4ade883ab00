/*
 * Dagger factory for OotdViewModel: create stores four providers, and each get takes one value
 * from each, casts it and passes all four to provide, which calls the constructor, so every get
 * returns a new view model.
 */
package app.injection.ootd;

import com.dorritor.circle.architecture.ui.ootd.OotdViewModel;

import app.outfit.GetCurrentLocationUseCase;
import app.outfit.GetLocationSettingUseCase;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import app.viewmodel.SettingsController;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OotdViewModelFactory implements Factory {
    private final Provider configProvider;
    private final Provider repositoryProvider;
    private final Provider sourceProvider;
    private final Provider trackerProvider;

    /**
     * Order matters: the first provider must yield a GetCurrentLocationUseCase, the second a
     * GetLocationSettingUseCase, the third a PreferenceStorage and the fourth a
     * SettingsController.
     */
    private OotdViewModelFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        this.sourceProvider = provider;
        this.repositoryProvider = provider2;
        this.trackerProvider = provider3;
        this.configProvider = provider4;
    }

    public static OotdViewModelFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4) {
        return new OotdViewModelFactory(provider, provider2, provider3, provider4);
    }

    public static OotdViewModel provide(GetCurrentLocationUseCase getCurrentLocationUseCase, GetLocationSettingUseCase getLocationSettingUseCase, PreferenceStorage renleriaPreferences, SettingsController settingsController) {
        return new OotdViewModel(getCurrentLocationUseCase, getLocationSettingUseCase, renleriaPreferences, settingsController);
    }

    @Override
    public OotdViewModel get() {
        // A provider yielding the wrong type fails here with ClassCastException.
        return provide((GetCurrentLocationUseCase) this.sourceProvider.get(), (GetLocationSettingUseCase) this.repositoryProvider.get(), (PreferenceStorage) this.trackerProvider.get(), (SettingsController) this.configProvider.get());
    }
}
