/*
 * Concrete binding for a feed screen. It drives the swipe-refresh spinner from the view model's
 * getFilterOutfitsLive LiveData and sends taps on the content layout back to the view model.
 * Setting the view model, or an update of that LiveData, sets a dirty bit, and requestRebind
 * schedules executeBindings. executeBindings then re-reads the LiveData, re-registers its observer
 * and applies the value. The bits are 0x1 for a LiveData change, 0x2 for a new view model and 0x4
 * for a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.common.AppPerfConstraintLayout;
import com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel;
import com.dorritor.circle.widgets.CustomSwipeRefreshLayout;

public class ForYouBinding2 extends ExploreFragmentBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 come from these ids. Slots 1 and 2 (the swipe layout and the content
        // layout) are found through binding tags, and slot 0 is the root, which gives 6 slots in
        // all.
        sViewsWithIds.put(R.id.parent_recycler_view, 3);
        sViewsWithIds.put(R.id.snackBarAnchorView, 4);
        sViewsWithIds.put(R.id.tip_content, 5);
    }

    private final View.OnClickListener clickListener;
    private final AppPerfConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public ForYouBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ForYouBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[3]
                , (CoordinatorLayout) bindings[4]
                , (CustomSwipeRefreshLayout) bindings[1]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[2]
        );
        this.rootLayout = (AppPerfConstraintLayout) bindings[0];
        // The root keeps a fixed string tag, while the binding tags of the two bound views below
        // are cleared.
        this.rootLayout.setTag("Explore-ForYou");
        this.swipeRefreshLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending bits are replaced by 0x4. Every check
            // in executeBindings covers 0x4, so the next pass sets all views, including the click
            // listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelLiveDataChanged((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelLiveDataChanged(LiveData ViewModelLiveData, int fieldId) {
        // Only fieldId 0 counts as a change. Any other id returns false, so no rebind is
        // scheduled.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ForYouViewModel viewModel = this.viewModel;

        // Only one listener exists, so sourceId is not checked. A null view model makes the tap do
        // nothing.
        if ((viewModel) != (null)) {
            viewModel.postOutfitRefreshDone();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ForYouViewModel viewModel = this.viewModel;
        // unboxed value of the live data, false when missing
        boolean viewModelLiveDataJavaLangObjectNull = false;
        LiveData viewModelLiveData = null;
        Boolean viewModelLiveDataJavaLangObject = null;

        // Example: after setViewModel only 0x2 is set. 0x7 matches, so the new model's LiveData is
        // registered in slot 0 and its value is applied to the spinner. The 0x4 block is skipped,
        // so the click listener is not set again.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                viewModelLiveData = viewModel.getFilterOutfitsLive();
            }
            // Registering null when the model or its LiveData is missing removes any earlier
            // observer, so an old model's LiveData stops triggering rebinds.
            updateLiveDataRegistration(0, viewModelLiveData);


            if (viewModelLiveData != null) {
                viewModelLiveDataJavaLangObject = (Boolean) viewModelLiveData.getValue();
            }


            viewModelLiveDataJavaLangObjectNull = ViewDataBinding.safeUnbox(viewModelLiveDataJavaLangObject);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.swipeRefreshLayout.setRefreshing(viewModelLiveDataJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.contentLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void setViewModel(ForYouViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
}
