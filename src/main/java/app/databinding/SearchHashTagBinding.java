/*
 * Binds a layout that holds an app bar, an included header layout, a title, a label and a floating
 * action button. Setters for hasMore, category, keyword, isLoading and the view model OR their own
 * bits into dirtyFlags. executeBindings takes and clears those bits and updates each group of
 * views only when its property bit or the full-rebind bit 0x40 is set. Taps on the label and the
 * button reach the view model through ClickHandler source ids. The included header is invalidated,
 * polled, given the lifecycle owner and executed together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.dorritor.circle.architecture.ui.common.AppPerfConstraintLayout;
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchCategory;
import com.dorritor.circle.databinding.LayoutExploreForYouBinding;

import adapters.TextBindingAdapter;
import app.support.BindingAdapters;
import callback.ClickHandler;
import discover.decoration.BaseSearchResultViewModel;

public class SearchHashTagBinding extends FragmentSearchResultBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS;
    private final View.OnClickListener fabClickListener;
    /**
     * Bits are 1 for a header change, 2 for hasMore, 4 for the view model, 8 for category, 0x10
     * for keyword, 0x20 for isLoading and 0x40 for a full rebind.
     */
    private long dirtyFlags;
    private final TextView labelView;
    private final View.OnClickListener labelClickListener;
    private final TextView titleView;

    static {
        // The header layout is included inside view slot 1, and its binding goes to slot 5. The
        // toolbar and the recycler view have no expressions, so they are found by id and placed in
        // slots 6 and 7.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(1, new String[]{"layout_explore_for_you"}, new int[]{5}, new int[]{R.layout.layout_explore_for_you});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 6);
        VIEW_IDS.put(R.id.recyclerView, 7);
    }

    public SearchHashTagBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }

    private SearchHashTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one observed field, the included header, and casts the slots in the order the
        // superclass constructor takes them.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[1], (LayoutExploreForYouBinding) bindings[5],
            (AppPerfConstraintLayout) bindings[0], (ExtendedFloatingActionButton) bindings[4],
            (RecyclerView) bindings[7], (Toolbar) bindings[6]);
        this.dirtyFlags = -1;
        this.appBarLayout.setTag(null);
        // Makes this binding the header's container, so a rebind the header requests is scheduled
        // through this binding.
        setContainedBinding(this.searchHeader);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        this.fab.setTag(null);
        setRootTag(root);
        // Source id 1 is the label and source id 2 is the floating action button.
        this.labelClickListener = new ClickHandler(this, 1);
        this.fabClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks bit 1. Bit 1 is in none of the masks, so the pass it triggers only
     * executes the header's bindings.
     */
    private boolean onSearchChanged(LayoutExploreForYouBinding binding, int fieldId) {
        boolean handled = false;
        if(fieldId != 0) {
            return handled;
        }

        synchronized(this) {
            this.dirtyFlags |= 1;
        }

        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }

        // Also reports work pending when only the included header has work.
        if(this.searchHeader.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 64 is the full-rebind bit; it also gates the one-time click listener wiring in
            // executeBindings().
            this.dirtyFlags = 64;
        }

        this.searchHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                return this.onSearchChanged(((LayoutExploreForYouBinding) object), fieldId);
            }
        }

        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        switch(sourceId) {
            case 1: {
                if(this.viewModel != null) {
                    this.viewModel.requestRefresh();
                }

                return;
            }
            case 2: {
                if(this.viewModel != null) {
                    this.viewModel.requestNextPage();
                }

                return;
            }
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // The header gets the same lifecycle owner, so its bindings observe under the same
        // lifecycle as this one.
        super.setLifecycleOwner(owner);
        this.searchHeader.setLifecycleOwner(owner);
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Takes a snapshot of the bits and clears them under the lock, so changes made during this
        // pass set bits for the next pass.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The fields are copied to locals once, so the whole pass uses one set of values.
        Boolean hasMore = this.hasMore;
        SearchCategory category = this.category;
        String keyword = this.keyword;
        Boolean isLoading = this.isLoading;
        // Each mask is one property bit plus 0x40, so a setter refreshes only its own views while
        // a full rebind refreshes them all.
        long hasMoreFlags = 0x42L & flags;
        boolean showTitle;
        boolean showLabel;
        if(hasMoreFlags != 0L) {
            // A null hasMore counts as false, and the label is shown exactly when the title is
            // hidden. For example, hasMore true shows the title and hides the label.
            showTitle = androidx.databinding.ViewDataBinding.safeUnbox(hasMore);
            showLabel = androidx.databinding.ViewDataBinding.safeUnbox(!showTitle);
        }
        else {
            showTitle = false;
            showLabel = false;
        }

        long categoryFlags = 0x48L & flags;
        boolean notItem;
        int drawableRes;
        if(categoryFlags != 0L) {
            // A null category counts as not ITEM and gives drawable resource 0.
            notItem = category != SearchCategory.ITEM;
            drawableRes = category != null ? category.getDrawableRes() : 0;
        }
        else {
            drawableRes = 0;
            notItem = false;
        }

        long keywordFlags = 0x50L & flags;
        // The title is the resource string formatted with the keyword, and it is built only when
        // the keyword bit or the full-rebind bit is set.
        String title = keywordFlags != 0L
                ? this.titleView.getResources().getString(R.string.hastTagFragmentTvTitle, keyword) : null;
        long loadingFlags = flags & 0x60L;
        // A null isLoading is passed to setFabVisible as false.
        boolean showFab = loadingFlags != 0L ? androidx.databinding.ViewDataBinding.safeUnbox(isLoading) : false;
        if(categoryFlags != 0L) {
            this.searchHeader.setHasColorFilter(notItem);
            BindingAdapters.setDrawableRes(this.labelView, drawableRes);
        }

        if((flags & 0x40L) != 0L) {
            this.labelView.setOnClickListener(this.labelClickListener);
            this.fab.setOnClickListener(this.fabClickListener);
        }

        if(keywordFlags != 0L) {
            TextBindingAdapter.setText(this.labelView, keyword);
            TextBindingAdapter.setText(this.titleView, title);
        }

        if(hasMoreFlags != 0L) {
            BindingAdapters.setVisible(this.labelView, showLabel, null, null);
            BindingAdapters.setVisible(this.titleView, showTitle, null, null);
        }

        if(loadingFlags != 0L) {
            BindingAdapters.setFabVisible(this.fab, showFab, null);
        }

        // Runs the header's bindings after setHasColorFilter has been applied to it above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.searchHeader);
    }

    @Override
    public void setCategory(SearchCategory category) {
        this.category = category;
        synchronized(this) {
            this.dirtyFlags |= 8;
        }

        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setHasMore(Boolean hasMore) {
        this.hasMore = hasMore;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }

        this.notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(Boolean isLoading) {
        this.isLoading = isLoading;
        synchronized(this) {
            this.dirtyFlags |= 0x20;
        }

        this.notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        synchronized(this) {
            this.dirtyFlags |= 16;
        }

        this.notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public void setViewModel(BaseSearchResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 4 is used by no mask in executeBindings(); the view model is read only at click time, so
            // setting it triggers no view update.
            this.dirtyFlags |= 4;
        }

        this.notifyPropertyChanged(155);
        super.requestRebind();
    }
}
