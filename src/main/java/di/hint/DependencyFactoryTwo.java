/*
 * create stores a provider. Each get call takes the service from it, casts it to RenleRiaService
 * and passes it to newInstance, which constructs a new PrivacySettingsFetcher.
 */
package di.hint;

import com.dorritor.circle.architecture.data.api.RenleRiaService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory that builds a PrivacySettingsFetcher backed by the RenleRiaService.
 */
public final class DependencyFactoryTwo implements Factory {
    private final Provider provider;

    private DependencyFactoryTwo(Provider provider) {
        this.provider = provider;
    }

    public static DependencyFactoryTwo create(Provider provider) {
        return new DependencyFactoryTwo(provider);
    }

    public static PrivacySettingsFetcher newInstance(RenleRiaService service) {
        return new PrivacySettingsFetcher(service);
    }

    @Override
    public PrivacySettingsFetcher get() {
        // A provider value of any other type throws ClassCastException here, and no fetcher is
        // built.
        return newInstance((RenleRiaService) this.provider.get());
    }
}
