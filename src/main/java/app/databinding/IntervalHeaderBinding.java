/*
 * Binds a header layout made of a linear-layout root, a text view and an interval view, with no
 * bound values. The constructor maps three slots, keeps the root privately, clears its tag and
 * requests a first pass. executeBindings only resets the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IntervalHeaderBinding extends TextAndViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Slots 1 and 2 are found by id; slot 0 is the root linear layout, which is kept in the
        // private header field.
        viewIds.put(com.fastretailing.renleria.R.id.interval_view, 1);
        viewIds.put(com.fastretailing.renleria.R.id.header, 2);
    }
    @NonNull
    private final android.widget.LinearLayout header;

    private long mDirtyFlags = -1L;

    public IntervalHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private IntervalHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Assigned after super() because Java runs the parent constructor before the subclass can
        // set its own fields.
        this.header = (android.widget.LinearLayout) bindings[0];
        this.header.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks the first pending pass.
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
        // With nothing to set, executeBindings only clears the bits and so ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
