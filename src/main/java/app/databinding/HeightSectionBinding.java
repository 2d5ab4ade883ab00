/*
 * Binds the height section layout. It passes a divider and two TextViews, found by id, to the
 * superclass and keeps the root ConstraintLayout itself. No variables are bound, so each pass only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class HeightSectionBinding extends DualTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // These ids map to slots 1 to 3; slot 0 is the root.
        viewIndexes.put(R.id.height_title, 1);
        viewIndexes.put(R.id.height_value, 2);
        viewIndexes.put(R.id.height_divider, 3);
    }

    private final ConstraintLayout constraintContainer;

    public HeightSectionBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 covers slots 0 to 3.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIndexes));
    }

    private HeightSectionBinding(DataBindingComponent bindingComponent,
                                 View root,
                                 Object[] bindings) {
        // The superclass takes the divider first, then the title and the value, so the slot order
        // here is 3, 1, 2.
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.constraintContainer = (ConstraintLayout) bindings[0];
        this.constraintContainer.setTag(null);


        setRootTag(root);

        invalidateAll();
    }

    /**
     * -1 keeps hasPendingBindings true from field initialization until invalidateAll sets 0x1.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // The pass has nothing to write to views; resetting the flags is what lets
        // hasPendingBindings return false.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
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
            // 0x1 is the full-rebind bit. It is never read except through hasPendingBindings().
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
