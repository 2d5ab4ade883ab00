package app.di.factories;

import com.dorritor.circle.architecture.data.repositories.explore.item.ItemDetailRepository;
import com.dorritor.circle.architecture.domain.usecases.explore.item.GetAllItemDetailUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new GetAllItemDetailUseCase from the ItemDetailRepository supplied by the provider.
 */
public final class ItemListFactory implements Factory {
    private final Provider provider;

    private ItemListFactory(Provider provider) {
        this.provider = provider;
    }

    public static ItemListFactory create(Provider provider) {
        return new ItemListFactory(provider);
    }

    public static GetAllItemDetailUseCase newInstance(ItemDetailRepository api) {
        return new GetAllItemDetailUseCase(api);
    }

    /**
     * The cast fails at runtime if the provider yields anything other than ItemDetailRepository.
     */
    @Override
    public GetAllItemDetailUseCase get() {
        return newInstance((ItemDetailRepository) provider.get());
    }
}
