/*
 * Binds a camera-preview layout by turning a title string and a show-preview flag into updates of
 * a title text view and a mask view. Each setter stores its value, sets a dirty bit under the
 * object lock and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. Bit 0x1 tracks the title, 0x2 the preview flag and 0x4 a
 * full invalidation, so mask 0x5 selects the title work and mask 0x6 the mask-view work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CameraBinding2 extends CameraPreviewBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Maps layout view ids to slots in the array that mapBindings fills; slots 0 to 2 are left
        // out of this table, and those views have their tags cleared in the constructor.
        viewIds = new SparseIntArray();
        viewIds.put(com.fastretailing.renleria.R.id.toolbar, 3);
        viewIds.put(com.fastretailing.renleria.R.id.photo_preview, 4);
        viewIds.put(com.fastretailing.renleria.R.id.camera_confirm_button, 5);
        viewIds.put(com.fastretailing.renleria.R.id.camera_redo_button, 6);
    }

    /**
     * Starts with all bits set; invalidateAll in the constructor then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public CameraBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the highest slot index used, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private CameraBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (com.dorritor.circle.architecture.widget.circemask.CircleMaskView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the tags of the views that carry bindings, then marks the root and schedules the
        // first full bind through invalidateAll.
        this.maskView.setTag(null);
        this.root.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 matches both masks 0x5 and 0x6, so the next
                // executeBindings refreshes both the title view and the mask view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit remains; executeBindings resets the field to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // The field is written before the bit is set, so the next executeBindings reads the new
        // title.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setShowPreview(boolean ShowPreview) {
        // Same order as setTitle: value first, then bit 0x2, then the change notice and the rebind
        // request.
        this.mShowPreview = ShowPreview;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (local field count 0), so a field change never triggers a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter called during the bind sets a fresh
        // bit and causes another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        boolean ShowPreview = mShowPreview;
        boolean titleGuardEmpty = false;
        boolean showPreviewTitleGuardEmpty = false;
        int titleViewTitleAndroidStringEmptyAndroidViewViewGONEAndroidViewViewVISIBLE1 = 0;
        int showPreviewAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        // Example: after setTitle(null) only 0x1 is set; 0x1 & 0x5 is nonzero, so the title view
        // becomes GONE, while 0x1 & 0x6 is zero and the mask view is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {

                // Only null hides the view; an empty string still counts as present and leaves it
                // VISIBLE.
                titleGuardEmpty = title == null;
            // branch flags set by the binding generator; they are not read afterwards
            if((dirtyFlags & 0x5L) != 0) {
                if(titleGuardEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read title == null ? View.GONE : android.view.View.VISIBLE
            titleViewTitleAndroidStringEmptyAndroidViewViewGONEAndroidViewViewVISIBLE1 = ((titleGuardEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The flag works the other way from the title check: true shows the mask view and false
        // hides it with GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                showPreviewTitleGuardEmpty = ShowPreview;
            if((dirtyFlags & 0x6L) != 0) {
                if(showPreviewTitleGuardEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read showPreview ? View.VISIBLE : View.GONE
            showPreviewAndroidViewViewGONEAndroidViewViewVISIBLE = ((showPreviewTitleGuardEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.maskView.setVisibility(showPreviewAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The text goes through TextBindingAdapter before the visibility change and is passed
            // as null when the title is null.
            app.adapters.TextBindingAdapter.setText(this.titleView, title);
            this.titleView.setVisibility(titleViewTitleAndroidStringEmptyAndroidViewViewGONEAndroidViewViewVISIBLE1);
        }
    }

}
