package app.di.factories;

import app.itemdetail.ItemDetailApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DeleteItemDetailStarCountDownUseCase on every get(), despite the class name.
 */
public final class PageServiceFactory implements Factory {
    private final Provider provider;

    private PageServiceFactory(Provider provider) {
        this.provider = provider;
    }

    /**
     * The constructor is private, so create() is the only way to obtain this factory.
     */
    public static PageServiceFactory create(Provider provider) {
        return new PageServiceFactory(provider);
    }

    public static DeleteItemDetailStarCountDownUseCase newInstance(ItemDetailApi api) {
        return new DeleteItemDetailStarCountDownUseCase(api);
    }

    /**
     * The cast fails at runtime if the provider yields anything other than ItemDetailApi.
     */
    @Override
    public DeleteItemDetailStarCountDownUseCase get() {
        return newInstance((ItemDetailApi) provider.get());
    }
}
