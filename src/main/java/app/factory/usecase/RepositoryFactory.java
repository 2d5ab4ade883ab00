package app.factory.usecase;

import javax.inject.Provider;
import inject.ProviderFactory;

import repository.TipsRepository;

public final class RepositoryFactory implements ProviderFactory {
    private final Provider provider;

    private RepositoryFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public GetTipsItemsUseCase get() {
        // Unchecked cast: the provider must supply a TipsRepository or this throws
        // ClassCastException.
        return newInstance((TipsRepository) provider.get());
    }

    public static RepositoryFactory create(Provider provider) {
        return new RepositoryFactory(provider);
    }

    /**
     * Creates a fresh use case on every call; nothing is cached here.
     */
    public static GetTipsItemsUseCase newInstance(TipsRepository repository) {
        return new GetTipsItemsUseCase(repository);
    }
}
