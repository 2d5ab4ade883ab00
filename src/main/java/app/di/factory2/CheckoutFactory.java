package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import nc.c_2;
import nc.f_2;

/**
 * Creates CheckOutfitStarredUseCase per get(); the two providers must be passed to create in
 * api-client-then-storage order.
 */
public final class CheckoutFactory implements c_2 {
    private final f_2 apiClientProvider;
    private final f_2 preferenceStorageProvider;

    private CheckoutFactory(f_2 provider, f_2 provider2) {
        this.apiClientProvider = provider;
        this.preferenceStorageProvider = provider2;
    }

    @Override
    public CheckOutfitStarredUseCase get() {
        // Untyped providers mean a wrong binding surfaces as a ClassCastException here, not at
        // wiring time.
        return new CheckOutfitStarredUseCase((OutfitApiClient) this.apiClientProvider.get(), (PreferenceStorage) this.preferenceStorageProvider.get());
    }

    public static CheckoutFactory create(f_2 provider, f_2 provider2) {
        return new CheckoutFactory(provider, provider2);
    }

    public static CheckOutfitStarredUseCase newCheckOutfitStarredUseCase(OutfitApiClient outfitApiClient, PreferenceStorage preferenceStorage) {
        return new CheckOutfitStarredUseCase(outfitApiClient, preferenceStorage);
    }
}
