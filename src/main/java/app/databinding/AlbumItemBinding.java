/*
 * Binds a layout whose root ConstraintLayout holds one ImageView and two TextViews. The public
 * constructor has mapBindings collect the root and three id'd views into a four-slot array. The
 * private constructor hands the three child views to the superclass and keeps the root itself. The
 * binding has no variables and observes no fields, so invalidateAll, hasPendingBindings and
 * executeBindings only set and clear one dirty bit and write to no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fastretailing.renleria.R;

public class AlbumItemBinding extends InfoBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.album_image, 1);
        viewsWithIds.put(R.id.album_name, 2);
        viewsWithIds.put(R.id.album_count, 3);
    }

    public AlbumItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array must exist before the superclass constructor runs, so it is built inside the
        // argument list of this(...).
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private AlbumItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
