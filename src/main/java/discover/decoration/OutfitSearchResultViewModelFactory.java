package discover.decoration;

import app.factory.SearchOutfitUseCase;
import app.follow.DeleteOutfitUseCase;
import app.injection.usecases.OutfitCardView;
import com.dorritor.circle.architecture.domain.usecases.search.outfit.OutfitSearchUseCase;
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage;
import app.preference.usecase.GetPreferenceValue;
import app.viewmodel.ClosetController;

import com.dorritor.circle.architecture.ui.search.result.OutfitSearchResultViewModel;

import nc.c_2;
import nc.f_2;

/**
 * Each get() resolves all seven providers and builds a new OutfitSearchResultViewModel.
 */
public final class OutfitSearchResultViewModelFactory implements c_2 {
    private final f_2 outfitSearchUseCase;
    private final f_2 searchOutfitUseCase;
    private final f_2 getPreferenceValue;
    private final f_2 deleteOutfitUseCase;
    private final f_2 outfitCardView;
    private final f_2 renleriaPreferences;
    private final f_2 closetController;

    /**
     * All seven parameters share one declared type, so reordering them compiles but mismatches the
     * casts made in get().
     */
    private OutfitSearchResultViewModelFactory(f_2 outfitSearchUseCase, f_2 searchOutfitUseCase, f_2 getPreferenceValue, f_2 deleteOutfitUseCase, f_2 outfitCardView, f_2 renleriaPreferences, f_2 closetController) {
        this.outfitSearchUseCase = outfitSearchUseCase;
        this.searchOutfitUseCase = searchOutfitUseCase;
        this.getPreferenceValue = getPreferenceValue;
        this.deleteOutfitUseCase = deleteOutfitUseCase;
        this.outfitCardView = outfitCardView;
        this.renleriaPreferences = renleriaPreferences;
        this.closetController = closetController;
    }

    public static OutfitSearchResultViewModelFactory create(f_2 outfitSearchUseCase, f_2 searchOutfitUseCase, f_2 getPreferenceValue, f_2 deleteOutfitUseCase, f_2 outfitCardView, f_2 renleriaPreferences, f_2 closetController) {
        return new OutfitSearchResultViewModelFactory(outfitSearchUseCase, searchOutfitUseCase, getPreferenceValue, deleteOutfitUseCase, outfitCardView, renleriaPreferences, closetController);
    }

    /**
     * The argument order must match the OutfitSearchResultViewModel constructor exactly.
     */
    public static OutfitSearchResultViewModel newInstance(OutfitSearchUseCase outfitSearchUseCase, SearchOutfitUseCase searchOutfitUseCase, GetPreferenceValue getPreferenceValue, DeleteOutfitUseCase deleteOutfitUseCase, OutfitCardView outfitCardView, PreferenceStorage renleriaPreferences, ClosetController closetController) {
        return new OutfitSearchResultViewModel(outfitSearchUseCase, searchOutfitUseCase, getPreferenceValue, deleteOutfitUseCase, outfitCardView, renleriaPreferences, closetController);
    }

    /**
     * Every call resolves all seven providers again, and each cast fails at runtime if its
     * provider yields the wrong type.
     */
    @Override
    public OutfitSearchResultViewModel get() {
        return newInstance((OutfitSearchUseCase) outfitSearchUseCase.get(), (SearchOutfitUseCase) searchOutfitUseCase.get(), (GetPreferenceValue) getPreferenceValue.get(), (DeleteOutfitUseCase) deleteOutfitUseCase.get(), (OutfitCardView) outfitCardView.get(), (PreferenceStorage) renleriaPreferences.get(), (ClosetController) closetController.get());
    }
}
