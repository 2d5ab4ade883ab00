/*
 * Binds a feed screen whose only bound value is a pull-to-refresh label on an included toast
 * layout. mapBindings fills five slots: the root container at 0, the include at 1, and the
 * swipe-refresh, recycler and snackbar anchor views at 2 to 4 by id. A change reported by the
 * include or a full invalidation sets bits in mDirtyFlags. executeBindings sets the label only on
 * a full rebind and then always runs the include's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.data.entities.EmptyErrorCallback;

public class FeedRefreshBinding extends FeedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = 
            new ViewDataBinding.IncludedLayouts(5);

    static {
        // The toast include sits under the root (index 0) and takes slot 1, which is why
        // bindings[1] is cast to ListItemBinding.
        sIncludes.setIncludes(0, new String[]{"component_toast_layout"}, new int[]{1}, new int[]{R.layout.component_toast_layout});
    }

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.feed_recycler_view, 3);
        sViewsWithIds.put(R.id.snackBarAnchorView, 4);
    }

    /**
     * Bits are 0x1 for an include change and 0x4 for a full rebind; it starts with every bit set
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public FeedRefreshBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private FeedRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, for the included spacingDecoration;
        // onFieldChange relies on that id.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (ListItemBinding) bindings[1]
            , (CoordinatorLayout) bindings[4]
            , (SwipeRefreshLayout) bindings[2]
            );
        this.container.setTag(null);
        // Links the include to this binding; invalidateAll, hasPendingBindings and
        // setLifecycleOwner below also forward to it.
        setContainedBinding(spacingDecoration);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the full-rebind bit, and the include is
                // invalidated alongside.
                mDirtyFlags = 0x4L;
        }
        spacingDecoration.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout keeps this binding reported as pending.
        if (spacingDecoration.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included toast layout.
                return updateStatusFlag((ListItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean updateStatusFlag(ListItemBinding StatusFlag, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1. executeBindings never tests that bit on its own, so
            // such a change only leads to a pass that re-runs the include.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        spacingDecoration.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The label comes from a string resource that does not vary with any bound value, so it is
        // set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.spacingDecoration.setLabel(getRoot().getResources().getString(R.string.feed_toast_pullToRefresh));
        }
        // Runs after setLabel, so the include applies the new label in this same pass.
        ViewDataBinding.executeBindingsOn(spacingDecoration);
    }

    @Override
    public void setEmptyErrorCallback(@Nullable EmptyErrorCallback emptyErrorCallback) {
        // Only stores the callback: no dirty bit is set, no rebind is requested and
        // executeBindings does not read it.
        this.emptyErrorCallback = emptyErrorCallback;
    }
}
