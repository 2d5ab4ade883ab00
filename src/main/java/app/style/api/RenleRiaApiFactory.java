/*
 * Dagger factory: create wraps a provider of RenleRiaService, and get pulls one service from it
 * and passes it to provide, which callers can also use directly with a service in hand.
 */
package app.style.api;

import com.dorritor.circle.architecture.data.api.RenleRiaService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Makes a new RenleRiaApi on each get, from the service supplied by the provider.
 */
public final class RenleRiaApiFactory implements Factory {
    private final Provider serviceProvider;

    private RenleRiaApiFactory(Provider provider) {
        this.serviceProvider = provider;
    }

    public static RenleRiaApiFactory create(Provider provider) {
        return new RenleRiaApiFactory(provider);
    }

    public static RenleRiaApi provide(RenleRiaService renleRiaService) {
        return new RenleRiaApi(renleRiaService);
    }

    @Override
    public RenleRiaApi get() {
        // The cast throws ClassCastException if the provider yields anything other than a
        // RenleRiaService.
        return provide((RenleRiaService) this.serviceProvider.get());
    }
}
