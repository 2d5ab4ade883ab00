/*
 * Builds a TipsCardDelegate by handing a TipsStarController, read from its provider on each get,
 * to OutfitDiModule.provideTipsDelegate through the static provideSearch. create is the only way
 * to construct the factory.
 */
package app.injection.usecases;

import app.viewmodel.TipsStarController;

import app.tips2.TipsCardDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchFactory implements Factory<TipsCardDelegate> {
    /**
     * Fixed module instance shared by all get calls.
     */
    private final OutfitDiModule module;
    private final Provider<TipsStarController> controllerProvider;
    private SearchFactory(OutfitDiModule module, Provider<TipsStarController> controllerProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
    }
    @Override
    public TipsCardDelegate get() {
        return provideSearch(module, controllerProvider.get());
    }
    public static SearchFactory create(OutfitDiModule module, Provider<TipsStarController> controllerProvider) {
      return new SearchFactory(module, controllerProvider);
    }
    public static TipsCardDelegate provideSearch(OutfitDiModule module, TipsStarController controller) {
      // If provideTipsDelegate returns null, checkNotNullFromProvides throws NullPointerException.
      return Preconditions.checkNotNullFromProvides(module.provideTipsDelegate(controller));
    }
}
