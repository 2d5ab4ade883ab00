/*
 * Connects a layout holding a line view inside a ConstraintLayout container to BaseContentBinding,
 * with no variables or expressions. mapBindings fills two slots: the container at index 0 and the
 * id-mapped line view at index 1. The constructor passes both views to the base constructor. After
 * that, the binding only tracks a dirty flag that each pass clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fastretailing.renleria.R;

public class LineLayoutBindingImpl extends BaseContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 1);
    }

    // Dirty Notifier
    private long mDirtyFlags = -1L;

    // Constructor


    public LineLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LineLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // containerLayout is the root, so clearing its tag and calling setRootTag both act on the
        // same view; setRootTag makes the binding retrievable from that view.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // invalidate target/s and set dirty flags
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // General methods executing the binding. Mostly contains View binding expressions

    @Override
    protected void executeBindings() {
        // No expression exists, so a pass only resets the flag that invalidateAll set to 0x1.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
