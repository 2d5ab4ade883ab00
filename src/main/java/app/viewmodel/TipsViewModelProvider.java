/*
 * Dagger Factory for TipsController with a single lazily made provider, where get returns a new
 * OutfitUpdateEvents-backed controller on every call.
 */
package app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TipsViewModelProvider implements Factory<TipsController> {
    public static TipsViewModelProvider getInstance() {
        return TipsViewModelProvider.Holder.instance;
    }

    /**
     * Dagger's checkNotNullFromProvides throws a NullPointerException if ViewModelFactory returns
     * null.
     */
    public static TipsController provideTipsController() {
        return Preconditions.checkNotNullFromProvides(ViewModelFactory.createTipsViewModel());
    }

    @Override
    public TipsController get() {
        return TipsViewModelProvider.provideTipsController();
    }

    private abstract static class Holder {
        static final TipsViewModelProvider instance = new TipsViewModelProvider();
    }
}
