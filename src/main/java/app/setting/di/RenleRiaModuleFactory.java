/*
 * Produces a SettingRepository from a MainApplication and a RenleRiaService. create keeps both
 * providers, and each get resolves them and hands them to newInstance.
 */
package app.setting.di;

import app.inject.InjectChecks;
import app.inject.InstanceFactory;
import javax.inject.Provider;
import app.setting.SettingRepository;

import com.dorritor.circle.architecture.MainApplication;
import com.dorritor.circle.architecture.data.api.RenleRiaService;

/**
 * Makes a SettingRepository through RenleRiaModule.provideRepository instead of a constructor.
 */
public final class RenleRiaModuleFactory implements InstanceFactory<SettingRepository> {
    private final Provider applicationProvider;

    private final Provider serviceProvider;

    private RenleRiaModuleFactory(Provider applicationProvider, Provider serviceProvider) {
        this.applicationProvider = applicationProvider;
        this.serviceProvider = serviceProvider;
    }

    /**
     * The application provider must yield MainApplication and the service provider
     * RenleRiaService, or the casts throw.
     */
    public SettingRepository get() {
        return newInstance((MainApplication) applicationProvider.get(),
                (RenleRiaService) serviceProvider.get());
    }

    public static RenleRiaModuleFactory create(Provider applicationProvider, Provider serviceProvider) {
        return new RenleRiaModuleFactory(applicationProvider, serviceProvider);
    }

    public static SettingRepository newInstance(MainApplication application,
            RenleRiaService service) {
        // The module method runs again on every get, so nothing here caches the repository. Its
        // result goes through InjectChecks.checkNotNull, and the value returned is cast back to
        // SettingRepository.
        return (SettingRepository) InjectChecks.checkNotNull(RenleRiaModule.provideRepository(application, service));
    }
}
