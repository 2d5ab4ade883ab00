/*
 * Creates a new ReviewViewModel on each get, taking a ProcessPictureBatchUseCase from the provider
 * every time.
 */
package app.di.fragment;

import app.imageupload.ProcessPictureBatchUseCase;

import javax.inject.Provider;
import inject.ProviderFactory;

public final class ReviewFactory implements ProviderFactory {
    private final Provider provider;

    private ReviewFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public ReviewViewModel get() {
        // Throws ClassCastException if the provider yields another type; a null is passed straight
        // to the constructor.
        return newInstance((ProcessPictureBatchUseCase) provider.get());
    }

    public static ReviewFactory create(Provider provider) {
        return new ReviewFactory(provider);
    }

    public static ReviewViewModel newInstance(ProcessPictureBatchUseCase viewModel) {
        return new ReviewViewModel(viewModel);
    }
}
