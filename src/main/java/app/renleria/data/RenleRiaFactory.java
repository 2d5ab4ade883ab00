/*
 * Produces a new SignUpRepositoryImpl on each get from a RenleRiaService and a Context, both read
 * from their providers at call time. create only stores the two providers and fetches nothing.
 */
package app.renleria.data;

import android.content.Context;

import com.dorritor.circle.architecture.data.api.RenleRiaService;

import javax.inject.Provider;
import inject.ProviderFactory;

public final class RenleRiaFactory implements ProviderFactory {
    private final Provider serviceProvider;
    private final Provider contextProvider;

    private RenleRiaFactory(Provider serviceProvider, Provider contextProvider) {
        this.serviceProvider = serviceProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public SignUpRepositoryImpl get() {
        // Java evaluates the arguments left to right, so the service is fetched before the
        // context. Either cast throws ClassCastException if its provider yields another type.
        return newInstance((RenleRiaService) serviceProvider.get(), (Context) contextProvider.get());
    }

    public static RenleRiaFactory create(Provider serviceProvider, Provider contextProvider) {
        return new RenleRiaFactory(serviceProvider, contextProvider);
    }

    /**
     * Builds a SignUpRepositoryImpl, not a RenleRia type, despite the class name.
     */
    public static SignUpRepositoryImpl newInstance(RenleRiaService service, Context context) {
        // Both arguments are passed on without a null check.
        return new SignUpRepositoryImpl(service, context);
    }
}
