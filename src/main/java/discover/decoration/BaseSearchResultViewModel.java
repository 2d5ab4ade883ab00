/*
 * Base for search result view models: it owns the LiveData streams a screen observes and leaves
 * binding, search, sorting, filter clearing and page loading to subclasses. Subclasses publish
 * through the protected mutable getters, and screens read the public LiveData getters. Two trigger
 * streams have no protected getter and are fed only by requestRefresh and requestNextPage. Those
 * two methods use MutableLiveData.setValue, so they must be called on the main thread.
 */
package discover.decoration;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.common.Event;

import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchSorting;

import kotlin.Unit;

/**
 * Each stream is exposed twice: as MutableLiveData to subclasses and as LiveData publicly, and both refer to the
 * same object.
 */
public abstract class BaseSearchResultViewModel extends ViewModel {

    private final MutableLiveData pagingLiveDataMutable = new MutableLiveData();
    protected final MutableLiveData getPagingLiveDataMutable() {
        return this.pagingLiveDataMutable;
    }
    /**
     * Returns the paging stream, not a tab stream; subclasses write it through
     * getPagingLiveDataMutable.
     */
    public final LiveData getSelectedTab() {
        return this.pagingLiveDataMutable;
    }

    private final MutableLiveData hasNextPageLiveDataMutable = new MutableLiveData();
    protected final MutableLiveData getHasNextPageLiveDataMutable() {
        return this.hasNextPageLiveDataMutable;
    }
    /**
     * This returns the same object as
     * getHasNextPageLiveDataMutable.
     */
    public final LiveData getHasNextPage() {
        return this.hasNextPageLiveDataMutable;
    }

    private final MutableLiveData refreshLiveDataMutable = new MutableLiveData();
    protected final MutableLiveData getRefreshLiveDataMutable() {
        return this.refreshLiveDataMutable;
    }
    /**
     * Returns the refresh stream that subclasses write through getRefreshLiveDataMutable.
     */
    public final LiveData getSortingSelection() {
        return this.refreshLiveDataMutable;
    }

    private final MutableLiveData refreshTrigger = new MutableLiveData();
    /**
     * Returns refreshTrigger, which only requestRefresh writes.
     */
    public final LiveData getSearchBoxClick() {
        return refreshTrigger;
    }

    private final MutableLiveData filterLiveDataMutable = new MutableLiveData();
    protected final MutableLiveData getFilterLiveDataMutable() {
        return this.filterLiveDataMutable;
    }
    /**
     * Returns the filter stream that subclasses write through getFilterLiveDataMutable.
     */
    public final LiveData getSortingOptions() {
        return this.filterLiveDataMutable;
    }

    private final MutableLiveData nextPageTrigger = new MutableLiveData();
    /**
     * Returns nextPageTrigger, which only requestNextPage writes.
     */
    public final LiveData getPostNowClicked() {
        return nextPageTrigger;
    }

    // Only reachable by subclasses; no public getter.
    private final MutableLiveData stateLiveDataMutable = new MutableLiveData();
    protected final MutableLiveData getStateLiveDataMutable() {
        return this.stateLiveDataMutable;
    }

    private final MutableLiveData sortingLiveDataMutable = new MutableLiveData();
    protected final MutableLiveData getSortingLiveDataMutable() {
        return this.sortingLiveDataMutable;
    }
    public final LiveData getSortingChanged() {
        return this.sortingLiveDataMutable;
    }

    /**
     * Like the state stream, this one has no public getter.
     */
    private final MutableLiveData selectedItemsLiveDataMutable = new MutableLiveData();
    protected final MutableLiveData getSelectedItemsLiveDataMutable() {
        return this.selectedItemsLiveDataMutable;
    }

    public abstract void bindRecyclerView(RecyclerView recyclerView, AnalyticsHelper analyticsHelper);

    public final void requestRefresh() {
        // Each call sets a fresh Event around Unit, so active observers are notified once per
        // request even though the payload never changes.
        this.refreshTrigger.setValue(new Event(Unit.INSTANCE));
    }

    public abstract void clearFilters();

    public final void requestNextPage() {
        this.nextPageTrigger.setValue(new Event(Unit.INSTANCE));
    }

    /**
     * query, page and refresh are boxed types, so implementations may receive null for any of
     * them.
     */
    public abstract void applySearch(String query, Integer page, Boolean refresh);

    public abstract void applySorting(SearchSorting sorting);

    public abstract void loadPage(int page);
}
