/*
 * Holds typed references to the manual tag layout's views and, on each rebind, applies three
 * stored values. The hide-divider flag sets the divider's visibility, the show-progress flag sets
 * progressBarLayout's, and the view model becomes the tag item's click target. Each setter stores
 * its value, sets bit 1 of mDirtyFlags under the lock and calls requestRebind. executeBindings
 * later clears the flag and writes the stored values to the views. Because the constructor calls
 * invalidateAll, the first rebind applies whatever values have been set by then.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixViewModel;

/**
 * Binding for the fragment_manual_tag layout: maps its views into FragmentSolmeRixBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class FragmentManualTagBindingImpl extends FragmentSolmeRixBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 6; slot 0 is the root.
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.lineView, 2);
        sViewsWithIds.put(R.id.progressBarLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.tagItem, 5);
        sViewsWithIds.put(R.id.anchorView, 6);
    }

    private long mDirtyFlags = -1;

    public FragmentManualTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the root slot plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentManualTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not id order: anchorView (slot 6)
        // comes first, then divider (1), lineView (2), progressBarLayout (3), recyclerView (4) and
        // tagItem (5).
        super(bindingComponent, root, 0
            , (View) bindings[6]
            , (View) bindings[1]
            , (View) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEditMode(boolean editMode) {
        // The value is stored before the flag is set, so the rebind that follows reads the new
        // value.
        this.mEditMode = editMode;
        synchronized (this) {
            // OR-ing keeps any bit already set. Every setter uses the same bit 1, so several
            // setter calls made before the rebind are applied together by one executeBindings.
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setHideDivider(boolean hideDivider) {
        this.mHideDivider = hideDivider;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setLoadingNeedBackground(boolean loadingNeedBackground) {
        this.mLoadingNeedBackground = loadingNeedBackground;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setShowProgressBar(boolean showProgressBar) {
        this.mShowProgressBar = showProgressBar;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(BaseSolmeRixViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the views are written, so a setter that runs during
            // these writes marks the binding dirty again and its value is not lost.
            mDirtyFlags = 0;
        }
        // For example, setHideDivider(true) followed by a rebind sets the divider to GONE, and
        // false restores VISIBLE. The progress layout on the next line works the other way round:
        // it is VISIBLE only while showProgressBar is true.
        divider.setVisibility(mHideDivider ? View.GONE : View.VISIBLE);
        progressBarLayout.setVisibility(mShowProgressBar ? View.VISIBLE : View.GONE);
        // The field is copied into a final local so the lambda keeps the model seen at this bind;
        // a later setViewModel takes effect only on the next rebind.
        final BaseSolmeRixViewModel viewModel = mViewModel;
        // A null model removes any earlier click listener instead of leaving a stale one attached
        // to tagItem.
        tagItem.setOnClickListener(viewModel == null ? null : v -> viewModel.tagItemOnClick());
    }
}
