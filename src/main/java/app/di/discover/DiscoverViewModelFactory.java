/*
 * Builds a DiscoverViewModel from six dependencies held as Providers. create stores the providers,
 * and each get() asks every provider for a value, casts it to the matching constructor parameter
 * type and passes it to newInstance, which calls the constructor. Nothing is cached, so every
 * get() returns a new view model; whether the dependencies themselves are shared depends on what
 * the providers return.
 */
package app.di.discover;

import app.explore.GetItemListUseCase;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import app.preference.usecase.GetOutfitGenders;
import com.dorritor.circle.architecture.data.share.ExploreSyncDelegate;

import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager;
import com.dorritor.circle.architecture.ui.discover.DiscoverViewModel;

import com.dorritor.circle.architecture.widget.usercard.UserCardViewModelDelegate;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DiscoverViewModelFactory implements Factory {
    /**
     * The providers are raw, so types are checked only by the casts in get(); a provider returning
     * the wrong type fails there with a ClassCastException, not when create is called.
     */
    private final Provider getItemListUseCase;
    private final Provider getOutfitGenders;
    private final Provider renleriaPreferences;
    private final Provider userCardDelegate;
    private final Provider optionController;
    private final Provider remoteConfigDataManager;

    private DiscoverViewModelFactory(
            Provider getItemListUseCase,
            Provider getOutfitGenders,
            Provider renleriaPreferences,
            Provider userCardDelegate,
            Provider optionController,
            Provider remoteConfigDataManager) {
        this.getItemListUseCase = getItemListUseCase;
        this.getOutfitGenders = getOutfitGenders;
        this.renleriaPreferences = renleriaPreferences;
        this.userCardDelegate = userCardDelegate;
        this.optionController = optionController;
        this.remoteConfigDataManager = remoteConfigDataManager;
    }

    public static DiscoverViewModelFactory create(
            Provider getItemListUseCase,
            Provider getOutfitGenders,
            Provider renleriaPreferences,
            Provider userCardDelegate,
            Provider optionController,
            Provider remoteConfigDataManager) {
        return new DiscoverViewModelFactory(getItemListUseCase, getOutfitGenders, renleriaPreferences, userCardDelegate, optionController, remoteConfigDataManager);
    }

    /**
     * Lets callers that already hold all six dependencies build the view model without any
     * providers; argument order matches the constructor exactly.
     */
    public static DiscoverViewModel newInstance(
            GetItemListUseCase getItemListUseCase,
            GetOutfitGenders getOutfitGenders,
            PreferenceStorage renleriaPreferences,
            UserCardViewModelDelegate userCardDelegate,
            ExploreSyncDelegate optionController,
            RemoteConfigDataManager remoteConfigDataManager
    ) {
        return new DiscoverViewModel(getItemListUseCase, getOutfitGenders, renleriaPreferences, userCardDelegate, optionController, remoteConfigDataManager);
    }

    @Override
    public DiscoverViewModel get() {
        // Providers are called in constructor-parameter order on every invocation, so any side
        // effects of a provider run once per get().
        return newInstance(
                (GetItemListUseCase) getItemListUseCase.get(),
                (GetOutfitGenders) getOutfitGenders.get(),
                (PreferenceStorage) renleriaPreferences.get(),
                (UserCardViewModelDelegate) userCardDelegate.get(),
                (ExploreSyncDelegate) optionController.get(),
                (RemoteConfigDataManager) remoteConfigDataManager.get()
        );
    }
}
