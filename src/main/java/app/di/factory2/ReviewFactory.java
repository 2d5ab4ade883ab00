/*
 * Builds OutfitPreferenceUseCase objects for injection from two providers, an OutfitApiClient and
 * a PreferenceStorage, resolved on every get and passed to the use case in that order.
 */
package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReviewFactory implements Factory {
    private final Provider apiClientProvider;
    private final Provider renleriaPreferencesProvider;

    /**
     * The first argument must supply the api client and the second the preference storage.
     */
    private ReviewFactory(Provider provider, Provider provider2) {
        this.apiClientProvider = provider;
        this.renleriaPreferencesProvider = provider2;
    }

    @Override
    public OutfitPreferenceUseCase get() {
        // A swapped binding is not caught at create; it surfaces here as a ClassCastException.
        return new OutfitPreferenceUseCase((OutfitApiClient) this.apiClientProvider.get(), (PreferenceStorage) this.renleriaPreferencesProvider.get());
    }

    public static ReviewFactory create(Provider provider, Provider provider2) {
        return new ReviewFactory(provider, provider2);
    }

    public static OutfitPreferenceUseCase newOutfitPreferenceUseCase(OutfitApiClient outfitApiClient, PreferenceStorage renleriaPreferences) {
        return new OutfitPreferenceUseCase(outfitApiClient, renleriaPreferences);
    }
}
