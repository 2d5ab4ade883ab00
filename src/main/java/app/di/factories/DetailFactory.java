package app.di.factories;

import com.dorritor.circle.architecture.data.repositories.explore.item.ItemDetailRepository;
import com.dorritor.circle.architecture.domain.usecases.explore.item.DeleteOutfitUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new DeleteOutfitUseCase from the ItemDetailRepository supplied by the provider.
 */
public final class DetailFactory implements Factory {
    private final Provider provider;

    private DetailFactory(Provider provider) {
        this.provider = provider;
    }

    public static DetailFactory create(Provider provider) {
        return new DetailFactory(provider);
    }

    public static DeleteOutfitUseCase newInstance(ItemDetailRepository api) {
        return new DeleteOutfitUseCase(api);
    }

    /**
     * The cast fails at runtime if the provider yields anything other than ItemDetailRepository.
     */
    @Override
    public DeleteOutfitUseCase get() {
        return newInstance((ItemDetailRepository) provider.get());
    }
}
