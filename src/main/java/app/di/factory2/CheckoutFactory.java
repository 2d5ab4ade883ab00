/*
 * Builds CheckOutfitStarredUseCase objects for injection: get pulls an OutfitApiClient and a
 * PreferenceStorage from two stored providers on each call and passes both to a new use case.
 */
package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckoutFactory implements Factory {
    private final Provider apiClientProvider;
    private final Provider preferenceStorageProvider;

    /**
     * Order matters: the first provider must yield the api client and the second the preference
     * storage.
     */
    private CheckoutFactory(Provider provider, Provider provider2) {
        this.apiClientProvider = provider;
        this.preferenceStorageProvider = provider2;
    }

    @Override
    public CheckOutfitStarredUseCase get() {
        // Swapping the two providers at create fails only here, as a ClassCastException on the
        // first get.
        return new CheckOutfitStarredUseCase((OutfitApiClient) this.apiClientProvider.get(), (PreferenceStorage) this.preferenceStorageProvider.get());
    }

    public static CheckoutFactory create(Provider provider, Provider provider2) {
        return new CheckoutFactory(provider, provider2);
    }

    public static CheckOutfitStarredUseCase newCheckOutfitStarredUseCase(OutfitApiClient outfitApiClient, PreferenceStorage preferenceStorage) {
        return new CheckOutfitStarredUseCase(outfitApiClient, preferenceStorage);
    }
}
