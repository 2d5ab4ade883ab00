/*
 * Binds a media gallery screen made of a root layout, four included layouts and twelve views found
 * by ID. Each included binding is registered as a contained binding and observed as a local field.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass their work to
 * all four in the same order: footer, empty, header, content. A change report from an included
 * binding sets its own dirty bit, invalidateAll sets bit 0x20, and executeBindings clears every
 * bit before running the included bindings. setVariable accepts only the view model id.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class MediaGalleryBinding2 extends MediaGalleryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: the root at 0, the four included layouts at 1 to 4 in the order of the
        // arrays below, and ID-mapped views from 5 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"include_permission", "include_first_open_veldenix", "common_loading_layout", "view_empty_with_info"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.include_permission,
                R.layout.include_first_open_veldenix,
                R.layout.common_loading_layout,
                R.layout.view_empty_with_info});
        sViewsWithIds = new android.util.SparseIntArray();
        // ID-mapped views start at slot 5, so they do not collide with the include slots 1 to 4.
        sViewsWithIds.put(R.id.app_bar, 5);
        sViewsWithIds.put(R.id.galleryToolBar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.line1, 8);
        sViewsWithIds.put(R.id.permissionManagerGroup, 9);
        sViewsWithIds.put(R.id.permissionManagerGroupBt, 10);
        sViewsWithIds.put(R.id.permissionManagerGroupTv, 11);
        sViewsWithIds.put(R.id.toolbarMask, 12);
        sViewsWithIds.put(R.id.albums, 13);
        sViewsWithIds.put(R.id.gallery, 14);
        sViewsWithIds.put(R.id.zoom_background, 15);
        sViewsWithIds.put(R.id.zoom_image, 16);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MediaGalleryBinding2(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private MediaGalleryBinding2(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Four local fields, one per included binding, matching the four cases in onFieldChange.
        // The arguments follow the superclass parameter order, which is why slot 13 comes first.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (ButtonTextBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.view.View) bindings[8]
            , (com.dorritor.circle.databinding.CommonLoadingLayoutBinding) bindings[3]
            , (ActionTextBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.dorritor.circle.architecture.ui.media.gallery.GalleryCustomToolbar) bindings[7]
            , (android.view.View) bindings[12]
            , (DualTextBinding2) bindings[4]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[16]
            );
        // Each included binding is registered as contained, which links it to this binding as its
        // parent.
        setContainedBinding(this.includedContent);
        setContainedBinding(this.includedHeader);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.includedFooter);
        setContainedBinding(this.includedEmpty);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Every included binding is invalidated before the rebind request, so the coming pass
        // refreshes them as well.
        includedFooter.invalidateAll();
        includedEmpty.invalidateAll();
        includedHeader.invalidateAll();
        includedContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any included binding with pending work makes this binding report pending work.
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        if (includedEmpty.hasPendingBindings()) {
            return true;
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to every included binding, so any lifecycle-aware values they hold follow the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        includedFooter.setLifecycleOwner(lifecycleOwner);
        includedEmpty.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
        includedContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 select which included binding reported a change. The cast types
        // follow these ids, not the handler names.
        switch (localFieldId) {
            case 0 :
                return onChangePermissionManager((com.dorritor.circle.databinding.CommonLoadingLayoutBinding) object, fieldId);
            case 1 :
                return onChangeAlbumList((ButtonTextBinding) object, fieldId);
            case 2 :
                return onChangePermissionModel((DualTextBinding2) object, fieldId);
            case 3 :
                return onChangeGalleryToolbar((ActionTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePermissionManager(com.dorritor.circle.databinding.CommonLoadingLayoutBinding PermissionManager, int fieldId) {
        // Field id 0 sets bit 0x1; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlbumList(ButtonTextBinding AlbumList, int fieldId) {
        // Same pattern with bit 0x2. The four handlers use the distinct bits 0x1, 0x2, 0x4 and
        // 0x8, so each source can be told apart.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePermissionModel(DualTextBinding2 PermissionModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGalleryToolbar(ActionTextBinding GalleryToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Every bit is cleared whatever was set. This class applies nothing of its own; the
            // included bindings below do the rebind work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedFooter);
        executeBindingsOn(includedEmpty);
        executeBindingsOn(includedHeader);
        executeBindingsOn(includedContent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 151 is the BR id for viewModel.
        if (151 == variableId) {
            // A non-null value of another type throws ClassCastException here rather than
            // returning false.
            setViewModel((com.dorritor.circle.architecture.ui.media.MediaViewModel) variable);
            return true;
        }
        // Any other id is reported as not handled.
        return false;
    }

    @Override
    public void setViewModel(com.dorritor.circle.architecture.ui.media.MediaViewModel ViewModel) {
        // Only the reference is stored; no dirty bit is set and no rebind is requested here.
        this.mViewModel = ViewModel;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
