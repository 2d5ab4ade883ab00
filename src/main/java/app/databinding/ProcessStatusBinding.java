/*
 * Wires a status screen's views (process image, toolbar, progress bar, labels, error icon, title,
 * description and action button) into ToolbarProgressBinding, with nothing bound by expression.
 * The constructor maps nine slots, passes the eight id-tagged views up, clears the root's tag,
 * records this binding on the root and schedules a first rebind. That rebind only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class ProcessStatusBinding extends ToolbarProgressBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id's value is its slot in the mapped array. The root holds slot 0, so the array
        // size passed to mapBindings is 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.process_image, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.process_label, 4);
        sViewsWithIds.put(R.id.error_icon, 5);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.title, 6);
        sViewsWithIds.put(R.id.description, 7);
        sViewsWithIds.put(R.id.action_button, 8);
    }
    // views
    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public ProcessStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ProcessStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (slots 8, 7, 5, 1, 4, 3, 6, 2). Three of
        // them are TextViews, so a wrong index among them would not be caught at compile time or
        // by the casts.
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (TextView) bindings[7]
            , (AppCompatImageButton) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[4]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[6]
            , (Toolbar) bindings[2]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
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
        // With a local field count of 0, there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
