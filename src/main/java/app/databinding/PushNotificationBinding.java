/*
 * Binds a push notification prompt layout. Four child views found by id and the root are cast into
 * the base class fields. No variables are bound, so the only state is a flag for the pending pass:
 * invalidateAll sets it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class PushNotificationBinding extends PushNotificationBaseBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Slots 1 to 4 come from these ids and slot 0 is the root; the constructor passes them as
     * slots 0, 3, 2, 4, 1 to match the base's parameter types ConstraintLayout, ImageView and
     * three TextViews.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.tv_description, 2);
        viewsWithIds.put(R.id.iv_push_notification, 3);
        viewsWithIds.put(R.id.tv_got_it, 4);
    }

    /**
     * The value -1 reads as pending until the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;

    public PushNotificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private PushNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1]
        );
        // rootLayout is the base field holding slot 0; its binding tag is cleared, and setRootTag
        // then attaches this binding to the root view.
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object vm, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
