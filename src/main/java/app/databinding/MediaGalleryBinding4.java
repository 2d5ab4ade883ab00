/*
 * Binds a media gallery screen with two included layouts, a loading layout and a button layout,
 * whose bindings are nested inside this one. The only bound value is the fullscreen flag, which
 * drives the mask view's visibility. Pending checks, invalidation, the lifecycle owner and each
 * bind pass are forwarded to both included bindings. onFieldChange turns change callbacks for
 * local fields 0 and 1 into dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorritor.circle.architecture.ui.media.MediaViewModel;
import com.dorritor.circle.architecture.ui.media.gallery.GalleryCustomToolbar;
import com.dorritor.circle.ui.base.widget.camera.CircleMaskView;
import com.dorritor.circle.architecture.widget.cropimag.PhotoView;

public class MediaGalleryBinding4 extends MediaGalleryBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are twenty slots. The root in slot 0 includes two layouts, which are placed in
        // slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"include_permission", "common_loading_layout"}, new int[]{2, 3},
                new int[]{R.layout.include_permission, R.layout.common_loading_layout});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 4 to 19; slot 1, the mask view, is the only other view
        // located by its binding tag.
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbarMask, 6);
        sViewsWithIds.put(R.id.coordinatorLayout, 7);
        sViewsWithIds.put(R.id.collapsingToolbar, 8);
        sViewsWithIds.put(R.id.image_preview, 9);
        sViewsWithIds.put(R.id.permissionManagerGroup, 10);
        sViewsWithIds.put(R.id.permissionManagerGroupBt, 11);
        sViewsWithIds.put(R.id.permissionManagerGroupTv, 12);
        sViewsWithIds.put(R.id.gallery, 13);
        sViewsWithIds.put(R.id.albums, 14);
        sViewsWithIds.put(R.id.empty, 15);
        sViewsWithIds.put(R.id.permissionManagerGroupParentView, 16);
        sViewsWithIds.put(R.id.permissionManagerGroupBtParentView, 17);
        sViewsWithIds.put(R.id.permissionManagerGroupTvParentView, 18);
        sViewsWithIds.put(R.id.tool_bar_divider, 19);
    }

    /**
     * Bits are 0x1 and 0x2 for the two local fields, 0x8 for fullscreen and 0x10 for a full
     * rebind. The value -1 keeps every bit set until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public MediaGalleryBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private MediaGalleryBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 2, matching the two ids handled in onFieldChange.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[14]
                , (RelativeLayout) bindings[4]
                , (CircleMaskView) bindings[1]
                , (CollapsingToolbarLayout) bindings[8]
                , (CoordinatorLayout) bindings[7]
                , (ConstraintLayout) bindings[15]
                , (RecyclerView) bindings[13]
                , (PhotoView) bindings[9]
                , (com.dorritor.circle.databinding.CommonLoadingLayoutBinding) bindings[3]
                , (ButtonTextBinding) bindings[2]
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[17]
                , (ConstraintLayout) bindings[16]
                , (TextView) bindings[12]
                , (TextView) bindings[18]
                , (ImageView) bindings[19]
                , (GalleryCustomToolbar) bindings[5]
                , (View) bindings[6]
        );
        this.maskView.setTag(null);
        // Registering each include as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(this.galleryPanel);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.bottomBar);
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
        // This binding's own bits are checked first; otherwise pending work in either include also
        // counts, so callers see the state of the whole tree.
        if (bottomBar.hasPendingBindings()) {
            return true;
        }
        if (galleryPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in the 0x18 mask, so the mask view is rewritten. Each include is
            // invalidated as well, because its views are not covered by this binding's bits.
            dirtyFlags = 0x10L;
        }
        bottomBar.invalidateAll();
        galleryPanel.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 and 1 are the only ones tracked; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangePermissionInclude(
                        (com.dorritor.circle.databinding.CommonLoadingLayoutBinding) object, fieldId);
            case 1:
                return onChangeLoadingInclude((ButtonTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePermissionInclude(com.dorritor.circle.databinding.CommonLoadingLayoutBinding Object, int fieldId) {
        // Only field id 0 counts as a change and sets 0x1. Returning true tells ViewDataBinding
        // that this binding became dirty.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingInclude(ButtonTextBinding Object, int fieldId) {
        // Same rule as for local field 0, but this one sets bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same lifecycle owner, so anything they observe follows this
        // screen's lifecycle.
        bottomBar.setLifecycleOwner(lifecycleOwner);
        galleryPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The flag is read once, so the value used below stays the same for the whole pass.
        boolean isFullscreen = this.isFullscreen;

        // 0 equals View.VISIBLE, so this keeps the mask visible unless the flag is false.
        int isFullscreenViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x18L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= (isFullscreen) ? (0x40L) : (0x20L);
            }
            // the mask is only shown in fullscreen
            if (!isFullscreen) {
                isFullscreenViewVISIBLEViewGONE = View.GONE;
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // This runs for a fullscreen change or a full rebind; bits 0x1 and 0x2 alone leave the
            // mask untouched.
            this.maskView.setVisibility(isFullscreenViewVISIBLEViewGONE);
        }
        // The includes are bound after this binding's own views, within the same pass.
        executeBindingsOn(bottomBar);
        executeBindingsOn(galleryPanel);
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        this.isFullscreen = fullscreen;
        synchronized (this) {
            // 0x8 falls in the 0x18 mask that gates the mask view update.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MediaViewModel viewModel_) {
        // executeBindings doesn't read the view model, so this setter sets no dirty bit and
        // requests no rebind.
        this.viewModel = viewModel_;
    }
}
