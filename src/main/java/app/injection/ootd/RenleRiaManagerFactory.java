package app.injection.ootd;

import com.dorritor.circle.architecture.data.api.RenleRiaService;

import app.talbedex.OotdDataLoader;

import providers.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get produces a loader from the service given by the provider.
 */
public final class RenleRiaManagerFactory implements Factory {
    private final Provider apiProvider;

    private RenleRiaManagerFactory(Provider provider) {
        this.apiProvider = provider;
    }

    public static RenleRiaManagerFactory create(Provider provider) {
        return new RenleRiaManagerFactory(provider);
    }

    public static OotdDataLoader provide(RenleRiaService renleRiaService) {
        // Wraps the factory in DoubleCheck so the value is created once per returned provider,
        // then asks that provider for the loader.
        return (OotdDataLoader) DoubleCheck.provider(RenleRiaFactory.create(renleRiaService)).get();
    }

    @Override
    public OotdDataLoader get() {
        return provide((RenleRiaService) this.apiProvider.get());
    }
}
