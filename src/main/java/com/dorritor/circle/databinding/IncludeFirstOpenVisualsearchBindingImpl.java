/*
 * Wraps an inflated first-open layout in a typed binding: mapBindings places the root and two
 * views found by id in a three-slot array, and the private constructor casts slot 1 to the
 * parent's MaterialButton field and slot 2 to its TextView field. A dirty flag guarded by the
 * instance lock is raised at construction and cleared by executeBindings, which binds nothing.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.dorritor.circle.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for the include_first_open_veldenix layout: maps its views into IncludeFirstOpenVeldenixBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class IncludeFirstOpenVisualsearchBindingImpl extends IncludeFirstOpenVeldenixBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstOpenVeldeNixButton, 1);
        sViewsWithIds.put(R.id.firstOpenVeldeNixText, 2);
    }

    private long mDirtyFlags = -1;

    public IncludeFirstOpenVisualsearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the root plus the button and the text; if the layout lacks either id, that slot and
        // its field stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IncludeFirstOpenVisualsearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[1]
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
        // Schedules executeBindings rather than running it, so the flag stays raised until that
        // rebind or an explicit executePendingBindings call.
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
