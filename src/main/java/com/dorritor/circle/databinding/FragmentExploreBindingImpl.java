/*
 * Connects a ForYouViewModel to the explore screen. Its isTipTutorialShow ObservableBoolean sets
 * the tip container's visibility, its swipeRefreshing LiveData drives the refresh spinner, and
 * taps on the tip container call onTipTutorialClick. A new model, a change in either observed
 * value, or invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then
 * re-reads only what the set bits require, re-registers observers on the current objects at slots
 * 0 and 1, and applies the results. onFieldChange maps those two slots back to their dirty bits.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorritor.circle.R;

public class FragmentExploreBindingImpl extends FragmentExploreBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 (swipeRefresh) and 2 (tipTutorialContainer) are not listed because they carry
        // bindings, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent_recycler_view, 3);
        sViewsWithIds.put(R.id.snackBarAnchorView, 4);
        sViewsWithIds.put(R.id.tip_content, 5);
    }
    @NonNull
    private final com.dorritor.circle.architecture.ui.common.AppPerfConstraintLayout mboundView0;
    /**
     * Click listener with source id 1. Its clicks come back through _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback84;

    public FragmentExploreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size, covering slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentExploreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for isTipTutorialShow and slot 1 for swipeRefreshing. These
        // match the ids passed to updateRegistration and updateLiveDataRegistration in
        // executeBindings.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (com.dorritor.circle.widgets.CustomSwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (com.dorritor.circle.architecture.ui.common.AppPerfConstraintLayout) bindings[0];
        this.mboundView0.setTag("Explore-ForYou");
        this.swipeRefresh.setTag(null);
        this.tipTutorialContainer.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first bind, driven by bit 0x8, has a listener to
        // attach.
        mCallback84 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 alone. Both masks 0xd and 0xe include 0x8, so a full refresh
     * recomputes visibility and refreshing and also attaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 151 is accepted, and it is routed to setViewModel; any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is in both 0xd and 0xe. A new model therefore re-reads both values and moves both
     * observers to the new model's objects. It does not reattach the click listener, which reads
     * mViewModel at click time anyway.
     */
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot the changed observable was registered under. A true result tells
     * the base class that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsTipTutorialShow((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelSwipeRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets bit 0x1. Any other fieldId is ignored.
     */
    private boolean onChangeViewModelIsTipTutorialShow(androidx.databinding.ObservableBoolean ViewModelIsTipTutorialShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule for the LiveData, setting bit 0x2.
     */
    private boolean onChangeViewModelSwipeRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSwipeRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass leads to another pass.
        long dirtyFlags = 0;
        int viewModelIsTipTutorialShowViewVISIBLEViewGONE = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel viewModel = mViewModel;
        boolean viewModelIsTipTutorialShowGet = false;
        boolean viewModelSwipeRefreshingBoolean = false;
        androidx.databinding.ObservableBoolean viewModelIsTipTutorialShow = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSwipeRefreshing = null;
        java.lang.Boolean viewModelSwipeRefreshingGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8. Visibility is recomputed after a tip flag change, a new
            // model or a full refresh. A LiveData change alone sets 0x2, and 0x2 & 0xd is 0, so
            // visibility is left as it is.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isTipTutorialShow
                        viewModelIsTipTutorialShow = viewModel.isTipTutorialShow();
                    }
                    // Runs even when the observable is null, which replaces whatever was
                    // registered at slot 0 before.
                    updateRegistration(0, viewModelIsTipTutorialShow);


                    if (viewModelIsTipTutorialShow != null) {
                        // read viewModel.isTipTutorialShow.get()
                        viewModelIsTipTutorialShowGet = viewModelIsTipTutorialShow.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsTipTutorialShowGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.isTipTutorialShow.get() ? View.VISIBLE : View.GONE
                viewModelIsTipTutorialShowViewVISIBLEViewGONE = ((viewModelIsTipTutorialShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2 | 0x4 | 0x8. Refreshing is re-read after a LiveData change, a new model
            // or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.swipeRefreshing
                        viewModelSwipeRefreshing = viewModel.getSwipeRefreshing();
                    }
                    // Like slot 0, slot 1 is re-registered every time this branch runs, including
                    // with null.
                    updateLiveDataRegistration(1, viewModelSwipeRefreshing);


                    if (viewModelSwipeRefreshing != null) {
                        // read viewModel.swipeRefreshing.getValue()
                        viewModelSwipeRefreshingGetValue = viewModelSwipeRefreshing.getValue();
                    }


                    // read safeUnbox(viewModel.swipeRefreshing.getValue())
                    viewModelSwipeRefreshingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSwipeRefreshingGetValue);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.swipeRefresh.setRefreshing(viewModelSwipeRefreshingBoolean);
        }
        // Only a full refresh sets 0x8, so the listener is attached by the first bind and after
        // each invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tipTutorialContainer.setOnClickListener(mCallback84);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.tipTutorialContainer.setVisibility(viewModelIsTipTutorialShowViewVISIBLEViewGONE);
        }
    }
    /**
     * sourceId is not checked because there is only one listener. mViewModel is read at tap time,
     * so a tap made before a model is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dorritor.circle.architecture.ui.explore.foryou.ForYouViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onTipTutorialClick();
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isTipTutorialShow
        flag 1 (0x2L): viewModel.swipeRefreshing
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isTipTutorialShow.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isTipTutorialShow.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
