/*
 * Binds a gallery screen whose own layout has no binding expressions; it owns three included
 * layouts at binding indices 1, 2 and 3 and hands work to them. The constructor registers the
 * three as contained bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each fan out to all three, and onFieldChange turns a change reported by one of
 * them into a bit in this binding's dirty flags. The flags are only read or written under this
 * object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class GalleryBinding2 extends GalleryBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 includes three layouts placed at binding indices 1, 2 and 3, and the
        // twelve ids below take indices 4 to 15, so mapBindings is sized 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"include_permission", "common_loading_layout", "view_empty_with_info"},
            new int[] {1, 2, 3},
            new int[] {com.fastretailing.renleria.R.layout.include_permission, com.fastretailing.renleria.R.layout.common_loading_layout, com.fastretailing.renleria.R.layout.view_empty_with_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fastretailing.renleria.R.id.app_bar, 4);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.galleryToolBar, 5);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.toolbar, 6);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.toolbarMask, 7);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.line1, 8);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.permissionManagerGroup, 9);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.permissionManagerGroupBt, 10);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.permissionManagerGroupTv, 11);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.albums, 12);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.galleryScale, 13);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.divider, 14);
        sViewsWithIds.put(com.fastretailing.renleria.R.id.gallery, 15);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout permissionLayout;

    public GalleryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private GalleryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields are the included bindings observed through onFieldChange under
        // ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.view.View) bindings[14]
            , (DualTextBinding2) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[8]
            , (com.dorritor.circle.databinding.CommonLoadingLayoutBinding) bindings[2]
            , (ButtonTextBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.dorritor.circle.architecture.ui.media.gallery.GalleryCustomToolbar) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Contained bindings route their rebind requests through this binding, which then runs
        // them from its own executeBindings.
        setContainedBinding(tabsHolder);
        setContainedBinding(headerHolder);
        this.permissionLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.permissionLayout.setTag(null);
        setContainedBinding(footerHolder);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked after this binding's own flags, so a pending change inside any
        // included layout also counts as pending here.
        if(footerHolder.hasPendingBindings()) {
            return true;
        }
        if(headerHolder.hasPendingBindings()) {
            return true;
        }
        if(tabsHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No observer sets 0x10, so it stands only for a full rebind; the children are
                // invalidated as well so that their views are rebound too.
                mDirtyFlags = 0x10L;
        }
        footerHolder.invalidateAll();
        headerHolder.invalidateAll();
        tabsHolder.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the CommonLoadingLayoutBinding, 1 the ButtonTextBinding and 2 the
        // DualTextBinding2; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePermission((com.dorritor.circle.databinding.CommonLoadingLayoutBinding) object, fieldId);
            case 1 :
                return onChangeLoading((ButtonTextBinding) object, fieldId);
            case 2 :
                return onChangeEmptyInfo((DualTextBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangePermission(com.dorritor.circle.databinding.CommonLoadingLayoutBinding Permission, int fieldId) {
        // Only fieldId 0 marks the child as changed, and returning true lets ViewDataBinding
        // schedule a rebind; any other id returns false and nothing is scheduled.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeLoading(ButtonTextBinding Loading, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeEmptyInfo(DualTextBinding2 EmptyInfo, int fieldId) {
        // Example: a change in the DualTextBinding2 arrives as local id 2 with fieldId 0 and sets
        // 0x4, so hasPendingBindings returns true until the next executeBindings clears it and
        // runs all three children.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so anything they observe follows this screen's
        // lifecycle.
        footerHolder.setLifecycleOwner(lifecycleOwner);
        headerHolder.setLifecycleOwner(lifecycleOwner);
        tabsHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions of its own, this binding only clears its flags;
            // executeBindingsOn then runs each child's bindings right away, in footer, header,
            // tabs order.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(footerHolder);
        androidx.databinding.ViewDataBinding.executeBindingsOn(headerHolder);
        androidx.databinding.ViewDataBinding.executeBindingsOn(tabsHolder);
    }
    // one bit per included binding, 0x10 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
