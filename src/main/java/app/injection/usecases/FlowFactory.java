/*
 * Dagger factory that yields a StateHolder by passing a PinController, read from its provider on
 * each get, to OutfitDiModule.provideItemDataSyncDelegate. The static provideFlow makes the module
 * call, so it can also be used without a factory instance.
 */
package app.injection.usecases;

import app.viewmodel.PinController;
import app.viewmodel.StateHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FlowFactory implements Factory<StateHolder> {
    private final OutfitDiModule module;
    private final Provider<PinController> provideMentionControllerProvider;
    private FlowFactory(OutfitDiModule module, Provider<PinController> provideMentionControllerProvider) {
        this.module = module;
        this.provideMentionControllerProvider = provideMentionControllerProvider;
    }
    @Override
    public StateHolder get() {
        return provideFlow(module, provideMentionControllerProvider.get());
    }
    public static FlowFactory create(OutfitDiModule module, Provider<PinController> provideMentionControllerProvider) {
      return new FlowFactory(module, provideMentionControllerProvider);
    }
    public static StateHolder provideFlow(OutfitDiModule module, PinController provideMentionController) {
      // Throws NullPointerException if provideItemDataSyncDelegate returns null, so callers always
      // receive a non-null StateHolder.
      return Preconditions.checkNotNullFromProvides(module.provideItemDataSyncDelegate(provideMentionController));
    }
}
