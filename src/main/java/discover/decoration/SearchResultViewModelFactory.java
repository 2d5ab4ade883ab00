package discover.decoration;

import app.item.search.ItemSearchUseCase;
import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegate;

import com.dorritor.circle.architecture.ui.search.result.ItemSearchResultViewModel;

import nc.c_2;
import nc.f_2;

/**
 * Each get() resolves both providers and builds a new ItemSearchResultViewModel.
 */
public final class SearchResultViewModelFactory implements c_2 {
    private final f_2 itemSearchUseCase;
    private final f_2 itemCardDelegate;

    private SearchResultViewModelFactory(f_2 itemSearchUseCase, f_2 itemCardDelegate) {
        this.itemSearchUseCase = itemSearchUseCase;
        this.itemCardDelegate = itemCardDelegate;
    }

    public static SearchResultViewModelFactory create(f_2 itemSearchUseCase, f_2 itemCardDelegate) {
        return new SearchResultViewModelFactory(itemSearchUseCase, itemCardDelegate);
    }

    /**
     * The argument order matches the ItemSearchResultViewModel constructor.
     */
    public static ItemSearchResultViewModel newInstance(ItemSearchUseCase itemSearchUseCase, ItemCardDelegate itemCardDelegate) {
        return new ItemSearchResultViewModel(itemSearchUseCase, itemCardDelegate);
    }

    /**
     * The casts fail at runtime if a provider yields the wrong type; both providers are resolved
     * on every call.
     */
    @Override
    public ItemSearchResultViewModel get() {
        return newInstance((ItemSearchUseCase) itemSearchUseCase.get(), (ItemCardDelegate) itemCardDelegate.get());
    }
}
