/*
 * Builds the gallery screen binding from the inflated tree, with child bindings nested in it for
 * the first-open and permission includes. mapBindings fills eleven slots: eight views by id plus
 * the two child bindings in slots 5 and 6, all cast and passed into the superclass. The
 * constructor then attaches the children, tags the root and invalidates. Every later invalidation,
 * pending check, lifecycle change and rebind pass reaches this binding and then both children in
 * turn.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.media.gallery.GalleryCustomToolbar;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for the fragment_veldenix_gallery layout: maps its views into FragmentVeldenixGalleryBinding (by id, included layouts
 * by their root tag). The layout binds no expressions; the screen fills the views itself.
 */
public class FragmentVisualsearchGalleryBindingImpl extends FragmentVeldenixGalleryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The included layouts hang off the root in slot 0 and take slots 5 and 6. The arrays of
        // names, slots and layout ids are read position by position, so their orders must match.
        sIncludes.setIncludes(0, new String[] {"include_first_open_veldenix", "include_permission"}, new int[] {5, 6}, new int[] {R.layout.include_first_open_veldenix, R.layout.include_permission});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.albums, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.empty, 3);
        sViewsWithIds.put(R.id.gallery, 4);
        // Numbering resumes at 7 after the two include slots and runs through zoomImage at 10.
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.toolbarMask, 8);
        sViewsWithIds.put(R.id.zoomBackground, 9);
        sViewsWithIds.put(R.id.zoomImage, 10);
    }

    private long mDirtyFlags = -1;

    public FragmentVisualsearchGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentVisualsearchGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (AppBarLayout) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (IncludeFirstOpenVeldenixBinding) bindings[5]
            , (IncludePermissionBinding) bindings[6]
            , (GalleryCustomToolbar) bindings[7]
            , (View) bindings[8]
            , (RelativeLayout) bindings[9]
            , (ImageView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.isFirstOpenVeldeNix);
        setContainedBinding(this.permission);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The children are invalidated too, so their own flags are raised before the single
        // requestRebind below schedules the parent pass that will flush them.
        isFirstOpenVeldeNix.invalidateAll();
        permission.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (isFirstOpenVeldeNix.hasPendingBindings()) {
            return true;
        }
        if (permission.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner goes to this binding first and then to each child, so the included layouts
        // share this screen's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        isFirstOpenVeldeNix.setLifecycleOwner(lifecycleOwner);
        permission.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Each child runs its pending work from inside this pass, after the parent flag has been
        // reset.
        executeBindingsOn(isFirstOpenVeldeNix);
        executeBindingsOn(permission);
    }
}
