/*
 * Binds the fragment_ootd_base layout, with the root ConstraintLayout in slot 0 and the id-mapped
 * RecyclerView in slot 1. The layout has no variables or observed fields, so setVariable always
 * reports false and onFieldChange ignores changes. Each binding pass merely clears the dirty flag
 * that invalidateAll set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fastretailing.renleria.R;

public class OotdBaseFragmentBindingImpl extends OotdBaseFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Dirty Notifier
    private long mDirtyFlags = -1L;

    // Constructor


    public OotdBaseFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private OotdBaseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root ConstraintLayout gets its tag cleared and is linked to this binding by
        // setRootTag; the RecyclerView was found by id, so its tag is left alone.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate target/s and set dirty flags
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id, known or not, leaves the binding unchanged and yields false.
        boolean variableSet = false;
            return variableSet;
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
        // Once the flags are cleared, hasPendingBindings returns false until invalidateAll sets
        // bit 0x1 again.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
