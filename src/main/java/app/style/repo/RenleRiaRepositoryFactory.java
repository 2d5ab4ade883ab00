package app.style.repo;

import com.dorritor.circle.architecture.data.api.RenleRiaService;
import com.dorritor.circle.architecture.domain.usecases.setting.region.PutRegionUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get builds a new PutRegionUseCase from the RenleRiaService supplied by the provider.
 */
public final class RenleRiaRepositoryFactory implements Factory {
    private final Provider apiProvider;

    private RenleRiaRepositoryFactory(Provider provider) {
        this.apiProvider = provider;
    }

    public static RenleRiaRepositoryFactory create(Provider provider) {
        return new RenleRiaRepositoryFactory(provider);
    }

    public static PutRegionUseCase provide(RenleRiaService renleRiaService) {
        return new PutRegionUseCase(renleRiaService);
    }

    @Override
    public PutRegionUseCase get() {
        // The cast fails unless the provider yields a RenleRiaService.
        return provide((RenleRiaService) this.apiProvider.get());
    }
}
