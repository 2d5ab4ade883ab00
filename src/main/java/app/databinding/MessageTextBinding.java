/*
 * Binds a layout whose one variable, badgeCount, is shown as text. mapBindings fills three slots
 * with the root, a tagged TextView at 1 and an id'd TextView at 2. setBadgeCount marks bit 0x1 and
 * invalidateAll marks bit 0x2. executeBindings copies and clears the flags and, when either bit is
 * set, writes the unboxed count into subtitleText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fastretailing.renleria.R;

public class MessageTextBinding extends BadgeTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only slot 2 is found by id; slot 1 is located through its binding tag.
        viewsWithIds.put(R.id.message, 2);
    }

    public MessageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private MessageTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Cleared like the root's tag, so the view no longer carries the marker mapBindings used.
        subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        long dirtyFlags = 0;
        // The copy-and-clear runs under the monitor, so a bit set by a concurrent setter is kept
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer badgeCount = this.badgeCount;

        int badgeCountValue = 0;

        // A null count unboxes to 0, so the text reads "0"; setBadgeCount(5) followed by a rebind
        // shows "5".
        if ((dirtyFlags & 0x3L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(badgeCount)
                badgeCountValue = androidx.databinding.ViewDataBinding.safeUnbox(badgeCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The count is written as text, since setText(int) would take it as a string resource id.
            this.subtitleText.setText(java.lang.String.valueOf(badgeCountValue));
        }
    }

    @Override
    public void setBadgeCount(java.lang.Integer BadgeCount) {

        this.badgeCount = BadgeCount;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers hear of the change at once, while the text only updates when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(137);
        super.requestRebind();
    }

}
