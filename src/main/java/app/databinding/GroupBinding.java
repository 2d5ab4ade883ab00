/*
 * Binds a layout that has several top-level views instead of one, and it has no variables. The
 * constructor maps all roots into four slots and passes the first root, together with the mapped
 * views, to the superclass. It then clears the views' tags and schedules a first pass, and that
 * pass only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GroupBinding extends GroupedItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public GroupBinding(DataBindingComponent bindingComponent, View[] roots) {
        // Four slots: index 0 holds a Group and indices 1 to 3 hold plain views. roots must
        // contain at least one view, because roots[0] is read next.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private GroupBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (View) bindings[2]
            , (View) bindings[3]
            , (Group) bindings[0]
            , (View) bindings[1]
            );
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        this.group.setTag(null);
        this.dividerView.setTag(null);
        // Tags every root with this binding, not just the first one.
        setRootTag(roots);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;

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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
