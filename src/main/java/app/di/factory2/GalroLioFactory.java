/*
 * Builds GetTaggedItemsUseCase objects for injection from two providers, an OutfitApiClient and a
 * PreferenceStorage, both resolved again on every get call and passed in that order.
 */
package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GalroLioFactory implements Factory {
    private final Provider outfitApiClientProvider;
    private final Provider renleriaPreferencesProvider;

    /**
     * Provider order is fixed: the api client comes first, the preference storage second.
     */
    private GalroLioFactory(Provider provider, Provider provider2) {
        this.outfitApiClientProvider = provider;
        this.renleriaPreferencesProvider = provider2;
    }

    @Override
    public GetTaggedItemsUseCase get() {
        // Each get resolves both providers afresh, so whether instances are shared depends only on
        // those providers; a misordered binding fails these casts.
        return new GetTaggedItemsUseCase((OutfitApiClient) this.outfitApiClientProvider.get(), (PreferenceStorage) this.renleriaPreferencesProvider.get());
    }

    public static GalroLioFactory create(Provider provider, Provider provider2) {
        return new GalroLioFactory(provider, provider2);
    }

    public static GetTaggedItemsUseCase newGetTaggedItemsUseCase(OutfitApiClient outfitApiClient, PreferenceStorage renleriaPreferences) {
        return new GetTaggedItemsUseCase(outfitApiClient, renleriaPreferences);
    }
}
