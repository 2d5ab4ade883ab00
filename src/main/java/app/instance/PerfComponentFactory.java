/*
 * Assembles a PerfComponent from seven dependencies, each held in its own provider. create stores
 * them, and get resolves all seven on every call and passes them in order to newInstance. Two
 * arguments share the ComponentProvider type, so only their position keeps them apart.
 */
package app.instance;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import app.component.ComponentProvider;
import app.inject.InstanceFactory;
import javax.inject.Provider;
import app.installations.InstallationsApi;
import app.sqlite.factory.DiffAdapter;

public final class PerfComponentFactory implements InstanceFactory<PerfComponent> {
    /**
     * Must yield a DiffAdapter, passed as the firebaseApp argument.
     */
    private final Provider firebaseAppProvider;

    /**
     * Must yield a ComponentProvider, passed as the second argument.
     */
    private final Provider transportProvider;

    private final Provider installationsProvider;

    /**
     * Also yields a ComponentProvider; swapping it with transportProvider would still pass both
     * casts but hand each value to the wrong parameter.
     */
    private final Provider settingsProvider;

    private final Provider remoteConfigManagerProvider;

    /**
     * Must yield the com.google.firebase.perf.config.a_2 type, passed as the sixth argument.
     */
    private final Provider configResolverProvider;

    private final Provider sessionManagerProvider;

    private PerfComponentFactory(Provider firebaseAppProvider, Provider transportProvider, Provider installationsProvider, Provider settingsProvider, Provider remoteConfigManagerProvider, Provider configResolverProvider, Provider sessionManagerProvider) {
        this.firebaseAppProvider = firebaseAppProvider;
        this.transportProvider = transportProvider;
        this.installationsProvider = installationsProvider;
        this.settingsProvider = settingsProvider;
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.configResolverProvider = configResolverProvider;
        this.sessionManagerProvider = sessionManagerProvider;
    }

    public PerfComponent get() {
        // Each cast throws ClassCastException if its provider returns another type, and providers
        // are called in field order, first to last.
        return newInstance(
                (DiffAdapter) firebaseAppProvider.get(),
                (ComponentProvider) transportProvider.get(),
                (InstallationsApi) installationsProvider.get(),
                (ComponentProvider) settingsProvider.get(),
                (RemoteConfigManager) remoteConfigManagerProvider.get(),
                (com.google.firebase.perf.config.a_2) configResolverProvider.get(),
                (SessionManager) sessionManagerProvider.get());
    }

    public static PerfComponentFactory create(Provider firebaseAppProvider, Provider transportProvider, Provider installationsProvider, Provider settingsProvider, Provider remoteConfigManagerProvider, Provider configResolverProvider, Provider sessionManagerProvider) {
        return new PerfComponentFactory(firebaseAppProvider, transportProvider,
                installationsProvider, settingsProvider, remoteConfigManagerProvider, configResolverProvider, sessionManagerProvider);
    }

    /**
     * Arguments are forwarded unchanged and in the same order to the PerfComponent constructor;
     * the two ComponentProvider parameters accept each other's values without error.
     */
    public static PerfComponent newInstance(DiffAdapter firebaseApp, ComponentProvider transportFactoryProvider, InstallationsApi firebaseInstallationsApi, ComponentProvider performanceCheckConfig, RemoteConfigManager remoteConfigManager, com.google.firebase.perf.config.a_2 configResolver, SessionManager sessionManager) {
        return new PerfComponent(firebaseApp, transportFactoryProvider,
                firebaseInstallationsApi, performanceCheckConfig, remoteConfigManager, configResolver, sessionManager);
    }
}
