/*
 * Builds the item detail binding by finding its four views by resource id and placing them in
 * slots 1 to 4, with the root frame layout in slot 0. With no variables and no observable fields,
 * binding does nothing beyond clearing dirty bits. executeBindings only resets mDirtyFlags, which
 * makes hasPendingBindings turn false after the first pass.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public class FragmentItemDetailNewBindingImpl extends FragmentItemDetailNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All four views are found by id, so none of them carries a binding tag to clear in the
        // constructor.
        sViewsWithIds.put(R.id.item_detail_recycler, 1);
        sViewsWithIds.put(R.id.toolBarBg, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.tvUndo, 4);
    }
    @NonNull
    private final com.dorritor.circle.architecture.ui.common.AppPerfFrameLayout mboundView0;

    public FragmentItemDetailNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array for slot 0, the root, plus the four id-mapped
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentItemDetailNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (com.dorritor.circle.architecture.ui.common.AppPerfFrameLayout) bindings[0];
        // The root's plain tag is set to the string ItemDetail instead of cleared, so code that
        // reads the root's tag sees that value.
        this.mboundView0.setTag("ItemDetail");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and ignores the value, since there are no variables to set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; clearing the bits is what ends the pending state reported
            // by hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
