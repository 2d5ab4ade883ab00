package app.di.factories;

import com.dorritor.circle.architecture.data.repositories.explore.item.ItemDetailRepository;
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetItemDetailSimilarOutfitsUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GetItemDetailSimilarOutfitsUseCase from the ItemDetailRepository supplied by
 * the provider.
 */
public final class OutfitFactory implements Factory {
    private final Provider provider;

    private OutfitFactory(Provider provider) {
        this.provider = provider;
    }

    public static OutfitFactory create(Provider provider) {
        return new OutfitFactory(provider);
    }

    public static GetItemDetailSimilarOutfitsUseCase newInstance(ItemDetailRepository api) {
        return new GetItemDetailSimilarOutfitsUseCase(api);
    }

    /**
     * The cast fails at runtime if the provider yields anything other than ItemDetailRepository.
     */
    @Override
    public GetItemDetailSimilarOutfitsUseCase get() {
        return newInstance((ItemDetailRepository) provider.get());
    }
}
