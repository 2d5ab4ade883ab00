/*
 * Dagger factory for a PrivacySettingsLoader. get asks the stored provider for the settings
 * source, casts it to PrivacySettingsSource and passes it to newInstance, so each get constructs a
 * new loader.
 */
package di.hint;

import app.setting.PrivacySettingsSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DependencyFactoryOne implements Factory {
    private final Provider provider;

    private DependencyFactoryOne(Provider provider) {
        this.provider = provider;
    }

    public static DependencyFactoryOne create(Provider provider) {
        return new DependencyFactoryOne(provider);
    }

    /**
     * Usable without any provider when a source is already available.
     */
    public static PrivacySettingsLoader newInstance(PrivacySettingsSource privacySettingsLocalDataSource) {
        return new PrivacySettingsLoader(privacySettingsLocalDataSource);
    }

    @Override
    public PrivacySettingsLoader get() {
        return newInstance((PrivacySettingsSource) this.provider.get());
    }
}
