/*
 * Dagger factory for AnnouncementViewModel. create stores the use-case provider, and each get call
 * asks that provider for a value, casts it and passes it to newInstance, so each call constructs a
 * new view model.
 */
package announcement;

import dagger.internal.Factory;
import javax.inject.Provider;

import announcement2.AnnouncementListUseCase;

public final class AnnouncementViewModelFactory implements Factory {
    private final Provider useCaseProvider;

    private AnnouncementViewModelFactory(Provider useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    public static AnnouncementViewModelFactory create(Provider useCaseProvider) {
        return new AnnouncementViewModelFactory(useCaseProvider);
    }

    public static AnnouncementViewModel newInstance(AnnouncementListUseCase useCase) {
        return new AnnouncementViewModel(useCase);
    }

    @Override
    public AnnouncementViewModel get() {
        // The cast throws ClassCastException if the provider yields anything other than an
        // AnnouncementListUseCase.
        return newInstance((AnnouncementListUseCase) this.useCaseProvider.get());
    }
}
