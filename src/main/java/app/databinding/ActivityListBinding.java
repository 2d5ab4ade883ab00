/*
 * Connects a FrameLayout-rooted layout's five id-tagged views to the fields of
 * NotificationActivityBinding: a ConstraintLayout, a swipe-refresh container, a RecyclerView, a
 * chip and a CoordinatorLayout anchor. No expressions are bound. The constructor maps the view
 * tree once, hands the views up, tags the root with this binding and schedules a first pass. After
 * that, executeBindings only clears the dirty flags that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fastretailing.renleria.R;
import com.google.android.material.chip.Chip;

public class ActivityListBinding extends NotificationActivityBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the ids take slots 1 to 5 and the array needs six entries.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity, 1);
        sViewsWithIds.put(R.id.swipeRefreshContainer, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.activityUnreadChip, 4);
        sViewsWithIds.put(R.id.snackBarAnchorView, 5);
    }
    // views
    private final FrameLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public ActivityListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass parameter order, not in slot order: slots 1, 4, 3, 5,
        // then 2. A local field count of 0 means nothing is observed, and onFieldChange
        // accordingly returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (Chip) bindings[4]
            , (RecyclerView) bindings[3]
            , (CoordinatorLayout) bindings[5]
            , (SwipeRefreshLayout) bindings[2]
            );
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
