package app.di.factory2;

import app.outfit.api.OutfitApiClient;
import nc.c_2;
import nc.f_2;

/**
 * Supplies a new GetOutfitStarsUseCase per get(); the api client is fetched at call time.
 */
public final class HistoryFactory implements c_2 {
    private final f_2 outfitApiClientProvider;

    private HistoryFactory(f_2 provider) {
        this.outfitApiClientProvider = provider;
    }

    @Override
    public GetOutfitStarsUseCase get() {
        return new GetOutfitStarsUseCase((OutfitApiClient) this.outfitApiClientProvider.get());
    }

    public static HistoryFactory create(f_2 provider) {
        return new HistoryFactory(provider);
    }

    public static GetOutfitStarsUseCase newGetOutfitStarsUseCase(OutfitApiClient outfitApiClient) {
        return new GetOutfitStarsUseCase(outfitApiClient);
    }
}
