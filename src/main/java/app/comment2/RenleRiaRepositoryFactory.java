package app.comment2;

import com.dorritor.circle.architecture.data.api.RenleRiaService;

import app.inject.InstanceFactory;
import javax.inject.Provider;

/**
 * Makes a CommentApi from a RenleRiaService; a new one on every get().
 */
public final class RenleRiaRepositoryFactory implements InstanceFactory<CommentApi> {
    private final Provider serviceProvider;

    private RenleRiaRepositoryFactory(Provider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    /**
     * The provider must yield a RenleRiaService, or the cast fails at call time.
     */
    public CommentApi get() {
        return newInstance((RenleRiaService) serviceProvider.get());
    }

    public static RenleRiaRepositoryFactory create(Provider serviceProvider) {
        return new RenleRiaRepositoryFactory(serviceProvider);
    }

    /**
     * Builds the value without a provider, with the service given directly.
     */
    public static CommentApi newInstance(RenleRiaService service) {
        return new CommentApi(service);
    }
}
