/*
 * Builds an OutfitSearchResultViewModel from seven dependencies held as raw Providers. create
 * stores them, and each get() calls every provider, casts each result to the matching constructor
 * parameter type and passes them to newInstance. Nothing is cached, so each get() returns a new
 * view model. A provider of the wrong type is detected only when get() runs, by a
 * ClassCastException.
 */
package discover.decoration;

import app.factory.SearchOutfitUseCase;
import app.follow.DeleteOutfitUseCase;
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardViewModelDelegate;
import com.dorritor.circle.architecture.domain.usecases.search.outfit.OutfitSearchUseCase;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import com.dorritor.circle.architecture.domain.usecases.preference.GetAppRegionUseCase;
import com.dorritor.circle.architecture.data.share.DeleteOutfitDataSyncDelegate;

import com.dorritor.circle.architecture.ui.search.result.OutfitSearchResultViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OutfitSearchResultViewModelFactory implements Factory {
    private final Provider outfitSearchUseCase;
    /**
     * There are two search use cases of different types: outfitSearchUseCase must supply an
     * OutfitSearchUseCase, and searchOutfitUseCase an app.factory SearchOutfitUseCase. Swapping
     * their providers fails only at the casts in get().
     */
    private final Provider searchOutfitUseCase;
    /**
     * Despite its name, this provider must supply a GetAppRegionUseCase, as the cast in get()
     * shows.
     */
    private final Provider getPreferenceValue;
    /**
     * Must supply app.follow.DeleteOutfitUseCase, which is a different type from the
     * DeleteOutfitUseCase that DetailFactory builds, so a provider backed by that factory would
     * fail the cast.
     */
    private final Provider deleteOutfitUseCase;
    /**
     * Must supply an OutfitCardViewModelDelegate; closetController likewise must supply a
     * DeleteOutfitDataSyncDelegate.
     */
    private final Provider outfitCardView;
    private final Provider renleriaPreferences;
    private final Provider closetController;

    private OutfitSearchResultViewModelFactory(Provider outfitSearchUseCase, Provider searchOutfitUseCase, Provider getPreferenceValue, Provider deleteOutfitUseCase, Provider outfitCardView, Provider renleriaPreferences, Provider closetController) {
        this.outfitSearchUseCase = outfitSearchUseCase;
        this.searchOutfitUseCase = searchOutfitUseCase;
        this.getPreferenceValue = getPreferenceValue;
        this.deleteOutfitUseCase = deleteOutfitUseCase;
        this.outfitCardView = outfitCardView;
        this.renleriaPreferences = renleriaPreferences;
        this.closetController = closetController;
    }

    public static OutfitSearchResultViewModelFactory create(Provider outfitSearchUseCase, Provider searchOutfitUseCase, Provider getPreferenceValue, Provider deleteOutfitUseCase, Provider outfitCardView, Provider renleriaPreferences, Provider closetController) {
        return new OutfitSearchResultViewModelFactory(outfitSearchUseCase, searchOutfitUseCase, getPreferenceValue, deleteOutfitUseCase, outfitCardView, renleriaPreferences, closetController);
    }

    /**
     * Lets callers that already hold all seven dependencies build the view model without
     * providers; arguments follow the constructor's order.
     */
    public static OutfitSearchResultViewModel newInstance(OutfitSearchUseCase outfitSearchUseCase, SearchOutfitUseCase searchOutfitUseCase, GetAppRegionUseCase getPreferenceValue, DeleteOutfitUseCase deleteOutfitUseCase, OutfitCardViewModelDelegate outfitCardView, PreferenceStorage renleriaPreferences, DeleteOutfitDataSyncDelegate closetController) {
        return new OutfitSearchResultViewModel(outfitSearchUseCase, searchOutfitUseCase, getPreferenceValue, deleteOutfitUseCase, outfitCardView, renleriaPreferences, closetController);
    }

    @Override
    public OutfitSearchResultViewModel get() {
        // The providers are called in constructor order on every get(), so any side effects they
        // have repeat each time.
        return newInstance((OutfitSearchUseCase) outfitSearchUseCase.get(), (SearchOutfitUseCase) searchOutfitUseCase.get(), (GetAppRegionUseCase) getPreferenceValue.get(), (DeleteOutfitUseCase) deleteOutfitUseCase.get(), (OutfitCardViewModelDelegate) outfitCardView.get(), (PreferenceStorage) renleriaPreferences.get(), (DeleteOutfitDataSyncDelegate) closetController.get());
    }
}
