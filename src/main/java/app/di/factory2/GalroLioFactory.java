package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import nc.c_2;
import nc.f_2;

/**
 * Creates GetTaggedItemsUseCase per get() call; both providers are resolved at call time, not at
 * construction.
 */
public final class GalroLioFactory implements c_2 {
    private final f_2 outfitApiClientProvider;
    private final f_2 renleriaPreferencesProvider;

    private GalroLioFactory(f_2 provider, f_2 provider2) {
        this.outfitApiClientProvider = provider;
        this.renleriaPreferencesProvider = provider2;
    }

    @Override
    public GetTaggedItemsUseCase get() {
        // Argument order matters: api client first, preferences second, matching the use case
        // constructor; swapping the providers fails only at runtime.
        return new GetTaggedItemsUseCase((OutfitApiClient) this.outfitApiClientProvider.get(), (PreferenceStorage) this.renleriaPreferencesProvider.get());
    }

    public static GalroLioFactory create(f_2 provider, f_2 provider2) {
        return new GalroLioFactory(provider, provider2);
    }

    public static GetTaggedItemsUseCase newGetTaggedItemsUseCase(OutfitApiClient outfitApiClient, PreferenceStorage renleriaPreferences) {
        return new GetTaggedItemsUseCase(outfitApiClient, renleriaPreferences);
    }
}
