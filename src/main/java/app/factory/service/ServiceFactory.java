/*
 * Builds a new TomorrowViewModel on every get, pulling an OotdDetailUseCase from the held provider
 * each time, so nothing is cached here.
 */
package app.factory.service;

import javax.inject.Provider;
import inject.ProviderFactory;

import app.brariza.OotdDetailUseCase;

public final class ServiceFactory implements ProviderFactory {
    private final Provider provider;

    private ServiceFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public TomorrowViewModel get() {
        // Throws ClassCastException if the provider yields another type; a null reaches the
        // constructor.
        return newInstance((OotdDetailUseCase) provider.get());
    }

    public static ServiceFactory create(Provider provider) {
        return new ServiceFactory(provider);
    }

    public static TomorrowViewModel newInstance(OotdDetailUseCase detailUseCase) {
        return new TomorrowViewModel(detailUseCase);
    }
}
