/*
 * Maps a measurement row into ItemMeasurementBinding, passing the root itself as the row's
 * ConstraintLayout along with the name and the selected icon. The rebind cycle here only sets and
 * clears the dirty flag.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;

/**
 * Binding for the item_measurement layout: maps its views into ItemMeasurementBinding (by id or binding tag). The layout
 * binds no expressions; the screen fills the views itself.
 */
public class ItemMeasurementBindingImpl extends ItemMeasurementBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Two id entries, for slots 1 and 2; the root needs no entry, since it takes index 0 from
        // its layout tag.
        sViewsWithIds.put(R.id.measurement_name, 1);
        sViewsWithIds.put(R.id.selected_icon, 2);
    }

    private long mDirtyFlags = -1;

    public ItemMeasurementBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemMeasurementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root, so the parent's ConstraintLayout field is the same view as the
        // binding's root.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind.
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
