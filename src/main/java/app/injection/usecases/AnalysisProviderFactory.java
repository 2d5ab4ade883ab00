/*
 * Dagger factory that obtains an ItemCardDelegate from OutfitDiModule.provideIncreaseStarDelegate,
 * feeding it a StarOutfitUseCase, a GetLoggedInState and a PinController. create stores the module
 * and the three providers. get reads each provider and calls the static provideAnalysis, which
 * invokes the module and checks the result.
 */
package app.injection.usecases;

import app.di.factory.StarOutfitUseCase;

import app.preference.usecase.GetLoggedInState;

import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegate;

import app.viewmodel.PinController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalysisProviderFactory implements Factory<ItemCardDelegate> {
    /**
     * Held as a plain instance rather than a provider, so every get call uses this one module.
     */
    private final OutfitDiModule module;
    private final Provider<StarOutfitUseCase> starProvider;
    private final Provider<GetLoggedInState> stateProvider;
    private final Provider<PinController> followControllerProvider;
    private AnalysisProviderFactory(OutfitDiModule module, Provider<StarOutfitUseCase> starProvider, Provider<GetLoggedInState> stateProvider, Provider<PinController> followControllerProvider) {
        this.module = module;
        this.starProvider = starProvider;
        this.stateProvider = stateProvider;
        this.followControllerProvider = followControllerProvider;
    }
    @Override
    public ItemCardDelegate get() {
        // The three providers are read anew on every call.
        return provideAnalysis(module, starProvider.get(), stateProvider.get(), followControllerProvider.get());
    }
    public static AnalysisProviderFactory create(OutfitDiModule module, Provider<StarOutfitUseCase> starProvider, Provider<GetLoggedInState> stateProvider, Provider<PinController> followControllerProvider) {
      return new AnalysisProviderFactory(module, starProvider, stateProvider, followControllerProvider);
    }
    public static ItemCardDelegate provideAnalysis(OutfitDiModule module, StarOutfitUseCase useCase, GetLoggedInState state, PinController followController) {
      // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
      // get never hands out null.
      return Preconditions.checkNotNullFromProvides(module.provideIncreaseStarDelegate(useCase, state, followController));
    }
}
