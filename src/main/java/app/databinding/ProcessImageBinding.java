/*
 * Binds an image-processing screen whose layout has no bound expressions. All nine views are found
 * by id and handed to the superclass as fields. Dirty tracking only serves the binding lifecycle:
 * invalidateAll sets one bit, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.google.android.material.button.MaterialButton;

public class ProcessImageBinding extends ToolbarActionsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The root takes slot 0 and each id below takes its own slot from 1 to 8, matching the casts
     * in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.process_image, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.process_label, 4);
        sViewsWithIds.put(R.id.error_icon, 5);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.title, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.action_button, 8);
    }

    /**
     * Only bit 0x1, the full-rebind flag, is ever set after construction.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;


    public ProcessImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));

    }

    private ProcessImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[8]
            , (TextView) bindings[7]
            , (AppCompatImageButton) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[6]
            , (Toolbar) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Makes hasPendingBindings report true until the first executeBindings pass runs.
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
        // No local fields were registered (0 was passed to super), so nothing is observed and this
        // always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, since no view here takes a bound value.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
