/*
 * Concrete binding that finds the bottom sheet's button, des and title views and hands them to
 * DialogBinding2. Nothing is bound, so its rebind cycle only sets and clears one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fastretailing.renleria.R;

/**
 * Binding for the fragment_push_notification_kr_bottom_sheet layout: its button, label (the hint with the date) and
 * value (the state's title), as {@link DialogBinding2} names them. The layout binds no expressions; the screen fills the views.
 */
public class HintDialogBinding extends DialogBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.des, 2);
        // With the root in slot 0, these three ids take slots 1 to 3 of the 4 slots mapBindings
        // fills.
        sViewsWithIds.put(R.id.title, 3);
    }

    private long mDirtyFlags = -1;

    public HintDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HintDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views pass in slot order: button, then des, then title; localFieldCount 0 means no
        // observed fields.
        super(bindingComponent, root, 0, (Button) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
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
            // Clearing the flag is the whole bind; hasPendingBindings turns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
