/*
 * Binds a layout with two RecyclerViews, an AppBarLayout, a toolbar, a RelativeLayout with an
 * ImageView and an included layout that has its own binding. mapBindings builds a ten-slot array
 * with the root at 0, the included binding at 1 and eight id'd views at 2 to 9. The private
 * constructor passes these to the superclass and registers emptyView as a contained binding.
 * Changes reported for local field 0 set bit 0x1 and invalidateAll sets bit 0x2. Invalidation,
 * pending checks and execution are all forwarded to emptyView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;
import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.circle.architecture.ui.media.gallery.GalleryCustomToolbar;

public class GalleryBinding5 extends GalleryBinding4 {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The include_permission layout sits under slot 0, the root, and its binding is stored in
        // slot 1.
        includes.setIncludes(0, new String[] {"include_permission"}, new int[] {1}, new int[] {R.layout.include_permission});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.app_bar, 2);
        viewsWithIds.put(R.id.toolbar, 3);
        viewsWithIds.put(R.id.toolbarMask, 4);
        viewsWithIds.put(R.id.albums, 5);
        viewsWithIds.put(R.id.gallery, 6);
        viewsWithIds.put(R.id.zoom_background, 7);
        viewsWithIds.put(R.id.zoom_image, 8);
        viewsWithIds.put(R.id.empty, 9);
    }

    public GalleryBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    private GalleryBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0, the one onFieldChange handles.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[5]
            , (AppBarLayout) bindings[2]
            , (TextView) bindings[9]
            , (RecyclerView) bindings[6]
            , (ButtonTextBinding) bindings[1]
            , (GalleryCustomToolbar) bindings[3]
            , (View) bindings[4]
            , (RelativeLayout) bindings[7]
            , (ImageView) bindings[8]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the child makes it rebind together with this binding instead of scheduling a
        // pass of its own.
        setContainedBinding(this.emptyView);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts too, since executeBindings runs it.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPermissionChanged((ButtonTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPermissionChanged(ButtonTextBinding Permission, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the all-properties notification. It marks bit 0x1, and returning true
            // makes the base class request a rebind; for example, flags of 0 become 0x1, so
            // hasPendingBindings then reports true.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.emptyView);
    }

}
