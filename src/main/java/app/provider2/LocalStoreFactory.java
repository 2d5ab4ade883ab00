/*
 * Builds TwDeleteViewModel objects for injection: get resolves a DeleteAccountUseCase from the
 * stored provider on every call and wraps it in a new view model.
 */
package app.provider2;

import app.account.DeleteAccountUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalStoreFactory implements Factory {
    private final Provider deleteAccountUseCaseProvider;

    private LocalStoreFactory(Provider provider) {
        this.deleteAccountUseCaseProvider = provider;
    }

    @Override
    public TwDeleteViewModel get() {
        // The cast throws ClassCastException if the provider yields another type.
        return new TwDeleteViewModel((DeleteAccountUseCase) this.deleteAccountUseCaseProvider.get());
    }

    public static LocalStoreFactory create(Provider provider) {
        return new LocalStoreFactory(provider);
    }

    public static TwDeleteViewModel newTwDeleteViewModel(DeleteAccountUseCase deleteAccountUseCase) {
        return new TwDeleteViewModel(deleteAccountUseCase);
    }
}
