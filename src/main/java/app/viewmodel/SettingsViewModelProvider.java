/*
 * Dagger Factory for SettingsController with a lazily created single provider. Each get call
 * builds and returns a new SettingsViewModel through ViewModelFactory.
 */
package app.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsViewModelProvider implements Factory<SettingsController> {

    public static SettingsViewModelProvider getInstance() {
        return SettingsViewModelProvider.Holder.instance;
    }

    /**
     * A null from the factory makes checkNotNullFromProvides throw a NullPointerException.
     */
    public static SettingsController provideSettingsController() {
        return Preconditions.checkNotNullFromProvides(ViewModelFactory.createSettingsViewModel());
    }

    @Override
    public SettingsController get() {
        return provideSettingsController();
    }

    private abstract static class Holder {
        static final SettingsViewModelProvider instance = new SettingsViewModelProvider();
    }
}
