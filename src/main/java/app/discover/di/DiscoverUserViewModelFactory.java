/*
 * Builds a DiscoverUsersViewModel from a discover-users use case, session preferences and a user
 * card delegate. create captures three providers, and every get call resolves all three again and
 * passes them in order to newInstance, which calls the view model constructor.
 */
package app.discover.di;

import com.dorritor.circle.architecture.domain.usecases.discover.GetDiscoverUsersUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate;

/**
 * Makes a DiscoverUsersViewModel; each provider field is named after what it yields, as the casts
 * show.
 */
public final class DiscoverUserViewModelFactory implements Factory<DiscoverUsersViewModel> {
    private final Provider getDiscoverUsersUseCaseProvider;

    private final Provider sessionPreferencesProvider;

    private final Provider userCardDelegateProvider;

    private DiscoverUserViewModelFactory(Provider getDiscoverUsersUseCaseProvider, Provider sessionPreferencesProvider, Provider userCardDelegateProvider) {
        this.getDiscoverUsersUseCaseProvider = getDiscoverUsersUseCaseProvider;
        this.sessionPreferencesProvider = sessionPreferencesProvider;
        this.userCardDelegateProvider = userCardDelegateProvider;
    }

    /**
     * The first provider must yield GetDiscoverUsersUseCase, the second PreferenceStorage and
     * the third UserCardDelegate.
     */
    public DiscoverUsersViewModel get() {
        // Providers are read in argument order, and a provider yielding the wrong type throws
        // ClassCastException before the view model is built. Nothing is cached, so each call
        // returns a new view model.
        return newInstance((GetDiscoverUsersUseCase) getDiscoverUsersUseCaseProvider.get(),
                (PreferenceStorage) sessionPreferencesProvider.get(),
                (UserCardViewModelDelegate) userCardDelegateProvider.get());
    }

    /**
     * Only stores the providers and resolves nothing here, so a failing provider shows up only
     * when get is called.
     */
    public static DiscoverUserViewModelFactory create(Provider getDiscoverUsersUseCaseProvider, Provider sessionPreferencesProvider, Provider userCardDelegateProvider) {
        return new DiscoverUserViewModelFactory(getDiscoverUsersUseCaseProvider, sessionPreferencesProvider, userCardDelegateProvider);
    }

    /**
     * This is the direct construction path when the three dependencies are already in hand; they
     * are forwarded unchanged, with no null check here.
     */
    public static DiscoverUsersViewModel newInstance(GetDiscoverUsersUseCase getDiscoverUsersUseCase, PreferenceStorage sessionPreferences, UserCardViewModelDelegate userCardDelegate) {
        return new DiscoverUsersViewModel(getDiscoverUsersUseCase, sessionPreferences, userCardDelegate);
    }
}
