/*
 * Builds a fresh GetTipsItemsUseCase around a ReportRepository on every get. create wraps the
 * provider, and newInstance constructs the use case directly without one.
 */
package app.factory.usecase;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.dorritor.circle.architecture.data.repositories.report.ReportRepository;

public final class RepositoryFactory implements Factory {
    private final Provider provider;

    private RepositoryFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public GetTipsItemsUseCase get() {
        // Unchecked cast: the provider must supply a ReportRepository or this throws
        // ClassCastException.
        return newInstance((ReportRepository) provider.get());
    }

    public static RepositoryFactory create(Provider provider) {
        return new RepositoryFactory(provider);
    }

    /**
     * The repository is passed through without a check, so a null is accepted here.
     */
    public static GetTipsItemsUseCase newInstance(ReportRepository repository) {
        return new GetTipsItemsUseCase(repository);
    }
}
