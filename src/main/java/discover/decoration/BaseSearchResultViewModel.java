package discover.decoration;

import androidx.lifecycle.A_2;
import androidx.lifecycle.E_2;
import androidx.lifecycle.e0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.architecture.analytics.AnalyticsHelper;
import com.dorritor.circle.architecture.common.Event;

import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchSorting;

import kotlin.Unit;

/**
 * Each stream is exposed twice: as E_2 to subclasses and as A_2 publicly, and both refer to the
 * same object.
 */
public abstract class BaseSearchResultViewModel extends e0_2 {

    private final E_2 pagingLiveDataMutable = new E_2();
    protected final E_2 getPagingLiveDataMutable() {
        return this.pagingLiveDataMutable;
    }
    public final A_2 getPagingLiveData() {
        return this.pagingLiveDataMutable;
    }

    private final E_2 loadingLiveDataMutable = new E_2();
    protected final E_2 getLoadingLiveDataMutable() {
        return this.loadingLiveDataMutable;
    }
    /**
     * The public name does not match the field name; this returns the same object as
     * getLoadingLiveDataMutable.
     */
    public final A_2 getHasNextPage() {
        return this.loadingLiveDataMutable;
    }

    private final E_2 refreshLiveDataMutable = new E_2();
    protected final E_2 getRefreshLiveDataMutable() {
        return this.refreshLiveDataMutable;
    }
    public final A_2 getRefreshLiveData() {
        return this.refreshLiveDataMutable;
    }

    /**
     * Subclasses have no getter for this field, so only requestRefresh writes to it.
     */
    private final E_2 refreshTrigger = new E_2();
    /**
     * This returns the refresh trigger itself, so observers see the Events produced by
     * requestRefresh.
     */
    public final A_2 getErrorLiveData() {
        return refreshTrigger;
    }

    private final E_2 filterLiveDataMutable = new E_2();
    protected final E_2 getFilterLiveDataMutable() {
        return this.filterLiveDataMutable;
    }
    public final A_2 getEmptyLiveData() {
        return this.filterLiveDataMutable;
    }

    /**
     * Subclasses have no getter for this field, so only requestNextPage writes to it.
     */
    private final E_2 nextPageTrigger = new E_2();
    /**
     * This returns the object that requestNextPage writes to.
     */
    public final A_2 getItemsLiveData() {
        return nextPageTrigger;
    }

    // Only reachable by subclasses; no public getter.
    private final E_2 stateLiveDataMutable = new E_2();
    protected final E_2 getStateLiveDataMutable() {
        return this.stateLiveDataMutable;
    }

    private final E_2 sortingLiveDataMutable = new E_2();
    protected final E_2 getSortingLiveDataMutable() {
        return this.sortingLiveDataMutable;
    }
    public final A_2 getSortingLiveData() {
        return this.sortingLiveDataMutable;
    }

    public abstract void bindRecyclerView(RecyclerView recyclerView, AnalyticsHelper analyticsHelper);

    /**
     * A fresh Event is created on every call, so repeated refresh requests are not merged.
     */
    public final void requestRefresh() {
        this.refreshTrigger.o(new Event(Unit.a));
    }

    public abstract void clearFilters();

    /**
     * A fresh Event is created on every call, so each request is a separate value.
     */
    public final void requestNextPage() {
        this.nextPageTrigger.o(new Event(Unit.a));
    }

    /**
     * The page and refresh parameters are boxed, so implementations must handle null for them.
     */
    public abstract void applySearch(String query, Integer page, Boolean refresh);

    public abstract void applySorting(SearchSorting sorting);

    public abstract void loadPage(int page);
}
