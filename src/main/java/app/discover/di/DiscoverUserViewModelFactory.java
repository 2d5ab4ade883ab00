package app.discover.di;

import com.dorritor.circle.architecture.domain.usecases.discover.GetDiscoverUsersUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate;

/**
 * Makes a DiscoverUsersViewModel; the provider field names do not match what they yield, so go by
 * the casts.
 */
public final class DiscoverUserViewModelFactory implements Factory<DiscoverUsersViewModel> {
    private final Provider sourceProvider;

    private final Provider mapperProvider;

    private final Provider dispatcherProvider;

    private DiscoverUserViewModelFactory(Provider sourceProvider, Provider mapperProvider, Provider dispatcherProvider) {
        this.sourceProvider = sourceProvider;
        this.mapperProvider = mapperProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * The first provider must yield GetDiscoverUsersUseCase, the second PreferenceStorage and
     * the third UserCardDelegate.
     */
    public DiscoverUsersViewModel get() {
        return newInstance((GetDiscoverUsersUseCase) sourceProvider.get(),
                (PreferenceStorage) mapperProvider.get(),
                (UserCardViewModelDelegate) dispatcherProvider.get());
    }

    /**
     * Providers are kept in positional order, and that order must match the casts in get().
     */
    public static DiscoverUserViewModelFactory create(Provider sourceProvider, Provider mapperProvider, Provider dispatcherProvider) {
        return new DiscoverUserViewModelFactory(sourceProvider, mapperProvider, dispatcherProvider);
    }

    /**
     * Direct construction with the three collaborators given.
     */
    public static DiscoverUsersViewModel newInstance(GetDiscoverUsersUseCase getDiscoverUsersUseCase, PreferenceStorage sessionPreferences, UserCardViewModelDelegate userCardDelegate) {
        return new DiscoverUsersViewModel(getDiscoverUsersUseCase, sessionPreferences, userCardDelegate);
    }
}
