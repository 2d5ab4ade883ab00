package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import app.preference.RenleriaPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates OutfitPreferenceUseCase per get(); providers must be given api client first, preferences
 * second.
 */
public final class ReviewFactory implements Factory {
    private final Provider apiClientProvider;
    private final Provider renleriaPreferencesProvider;

    private ReviewFactory(Provider provider, Provider provider2) {
        this.apiClientProvider = provider;
        this.renleriaPreferencesProvider = provider2;
    }

    @Override
    public OutfitPreferenceUseCase get() {
        // Both casts depend on provider order from create; swapping them breaks only at runtime.
        return new OutfitPreferenceUseCase((OutfitApiClient) this.apiClientProvider.get(), (RenleriaPreferences) this.renleriaPreferencesProvider.get());
    }

    public static ReviewFactory create(Provider provider, Provider provider2) {
        return new ReviewFactory(provider, provider2);
    }

    public static OutfitPreferenceUseCase newOutfitPreferenceUseCase(OutfitApiClient outfitApiClient, RenleriaPreferences renleriaPreferences) {
        return new OutfitPreferenceUseCase(outfitApiClient, renleriaPreferences);
    }
}
