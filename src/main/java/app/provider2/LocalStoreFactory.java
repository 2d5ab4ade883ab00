package app.provider2;

import app.account.DeleteAccountUseCase;
import nc.c_2;
import nc.f_2;

/**
 * Despite its name, this builds TwDeleteViewModel, resolving DeleteAccountUseCase from the
 * provider on each get().
 */
public final class LocalStoreFactory implements c_2 {
    private final f_2 deleteAccountUseCaseProvider;

    private LocalStoreFactory(f_2 provider) {
        this.deleteAccountUseCaseProvider = provider;
    }

    @Override
    public TwDeleteViewModel get() {
        return new TwDeleteViewModel((DeleteAccountUseCase) this.deleteAccountUseCaseProvider.get());
    }

    public static LocalStoreFactory create(f_2 provider) {
        return new LocalStoreFactory(provider);
    }

    public static TwDeleteViewModel newTwDeleteViewModel(DeleteAccountUseCase deleteAccountUseCase) {
        return new TwDeleteViewModel(deleteAccountUseCase);
    }
}
