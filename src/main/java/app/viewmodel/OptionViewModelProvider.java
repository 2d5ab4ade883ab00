package app.viewmodel;

import app.inject.InstanceFactory;
import app.inject.ProvisionChecks;

/**
 * A holder-based singleton; each get() returns a newly created MainViewModel.
 */
public final class OptionViewModelProvider implements InstanceFactory<OptionController>  {

    public static OptionViewModelProvider getInstance() {
        return OptionViewModelProvider.Holder.instance;
    }

    public static OptionController provideOptionController() {
        // The factory result goes through ProvisionChecks.checkProvided before it is returned.
        return ProvisionChecks.checkProvided(ViewModelFactory.createOptionViewModel());
    }

    @Override
    public OptionController get() {
        return provideOptionController();
    }

    /**
     * Created lazily on first access, and the JVM guarantees a single instance.
     */
    private abstract static class Holder {
        static final OptionViewModelProvider instance = new OptionViewModelProvider();
    }
}
