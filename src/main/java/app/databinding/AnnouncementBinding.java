/*
 * Binds the announcement layout, which has no data variables. It finds six views by id, hands them
 * to the superclass constructor and keeps the root as a FrameLayout. Every executeBindings pass
 * only clears the dirty flags, so the binding's real work is locating views and marking itself
 * dirty once through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AnnouncementBinding extends FragmentNotificationAnnouncementBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
     * the root, so the ids take slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fastretailing.renleria.R.id.announcement, 1);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.swipeRefreshContainer, 2);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.recyclerView, 3);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.announcementUnreadChip, 4);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.snackBarAnchorView, 5);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.dropInsSuccessAnchorView, 6);
    }
    // views
    private final android.widget.FrameLayout frameLayout;

    // runtime
    private long mDirtyFlags = -1L;

    public AnnouncementBinding(DataBindingComponent bindingComponent, View root) {
        // The count 7 covers slot 0 plus the six mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AnnouncementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order (slot 6
        // comes before slot 5), so each cast must stay paired with its parameter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.chip.Chip) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // Ties this binding to the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value marks pending work; no single bit is tested anywhere.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
