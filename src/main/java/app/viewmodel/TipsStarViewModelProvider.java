/*
 * Serves TipsStarController as a Dagger Factory, where one provider instance is lazily created and
 * get constructs a new controller from ViewModelFactory per call.
 */
package app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TipsStarViewModelProvider implements Factory<TipsStarController> {

    public static TipsStarViewModelProvider getInstance() {
        return Holder.instance;
    }

    public static TipsStarController provideTipsStarController() {
        return Preconditions.checkNotNullFromProvides(ViewModelFactory.createTipsStarViewModel());
    }

    @Override
    public TipsStarController get() {
        return provideTipsStarController();
    }

    /**
     * Loading this class on the first getInstance call creates the instance, once.
     */
    private abstract static class Holder {
        static final TipsStarViewModelProvider instance = new TipsStarViewModelProvider();
    }
}
