/*
 * Binding for a layout that has no binding expressions. The constructor maps the views, takes the
 * view with id fragment_get_start as the inherited container and clears the tags it used. It then
 * marks the whole binding dirty. Because executeBindings only resets the dirty flags, a rebind
 * just clears pending state and never touches a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class GetStartBinding extends AppComponent {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        // mapBindings puts the view with this id in slot 1, which the private constructor passes
        // on as the FrameLayout container; slot 0 is the root ConstraintLayout.
        VIEW_ID_MAP.put(R.id.fragment_get_start, 1);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs; invalidateAll then narrows it to 1.
     */
    private long dirtyFlags = -1;

    public GetStartBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, INCLUDES, VIEW_ID_MAP));
    }

    private GetStartBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (FrameLayout) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses; with no variables or observed fields, it
            // only signals that a rebind is pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so clearing the flags is enough to make hasPendingBindings
            // return false afterwards.
            this.dirtyFlags = 0;
        }
    }
}
