/*
 * Binds a layout holding only a root ConstraintLayout and a crop view, with no variables.
 * mapBindings fills a two-slot array: the root at index 0 and the crop view, found by its id, at
 * index 1. A binding pass therefore only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class CropImageBinding5 extends CropImageBinding4 {

    private static final ViewDataBinding.IncludedLayouts mIncludes = null;
    private static final SparseIntArray mViewsWithIds = new SparseIntArray();

    static {
        mViewsWithIds.put(R.id.cropImageView, 1);
    }

    private final ConstraintLayout container;

    private long mDirtyFlags = -1L;

    public CropImageBinding5(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(
                component, root, 2, mIncludes, mViewsWithIds));
    }

    private CropImageBinding5(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (com.dorritor.circle.architecture.ui.tag.cropper.CropImageView) bindings[1]
        );
        this.container = (ConstraintLayout) bindings[0];
        // Clears the tag the layout used to mark the root for mapBindings, so the view's tag slot
        // is free again.
        this.container.setTag(null);

        setRootTag(root);
        // Sets the single flag, so hasPendingBindings reports true until the first executeBindings
        // runs.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so the flags are not read; clearing them is what makes
        // hasPendingBindings return false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
