package app.di.discover;

import app.explore.GetItemListUseCase;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import app.preference.usecase.GetOutfitGenders;
import app.viewmodel.OptionController;

import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager;
import com.dorritor.circle.architecture.ui.discover.DiscoverViewModel;

import user.follow.UserCardDelegate;

import nc.c_2;
import nc.f_2;

/**
 * Holds six providers and resolves every one of them afresh on each get().
 */
public final class DiscoverViewModelFactory implements c_2 {
    private final f_2 getItemListUseCase;
    private final f_2 getOutfitGenders;
    private final f_2 renleriaPreferences;
    private final f_2 userCardDelegate;
    private final f_2 optionController;
    private final f_2 remoteConfigDataManager;

    /**
     * The parameter order must match newInstance and the DiscoverViewModel constructor; all six
     * share one declared type, so a swap still compiles.
     */
    private DiscoverViewModelFactory(
            f_2 getItemListUseCase,
            f_2 getOutfitGenders,
            f_2 renleriaPreferences,
            f_2 userCardDelegate,
            f_2 optionController,
            f_2 remoteConfigDataManager) {
        this.getItemListUseCase = getItemListUseCase;
        this.getOutfitGenders = getOutfitGenders;
        this.renleriaPreferences = renleriaPreferences;
        this.userCardDelegate = userCardDelegate;
        this.optionController = optionController;
        this.remoteConfigDataManager = remoteConfigDataManager;
    }

    public static DiscoverViewModelFactory create(
            f_2 getItemListUseCase,
            f_2 getOutfitGenders,
            f_2 renleriaPreferences,
            f_2 userCardDelegate,
            f_2 optionController,
            f_2 remoteConfigDataManager) {
        return new DiscoverViewModelFactory(getItemListUseCase, getOutfitGenders, renleriaPreferences, userCardDelegate, optionController, remoteConfigDataManager);
    }

    /**
     * Builds the view model directly from already-resolved dependencies, skipping the providers.
     */
    public static DiscoverViewModel newInstance(
            GetItemListUseCase getItemListUseCase,
            GetOutfitGenders getOutfitGenders,
            PreferenceStorage renleriaPreferences,
            UserCardDelegate userCardDelegate,
            OptionController optionController,
            RemoteConfigDataManager remoteConfigDataManager
    ) {
        return new DiscoverViewModel(getItemListUseCase, getOutfitGenders, renleriaPreferences, userCardDelegate, optionController, remoteConfigDataManager);
    }

    /**
     * Each cast fails at runtime if its provider yields the wrong type; the provider order must
     * stay aligned with newInstance.
     */
    @Override
    public DiscoverViewModel get() {
        return newInstance(
                (GetItemListUseCase) getItemListUseCase.get(),
                (GetOutfitGenders) getOutfitGenders.get(),
                (PreferenceStorage) renleriaPreferences.get(),
                (UserCardDelegate) userCardDelegate.get(),
                (OptionController) optionController.get(),
                (RemoteConfigDataManager) remoteConfigDataManager.get()
        );
    }
}
