package app.di.factories;

import app.itemdetail.ItemDetailApi;

import nc.c_2;
import nc.f_2;

/**
 * Builds a new DeleteItemDetailStarCountDownUseCase on every get(), despite the class name.
 */
public final class PageServiceFactory implements c_2 {
    private final f_2 provider;

    private PageServiceFactory(f_2 provider) {
        this.provider = provider;
    }

    /**
     * The constructor is private, so create() is the only way to obtain this factory.
     */
    public static PageServiceFactory create(f_2 provider) {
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
