/*
 * Applies the two location flags to the row. Each setter stores its value and calls invalidateAll,
 * which schedules executeBindings. That run reads both flags to set the address visibility and the
 * row's enabled state.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fastretailing.renleria.R;

/**
 * Binding for the item_change_location layout: maps its views into ItemChangeLocationBinding (by id) and
 * shows the address only when asked, enabled only for supported places.
 */
public class ItemChangeLocationBindingImpl extends ItemChangeLocationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids map to bindings-array slots 1 and 2, matching the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.clEditLocationParent, 1);
        sViewsWithIds.put(R.id.tvEditLocationAddress, 2);
    }

    /**
     * Dirty from the start, so the first rebind applies the flags even if no setter has run.
     */
    private long mDirtyFlags = -1;

    public ItemChangeLocationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemChangeLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[2]);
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
    public void setIsSupported(@Nullable Boolean isSupported) {
        // The value is not applied here; the view changes only when the scheduled rebind runs.
        mIsSupported = isSupported;
        invalidateAll();
    }

    @Override
    public void setShowLocationAddress(@Nullable Boolean showLocationAddress) {
        mShowLocationAddress = showLocationAddress;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Only Boolean.TRUE shows the address: TRUE gives VISIBLE, while FALSE or null gives GONE.
        tvEditLocationAddress.setVisibility(Boolean.TRUE.equals(mShowLocationAddress) ? View.VISIBLE : View.GONE);
        // Only an explicit FALSE disables the row; null or TRUE leaves it enabled.
        clEditLocationParent.setEnabled(!Boolean.FALSE.equals(mIsSupported));
    }
}
