/*
 * Dagger factory for TipsListViewModel. create stores four providers, and each get call asks every
 * provider for its value and casts them to the use case, preference storage, card delegate and
 * sync delegate types, in that order. It then passes them to newInstance, which calls the view
 * model constructor. newInstance can also be called directly when the dependencies are already at
 * hand.
 */
package app.tips;

import com.dorritor.circle.architecture.domain.usecases.tipslist.GetTipsListUseCase;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import app.tips2.TipsCardDelegate;

import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for TipsListViewModel; the provider field names match the types they
 * are cast to in get.
 */
public final class TipsPresenterFactory implements Factory {
    /**
     * The providers are raw, so their values are type-checked only by the casts in get; fields
     * follow the constructor's parameter order.
     */
    private final Provider getTipsListUseCaseProvider;
    private final Provider renleriaPreferencesProvider;
    private final Provider tipsCardDelegateProvider;
    private final Provider deleteOutfitDataSyncDelegateProvider;

    /**
     * The constructor is private, so callers outside the class obtain a factory through create.
     */
    private TipsPresenterFactory(Provider getTipsListUseCaseProvider, Provider renleriaPreferencesProvider, Provider tipsCardDelegateProvider, Provider deleteOutfitDataSyncDelegateProvider) {
        this.getTipsListUseCaseProvider = getTipsListUseCaseProvider;
        this.renleriaPreferencesProvider = renleriaPreferencesProvider;
        this.tipsCardDelegateProvider = tipsCardDelegateProvider;
        this.deleteOutfitDataSyncDelegateProvider = deleteOutfitDataSyncDelegateProvider;
    }

    public static TipsPresenterFactory create(Provider getTipsListUseCaseProvider, Provider renleriaPreferencesProvider, Provider tipsCardDelegateProvider, Provider deleteOutfitDataSyncDelegateProvider) {
        return new TipsPresenterFactory(getTipsListUseCaseProvider, renleriaPreferencesProvider, tipsCardDelegateProvider, deleteOutfitDataSyncDelegateProvider);
    }

    /**
     * Argument order must match the TipsListViewModel constructor: use case, preferences, card
     * delegate, then sync delegate.
     */
    public static TipsListViewModel newInstance(GetTipsListUseCase getTipsListUseCase, PreferenceStorage renleriaPreferences, TipsCardDelegate tipsCardDelegate, DeleteOutfitDataSyncDelegate deleteOutfitDataSyncDelegate) {
        return new TipsListViewModel(getTipsListUseCase, renleriaPreferences, tipsCardDelegate, deleteOutfitDataSyncDelegate);
    }

    /**
     * Gets the tips list view model.
     *
     * @return the tips list view model
     */
    @Override
    public TipsListViewModel get() {
        // Providers are queried left to right, and a value of the wrong type throws
        // ClassCastException before any view model is built. For example, if the second provider
        // returned a use case, the PreferenceStorage cast would fail.
        return newInstance((GetTipsListUseCase) this.getTipsListUseCaseProvider.get(), (PreferenceStorage) this.renleriaPreferencesProvider.get(), (TipsCardDelegate) this.tipsCardDelegateProvider.get(), (DeleteOutfitDataSyncDelegate) this.deleteOutfitDataSyncDelegateProvider.get());
    }
}
