/*
 * Dagger Factory for ToggleEvents whose one provider is lazily created, and each get call returns
 * a new ToggleEventsImpl through ViewModelFactory.
 */
package app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToggleViewModelProvider implements Factory<ToggleEvents> {
    public static ToggleViewModelProvider getInstance() {
        return Holder.instance;
    }

    /**
     * The null check throws a NullPointerException if the factory returns null.
     */
    public static ToggleEvents provideToggleEvents() {
        return Preconditions.checkNotNullFromProvides(ViewModelFactory.createToggleViewModel());
    }

    @Override
    public ToggleEvents get() {
        return provideToggleEvents();
    }

    private abstract static class Holder {
        static final ToggleViewModelProvider instance = new ToggleViewModelProvider();
    }
}
