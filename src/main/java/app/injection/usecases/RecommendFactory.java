/*
 * Returns the OutfitListener made by OutfitDiModule.provideSuggestionDelegate. With no providers,
 * get depends only on the module given to create.
 */
package app.injection.usecases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ui.outfit.OutfitListener;

public final class RecommendFactory implements Factory<OutfitListener> {
    private final OutfitDiModule module;
    private RecommendFactory(OutfitDiModule module) {
        this.module = module;
    }
    @Override
    public OutfitListener get() {
        return provideRecommend(module);
    }
    public static RecommendFactory create(OutfitDiModule module) {
      return new RecommendFactory(module);
    }
    public static OutfitListener provideRecommend(OutfitDiModule module) {
      // Throws NullPointerException rather than returning a null listener.
      return Preconditions.checkNotNullFromProvides(module.provideSuggestionDelegate());
    }
}
