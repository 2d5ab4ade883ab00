/*
 * Binds the image preview layout and derives one piece of view state from the GalleryImage
 * variable: whether the title TextView is visible, based on the image's select position. setImage
 * stores the image, marks bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings recomputes and applies the visibility whenever either bit is set, as tested by
 * mask 3.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindings.ImageBindingAdapter;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.widget.cropimag.PhotoView;
import com.dorritor.circle.data.model.GalleryImage;

public class ImagePreviewImpl extends ImagePreviewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource ids fill slots 2 to 4. Slot 0, the root, and slot 1, the title view, are not in
     * this map, and both have their tags cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.imagePreview, 4);
    }

    public ImagePreviewImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ImagePreviewImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order, so slot 4,
        // the PhotoView, is passed first.
        super(bindingComponent, root, 0, (PhotoView) bindings[4], (View) bindings[3], (TextView) bindings[1], (Toolbar) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GalleryImage image = this.image;
        boolean safeUnbox = false;
        // A select position of -1 means the image is not selected.
        if ((dirtyFlags & 3) != 0) {
            int GET_POSITION_SELECT = 0;
            if (image != null) {
                GET_POSITION_SELECT = image.getSelectPosition();
            }
            // Worked cases: select position 2 gives true and the title is shown. Position -1 gives
            // false and hides it. A null image keeps the default 0, which is not -1, so the title
            // stays visible.
            safeUnbox = GET_POSITION_SELECT != -1;
        }
        if ((dirtyFlags & 3) != 0) {
            // Uses the same mask as the computation, so visibility is written exactly when it was
            // recomputed. ImageBindingAdapter.setVisible decides how a false value is applied to
            // the view.
            ImageBindingAdapter.setVisible(this.titleView, safeUnbox);
        }
    }

    @Override
    public void setImage(GalleryImage Image) {
        this.image = Image;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
}
