package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import nc.c_2;
import nc.f_2;

/**
 * Creates OutfitPreferenceUseCase per get(); providers must be given api client first, preferences
 * second.
 */
public final class ReviewFactory implements c_2 {
    private final f_2 apiClientProvider;
    private final f_2 renleriaPreferencesProvider;

    private ReviewFactory(f_2 provider, f_2 provider2) {
        this.apiClientProvider = provider;
        this.renleriaPreferencesProvider = provider2;
    }

    @Override
    public OutfitPreferenceUseCase get() {
        // Both casts depend on provider order from create; swapping them breaks only at runtime.
        return new OutfitPreferenceUseCase((OutfitApiClient) this.apiClientProvider.get(), (PreferenceStorage) this.renleriaPreferencesProvider.get());
    }

    public static ReviewFactory create(f_2 provider, f_2 provider2) {
        return new ReviewFactory(provider, provider2);
    }

    public static OutfitPreferenceUseCase newOutfitPreferenceUseCase(OutfitApiClient outfitApiClient, PreferenceStorage renleriaPreferences) {
        return new OutfitPreferenceUseCase(outfitApiClient, renleriaPreferences);
    }
}
