/*
 * Concrete binding over a ConstraintLayout root with a toolbar, a notification RecyclerView and a
 * ContentLoadingProgressBar. All three are located by id and passed to the superclass. No
 * variables are bound here. invalidateAll marks bit 0x2 and schedules a rebind, and
 * executeBindings only resets the mask.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NotificationListBindingImpl extends FragmentPushNotificationSettingBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 fix where mapBindings stores each view. The constructor then casts
        // bindings[3], [2] and [1] in the superclass's argument order.
        sViewsWithIds.put(com.fastretailing.renleria.R.id.tool_bar, 1);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.notification_recycler, 2);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.content_progress_bar, 3);
    }
    // views
    private final ConstraintLayout rootView;

    public NotificationListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 4 covers the root in slot 0 and the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotificationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar comes first, then the recycler and the toolbar, which is the reverse of
        // their slot numbers.
        super(bindingComponent, root, 0
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings runs, and no
            // executeBindings branch tests this bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no views to update, so the pass consists only of zeroing the mask.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
