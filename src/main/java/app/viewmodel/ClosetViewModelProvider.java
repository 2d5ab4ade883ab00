package app.viewmodel;

import app.inject.InstanceFactory;
import app.inject.ProvisionChecks;

/**
 * A holder-based singleton whose get() builds a fresh controller on each call.
 */
public final class ClosetViewModelProvider implements InstanceFactory<ClosetController> {

    public static ClosetViewModelProvider getInstance() {
        return Holder.instance;
    }

    public static ClosetController provideClosetController() {
        // The factory result goes through ProvisionChecks.checkProvided before it is returned.
        return ProvisionChecks.checkProvided(ViewModelFactory.createClosetViewModel());
    }

    @Override
    public ClosetController get() {
        return provideClosetController();
    }

    /**
     * The class loads on first getInstance call, and JVM class initialisation makes that creation
     * thread-safe.
     */
    private abstract static class Holder {
        static final ClosetViewModelProvider instance = new ClosetViewModelProvider();
    }
}
