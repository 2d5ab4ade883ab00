package app.factory.usecase;

import javax.inject.Provider;
import inject.ProviderFactory;

import style.hints.RenleRiaRepository;

public final class UseCaseFactory implements ProviderFactory {
    private final Provider provider;

    private UseCaseFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public GetTipsListUseCase get() {
        // Unchecked cast: the provider must supply a RenleRiaRepository or this throws
        // ClassCastException.
        return newInstance((RenleRiaRepository) provider.get());
    }

    public static UseCaseFactory create(Provider provider) {
        return new UseCaseFactory(provider);
    }

    /**
     * Creates a fresh use case on every call; nothing is cached here.
     */
    public static GetTipsListUseCase newInstance(RenleRiaRepository repository) {
        return new GetTipsListUseCase(repository);
    }
}
