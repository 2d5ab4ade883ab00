package app.tips;

import com.dorritor.circle.architecture.domain.usecases.tipslist.GetTipsListUseCase;

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;

import app.tips2.TipsCardDelegate;

import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Injection factory for TipsListViewModel; the provider field names do not match the types they
 * are cast to in get.
 */
public final class TipsPresenterFactory implements Factory {
    private final Provider needCSRFTokenUseCaseProvider;
    private final Provider renleriaPreferencesProvider;
    private final Provider indicatorOptionsProvider;
    private final Provider favoriteRepositoryProvider;

    private TipsPresenterFactory(Provider needCSRFTokenUseCaseProvider, Provider renleriaPreferencesProvider, Provider indicatorOptionsProvider, Provider favoriteRepositoryProvider) {
        this.needCSRFTokenUseCaseProvider = needCSRFTokenUseCaseProvider;
        this.renleriaPreferencesProvider = renleriaPreferencesProvider;
        this.indicatorOptionsProvider = indicatorOptionsProvider;
        this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    }

    public static TipsPresenterFactory create(Provider needCSRFTokenUseCaseProvider, Provider renleriaPreferencesProvider, Provider indicatorOptionsProvider, Provider favoriteRepositoryProvider) {
        return new TipsPresenterFactory(needCSRFTokenUseCaseProvider, renleriaPreferencesProvider, indicatorOptionsProvider, favoriteRepositoryProvider);
    }

    /**
     * Argument order must match the TipsListViewModel constructor: use case, preferences, card
     * delegate, closet controller.
     */
    public static TipsListViewModel newInstance(GetTipsListUseCase needCSRFTokenUseCase, PreferenceStorage renleriaPreferences, TipsCardDelegate indicatorOptions, DeleteOutfitDataSyncDelegate favoriteRepository) {
        return new TipsListViewModel(needCSRFTokenUseCase, renleriaPreferences, indicatorOptions, favoriteRepository);
    }

    /**
     * Gets the tips list view model.
     *
     * @return the tips list view model
     */
    @Override
    public TipsListViewModel get() {
        // Each provider is paired with the cast in the same position, so reordering the
        // constructor arguments or providers shifts every later value; each call builds a new view
        // model.
        return newInstance((GetTipsListUseCase) this.needCSRFTokenUseCaseProvider.get(), (PreferenceStorage) this.renleriaPreferencesProvider.get(), (TipsCardDelegate) this.indicatorOptionsProvider.get(), (DeleteOutfitDataSyncDelegate) this.favoriteRepositoryProvider.get());
    }
}
