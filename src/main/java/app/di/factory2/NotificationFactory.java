package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import nc.c_2;
import nc.f_2;

/**
 * Supplies a new GetOutfitTagsUseCase per get(), resolving the api client from its provider each
 * time.
 */
public final class NotificationFactory implements c_2 {
    private final f_2 outfitApiClientProvider;

    private NotificationFactory(f_2 provider) {
        this.outfitApiClientProvider = provider;
    }

    @Override
    public GetOutfitTagsUseCase get() {
        return new GetOutfitTagsUseCase((OutfitApiClient) this.outfitApiClientProvider.get());
    }

    public static NotificationFactory create(f_2 provider) {
        return new NotificationFactory(provider);
    }

    public static GetOutfitTagsUseCase newGetOutfitTagsUseCase(OutfitApiClient outfitApiClient) {
        return new GetOutfitTagsUseCase(outfitApiClient);
    }
}
