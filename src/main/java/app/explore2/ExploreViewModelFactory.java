/*
 * Dagger factory that creates an ExploreViewModel from four providers. create() stores them, get()
 * pulls one value from each and casts it to the expected type, and newInstance calls the
 * constructor with those values in the same order.
 */
package app.explore2;

import com.dorritor.circle.architecture.domain.usecases.ootd.GetWeathersUseCase;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import com.dorritor.circle.architecture.domain.usecases.preference.GetOutfitFilterGendersPrefUseCase;
import com.dorritor.circle.architecture.data.share.OOTDSyncDelegate;

import com.dorritor.circle.architecture.ui.explore.ExploreViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExploreViewModelFactory implements Factory {
    /**
     * The providers are raw, so their value types are checked only by the casts in get().
     */
    private final Provider getWeathersUseCaseProvider;
    private final Provider preferenceStorageProvider;
    private final Provider ootdSyncDelegateProvider;
    private final Provider getOutfitFilterGendersPrefUseCaseProvider;

    @Override
    public ExploreViewModel get() {
        // Each call builds a new view model; a provider that yields the wrong type throws
        // ClassCastException here, and since arguments are evaluated left to right a failure skips
        // the remaining providers.
        return newInstance((GetWeathersUseCase) this.getWeathersUseCaseProvider.get(), (PreferenceStorage) this.preferenceStorageProvider.get(), (OOTDSyncDelegate) this.ootdSyncDelegateProvider.get(), (GetOutfitFilterGendersPrefUseCase) this.getOutfitFilterGendersPrefUseCaseProvider.get());
    }

    /**
     * Stores the providers without null checks; a null one fails on the first get().
     */
    private ExploreViewModelFactory(Provider getWeathersUseCaseProvider, Provider preferenceStorageProvider, Provider ootdSyncDelegateProvider, Provider getOutfitFilterGendersPrefUseCaseProvider) {
        this.getWeathersUseCaseProvider = getWeathersUseCaseProvider;
        this.preferenceStorageProvider = preferenceStorageProvider;
        this.ootdSyncDelegateProvider = ootdSyncDelegateProvider;
        this.getOutfitFilterGendersPrefUseCaseProvider = getOutfitFilterGendersPrefUseCaseProvider;
    }

    /**
     * The only way to build the factory from outside; arguments keep the constructor's order.
     */
    public static ExploreViewModelFactory create(Provider getWeathersUseCaseProvider, Provider preferenceStorageProvider, Provider ootdSyncDelegateProvider, Provider getOutfitFilterGendersPrefUseCaseProvider) {
        return new ExploreViewModelFactory(getWeathersUseCaseProvider, preferenceStorageProvider, ootdSyncDelegateProvider, getOutfitFilterGendersPrefUseCaseProvider);
    }

    /**
     * Each parameter is named after its type; the types show what is passed in each
     * position.
     */
    public static ExploreViewModel newInstance(GetWeathersUseCase getWeathersUseCase, PreferenceStorage preferenceStorage, OOTDSyncDelegate ootdSyncDelegate, GetOutfitFilterGendersPrefUseCase getOutfitFilterGendersPrefUseCase) {
        return new ExploreViewModel(getWeathersUseCase, preferenceStorage, ootdSyncDelegate, getOutfitFilterGendersPrefUseCase);
    }
}
