package app.viewmodel;

import app.inject.InstanceFactory;
import app.inject.ProvisionChecks;

/**
 * A holder-based singleton; each get() builds a new TipsStarControllerImpl.
 */
public final class TipsStarViewModelProvider implements InstanceFactory<TipsStarController> {

    public static TipsStarViewModelProvider getInstance() {
        return Holder.instance;
    }

    public static TipsStarController provideTipsStarController() {
        // The factory result goes through ProvisionChecks.checkProvided before it is returned.
        return ProvisionChecks.checkProvided(ViewModelFactory.createTipsStarViewModel());
    }

    @Override
    public TipsStarController get() {
        return provideTipsStarController();
    }

    /**
     * The singleton is created lazily when this holder class is first loaded.
     */
    private abstract static class Holder {
        static final TipsStarViewModelProvider instance = new TipsStarViewModelProvider();
    }
}
