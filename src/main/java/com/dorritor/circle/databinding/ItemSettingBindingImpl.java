/*
 * Wraps one settings row. mapBindings puts the root in slot 0, and sViewsWithIds places title,
 * value, account badge and divider in slots 1 to 4. The constructor passes all five to
 * ItemSettingBinding, with slot 0 as itemSetting. The binding then registers itself on the root
 * and marks itself dirty; executeBindings only clears that mark, as no view is bound here.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.fastretailing.renleria.R;

/**
 * Binding for the item_setting layout: maps the row (root), title, value, account badge and divider
 * by id. The layout binds no expressions; the adapter fills the views itself.
 */
public class ItemSettingBindingImpl extends ItemSettingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.value_text, 2);
        sViewsWithIds.put(R.id.account_info_view, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    private long mDirtyFlags = -1;

    public ItemSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four ids at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is both the layout root and the public itemSetting field, so the row view is
        // reachable through the binding.
        super(bindingComponent, root, 0, (View) bindings[0], (TextView) bindings[1], (TextView) bindings[2],
            (View) bindings[3], (View) bindings[4]);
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
