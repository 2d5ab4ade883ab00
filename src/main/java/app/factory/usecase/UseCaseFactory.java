/*
 * Builds a fresh GetTipsListUseCase around a TipsListRepository on every get, asking the provider
 * each time. create stores the provider, and newInstance constructs the use case directly when a
 * repository is already at hand.
 */
package app.factory.usecase;

import javax.inject.Provider;
import dagger.internal.Factory;

import com.dorritor.circle.architecture.data.repositories.tiplist.TipsListRepository;
import com.dorritor.circle.architecture.domain.usecases.tipslist.GetTipsListUseCase;

public final class UseCaseFactory implements Factory {
    private final Provider provider;

    private UseCaseFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public GetTipsListUseCase get() {
        // Unchecked cast: the provider must supply a TipsListRepository or this throws
        // ClassCastException.
        return newInstance((TipsListRepository) provider.get());
    }

    public static UseCaseFactory create(Provider provider) {
        return new UseCaseFactory(provider);
    }

    /**
     * The repository is passed through without a check, so a null is accepted here.
     */
    public static GetTipsListUseCase newInstance(TipsListRepository repository) {
        return new GetTipsListUseCase(repository);
    }
}
