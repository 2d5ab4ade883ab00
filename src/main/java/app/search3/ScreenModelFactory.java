/*
 * Dagger factory that builds a SearchOutfitItemUseCase from a provided TextSearchApi, either
 * through get or directly through the static wrap.
 */
package app.search3;

import di.styletHint.TextSearchApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenModelFactory implements Factory {
    private ScreenModelFactory(Provider textSearchApi) {
        this.provider = textSearchApi;
    }

    @Override
    public SearchOutfitItemUseCase get() {
        // Each call asks the provider again and builds a new use case, so nothing is cached here.
        return ScreenModelFactory.wrap((TextSearchApi) provider.get());
    }

    public static ScreenModelFactory create(Provider textSearchApi) {
        return new ScreenModelFactory(textSearchApi);
    }

    public static SearchOutfitItemUseCase wrap(TextSearchApi textSearchApi) {
        return new SearchOutfitItemUseCase(textSearchApi);
    }

    private final Provider provider;
}
