/*
 * Fills an ItemChangeLanguageBinding from an inflated item_change_language row. The public
 * constructor collects the views, and the private one hands them to the parent and tags the root.
 * After that, the dirty flag tracks whether a rebind is still owed.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.fastretailing.renleria.R;

/**
 * Binding for the item_change_language layout: maps the language name and the check mark by id.
 * The layout binds no expressions; the item fills the views itself.
 */
public class ItemChangeLanguageBindingImpl extends ItemChangeLanguageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.check, 2);
    }

    /**
     * Starts with every bit set, so the binding counts as pending before anything has run.
     */
    private long mDirtyFlags = -1;

    public ItemChangeLanguageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 is the root plus the two id-mapped views, which land at indexes 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemChangeLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2]);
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
            // Clearing the flag is all a rebind does here, so hasPendingBindings turns false
            // without touching any view.
            mDirtyFlags = 0;
        }
    }
}
