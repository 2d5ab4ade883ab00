/*
 * Provides PinController as a Dagger Factory, and its single instance is created lazily while each
 * get yields a fresh controller.
 */
package app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PinViewModelProvider implements Factory<PinController> {

    public static PinViewModelProvider getInstance() {
        return PinViewModelProvider.Holder.instance;
    }

    public static PinController providePinController() {
        return Preconditions.checkNotNullFromProvides(ViewModelFactory.createPinViewModel());
    }

    @Override
    public PinController get() {
        return PinViewModelProvider.providePinController();
    }

    /**
     * The instance is built only when Holder is first touched by getInstance, and class
     * initialization does this once.
     */
    private abstract static class Holder {
        static final PinViewModelProvider instance = new PinViewModelProvider();
    }
}
