/*
 * Supplies a HashTagViewModelDelegate by calling OutfitDiModule.provideNoopDelegate. It has no
 * providers, so get depends only on the module passed to create.
 */
package app.injection.usecases;

import com.dorritor.circle.architecture.widget.hashtagcard.HashTagViewModelDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailProviderFactory implements Factory<HashTagViewModelDelegate> {
    private final OutfitDiModule module;
    private DetailProviderFactory(OutfitDiModule module) {
        this.module = module;
    }
    @Override
    public HashTagViewModelDelegate get() {
        return provideDetail(module);
    }
    public static DetailProviderFactory create(OutfitDiModule module) {
      return new DetailProviderFactory(module);
    }
    public static HashTagViewModelDelegate provideDetail(OutfitDiModule module) {
      // A null from the module triggers a NullPointerException here instead of reaching the
      // caller.
      return Preconditions.checkNotNullFromProvides(module.provideNoopDelegate());
    }
}
