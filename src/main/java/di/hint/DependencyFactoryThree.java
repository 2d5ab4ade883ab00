/*
 * Dagger factory for a PrivacySettingsUpdater. get asks the stored provider for the settings
 * source, casts it to PrivacySettingsSource and passes it to newInstance, so each get constructs a
 * new updater.
 */
package di.hint;

import app.setting.PrivacySettingsSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DependencyFactoryThree implements Factory {
    private final Provider provider;

    private DependencyFactoryThree(Provider provider) {
        this.provider = provider;
    }

    public static DependencyFactoryThree create(Provider provider) {
        return new DependencyFactoryThree(provider);
    }

    /**
     * Usable without any provider when a source is already available.
     */
    public static PrivacySettingsUpdater newInstance(PrivacySettingsSource privacySettingsLocalDataSource) {
        return new PrivacySettingsUpdater(privacySettingsLocalDataSource);
    }

    @Override
    public PrivacySettingsUpdater get() {
        return newInstance((PrivacySettingsSource) this.provider.get());
    }
}
