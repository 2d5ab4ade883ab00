/*
 * Each get() builds a new ItemSearchResultViewModel from an ItemSearchUseCase and an
 * ItemCardDelegate taken from two raw providers. create stores the providers, and newInstance
 * calls the constructor directly.
 */
package discover.decoration;

import app.item.search.ItemSearchUseCase;
import com.dorritor.circle.architecture.widget.itemcard.ItemCardDelegate;

import com.dorritor.circle.architecture.ui.search.result.ItemSearchResultViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchResultViewModelFactory implements Factory {
    private final Provider itemSearchUseCase;
    private final Provider itemCardDelegate;

    private SearchResultViewModelFactory(Provider itemSearchUseCase, Provider itemCardDelegate) {
        this.itemSearchUseCase = itemSearchUseCase;
        this.itemCardDelegate = itemCardDelegate;
    }

    public static SearchResultViewModelFactory create(Provider itemSearchUseCase, Provider itemCardDelegate) {
        return new SearchResultViewModelFactory(itemSearchUseCase, itemCardDelegate);
    }

    public static ItemSearchResultViewModel newInstance(ItemSearchUseCase itemSearchUseCase, ItemCardDelegate itemCardDelegate) {
        return new ItemSearchResultViewModel(itemSearchUseCase, itemCardDelegate);
    }

    @Override
    public ItemSearchResultViewModel get() {
        // Both casts fail at runtime if a provider returns another type; the providers are called
        // in constructor order.
        return newInstance((ItemSearchUseCase) itemSearchUseCase.get(), (ItemCardDelegate) itemCardDelegate.get());
    }
}
