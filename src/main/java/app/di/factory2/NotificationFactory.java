/*
 * Builds GetOutfitTagsUseCase objects for injection; get resolves the stored provider on each call
 * and needs it to yield an OutfitRepository.
 */
package app.di.factory2;

import com.dorritor.circle.architecture.data.repositories.outfit.OutfitRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationFactory implements Factory {
    private final Provider outfitApiClientProvider;

    private NotificationFactory(Provider provider) {
        this.outfitApiClientProvider = provider;
    }

    @Override
    public GetOutfitTagsUseCase get() {
        // Despite the field name, the value is cast to OutfitRepository, so binding an
        // OutfitApiClient here fails with ClassCastException.
        return new GetOutfitTagsUseCase((OutfitRepository) this.outfitApiClientProvider.get());
    }

    public static NotificationFactory create(Provider provider) {
        return new NotificationFactory(provider);
    }

    public static GetOutfitTagsUseCase newGetOutfitTagsUseCase(OutfitRepository outfitApiClient) {
        return new GetOutfitTagsUseCase(outfitApiClient);
    }
}
