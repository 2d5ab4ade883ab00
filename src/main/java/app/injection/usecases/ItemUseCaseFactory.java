/*
 * Produces an OutfitCardView through OutfitDiModule.provideOutfitStarDelegate, from a
 * PostOutfitStarFlowUseCase, a GetLoggedInState and a TipsController. The factory is built only
 * via create, which keeps the module instance and the three providers. get resolves the three
 * providers on every call and routes them, with the module, through the static provideItemUseCase.
 */
package app.injection.usecases;

import app.di.factory2.PostOutfitStarFlowUseCase;

import app.preference.usecase.GetLoggedInState;

import app.viewmodel.TipsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ItemUseCaseFactory implements Factory<OutfitCardView> {
    /**
     * Stored directly, so the same module serves every get call.
     */
    private final OutfitDiModule module;
    private final Provider<PostOutfitStarFlowUseCase> starFlowUseCaseProvider;
    private final Provider<GetLoggedInState> loggedInStateProvider;
    private final Provider<TipsController> starControllerProvider;
    private ItemUseCaseFactory(OutfitDiModule module, Provider<PostOutfitStarFlowUseCase> starFlowUseCaseProvider, Provider<GetLoggedInState> loggedInStateProvider, Provider<TipsController> starControllerProvider) {
        this.module = module;
        this.starFlowUseCaseProvider = starFlowUseCaseProvider;
        this.loggedInStateProvider = loggedInStateProvider;
        this.starControllerProvider = starControllerProvider;
    }
    @Override
    public OutfitCardView get() {
        // No result is cached here: whatever the module returns for these inputs is handed back
        // each time.
        return provideItemUseCase(module, starFlowUseCaseProvider.get(), loggedInStateProvider.get(), starControllerProvider.get());
    }
    public static ItemUseCaseFactory create(OutfitDiModule module, Provider<PostOutfitStarFlowUseCase> starFlowUseCaseProvider, Provider<GetLoggedInState> loggedInStateProvider, Provider<TipsController> starControllerProvider) {
      return new ItemUseCaseFactory(module, starFlowUseCaseProvider, loggedInStateProvider, starControllerProvider);
    }
    public static OutfitCardView provideItemUseCase(OutfitDiModule module, PostOutfitStarFlowUseCase starFlowUseCase, GetLoggedInState loggedInState, TipsController starController) {
      // Arguments pass to the module in the order received. A null return makes
      // checkNotNullFromProvides throw NullPointerException instead of returning.
      return Preconditions.checkNotNullFromProvides(module.provideOutfitStarDelegate(starFlowUseCase, loggedInState, starController));
    }
}
