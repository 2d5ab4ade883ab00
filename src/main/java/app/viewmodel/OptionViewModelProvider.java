/*
 * Provides OptionController as a Dagger Factory held in one lazily made singleton, and get returns
 * a new controller from ViewModelFactory each time.
 */
package app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OptionViewModelProvider implements Factory<OptionController>  {

    public static OptionViewModelProvider getInstance() {
        return OptionViewModelProvider.Holder.instance;
    }

    /**
     * Dagger's checkNotNullFromProvides throws a NullPointerException if the factory returns null.
     */
    public static OptionController provideOptionController() {
        return Preconditions.checkNotNullFromProvides(ViewModelFactory.createOptionViewModel());
    }

    @Override
    public OptionController get() {
        return provideOptionController();
    }

    private abstract static class Holder {
        static final OptionViewModelProvider instance = new OptionViewModelProvider();
    }
}
