/*
 * Binds a layout that has a root ConstraintLayout, one crop image view and no bindable variables.
 * The public constructor scans the root for two view slots. The private constructor passes slot 1
 * to the parent, keeps slot 0 and calls invalidateAll, which sets the single dirty bit and
 * requests a rebind. executeBindings has nothing to write into the views, so it only clears that
 * bit.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class CropImageBinding2 extends CropImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the crop view's id to slot 1 of the bindings array. Slot 0 is left for the root.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.cropImageView, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public CropImageBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 2, sIncludes, viewIdMap));
    }
    private CropImageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dorritor.circle.architecture.ui.tag.cropper.CropImageView) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag the layout used to mark this view for binding, so other code can use the
        // tag.
        this.rootLayout.setTag(null);
        // Links this binding to the root view, so DataBindingUtil.getBinding(root) can find it
        // later.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit under the lock makes hasPendingBindings return false until the next
            // invalidate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
