/*
 * Each get() builds a new DeleteItemDetailStarCountDownUseCase from the ItemDetailRepository its
 * provider returns. create wraps the provider, and newInstance builds the use case directly when a
 * repository is already at hand. No instance is cached.
 */
package app.di.factories;

import com.dorritor.circle.architecture.data.repositories.explore.item.ItemDetailRepository;
import com.dorritor.circle.architecture.domain.usecases.explore.item.DeleteItemDetailStarCountDownUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PageServiceFactory implements Factory {
    private final Provider provider;

    private PageServiceFactory(Provider provider) {
        this.provider = provider;
    }

    public static PageServiceFactory create(Provider provider) {
        return new PageServiceFactory(provider);
    }

    public static DeleteItemDetailStarCountDownUseCase newInstance(ItemDetailRepository api) {
        return new DeleteItemDetailStarCountDownUseCase(api);
    }

    /**
     * The cast fails at runtime if the provider yields anything other than ItemDetailRepository.
     */
    @Override
    public DeleteItemDetailStarCountDownUseCase get() {
        return newInstance((ItemDetailRepository) provider.get());
    }
}
