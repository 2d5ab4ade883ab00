package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies a new GetOutfitTagsUseCase per get(), resolving the api client from its provider each
 * time.
 */
public final class NotificationFactory implements Factory {
    private final Provider outfitApiClientProvider;

    private NotificationFactory(Provider provider) {
        this.outfitApiClientProvider = provider;
    }

    @Override
    public GetOutfitTagsUseCase get() {
        return new GetOutfitTagsUseCase((OutfitApiClient) this.outfitApiClientProvider.get());
    }

    public static NotificationFactory create(Provider provider) {
        return new NotificationFactory(provider);
    }

    public static GetOutfitTagsUseCase newGetOutfitTagsUseCase(OutfitApiClient outfitApiClient) {
        return new GetOutfitTagsUseCase(outfitApiClient);
    }
}
