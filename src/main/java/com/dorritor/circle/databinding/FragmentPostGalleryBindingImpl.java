/*
 * Binds the post-gallery layout: it maps the inflated tree into ten slots, two of them included
 * bindings, and keeps a dirty mask in mDirtyFlags. Change events from the two includes set bits
 * 0x1 or 0x2, and invalidateAll sets 0x8 and also invalidates both includes. executeBindings
 * clears the mask and then runs both included bindings. This layout itself writes no expressions.
 */
package com.dorritor.circle.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.media.MediaViewModel;

public class FragmentPostGalleryBindingImpl extends FragmentPostGalleryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size of 10 equals the slot count passed to mapBindings. The include indexes 1 and 2 and
    // the id indexes 3 to 9 all point into that array.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    // The root at slot 0 holds both includes, placed in slots 1 and 2, which the constructor reads
    // as permission and veldeNixPermissionGuide.
    sIncludes.setIncludes(0, 
        new String[] {"include_permission", "include_first_open_veldenix"},
        new int[] {1, 2},
        new int[] {R.layout.include_permission,
            R.layout.include_first_open_veldenix});
    // Seven views are found by resource id, one per slot from 3 to 9.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.toolbarMask, 5);
    sViewsWithIds.put(R.id.albums, 6);
    sViewsWithIds.put(R.id.gallery, 7);
    sViewsWithIds.put(R.id.zoom_background, 8);
    sViewsWithIds.put(R.id.zoom_image, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentPostGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings fills all ten slots in one walk of the tree before the private constructor
      // runs.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentPostGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 2 gives field ids 0 and 1, one for each included binding, matching
      // the cases in onFieldChange.
      super(bindingComponent, root, 2
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (com.google.android.material.appbar.AppBarLayout) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[7]
      , (com.dorritor.circle.databinding.IncludePermissionBinding) bindings[1]
      , (com.dorritor.circle.architecture.ui.media.gallery.GalleryCustomToolbar) bindings[4]
      , (android.view.View) bindings[5]
      , (com.dorritor.circle.databinding.IncludeFirstOpenVeldenixBinding) bindings[2]
      , (android.widget.RelativeLayout) bindings[8]
      , (android.widget.ImageView) bindings[9]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Linking the included bindings makes their field changes arrive through onFieldChange and
    // mark this binding dirty.
    setContainedBinding(this.permission);
    setContainedBinding(this.veldeNixPermissionGuide);
    setRootTag(root);
    // The first full pass is scheduled here, so both includes bind once before the screen is
    // shown.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is the full-rebind bit. Bits 0x1 and 0x2 belong to the two included bindings.
        mDirtyFlags = 0x8L;
    }
    permission.invalidateAll();
    veldeNixPermissionGuide.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // After this binding's own mask, each included binding is asked in turn, so pending work in
    // either one counts.
    if (permission.hasPendingBindings()) {
        return true;
    }
    if (veldeNixPermissionGuide.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 154 is recognised. Any other id reports false to the caller.
    if (154 == variableId) {
      setVm((com.dorritor.circle.architecture.ui.media.MediaViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable MediaViewModel Vm) {
    // The view model is stored without setting a dirty bit, so this call alone does not schedule a
    // rebind.
    this.mVm = Vm;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The owner is forwarded so both included layouts observe lifecycle-aware data against the
    // same owner.
    super.setLifecycleOwner(lifecycleOwner);
    permission.setLifecycleOwner(lifecycleOwner);
    veldeNixPermissionGuide.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is permission and 1 is veldeNixPermissionGuide. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangePermission((com.dorritor.circle.databinding.IncludePermissionBinding) object, fieldId);
      case 1 :
        return onChangeVeldeNixPermissionGuide((com.dorritor.circle.databinding.IncludeFirstOpenVeldenixBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePermission(IncludePermissionBinding Permission, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Field id 0 is the whole-binding change event, so this sets bit 0x1. Other field ids
          // leave the mask alone and return false.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVeldeNixPermissionGuide(IncludeFirstOpenVeldenixBinding VeldeNixPermissionGuide, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The mask is cleared under the lock because no expression in this layout reads it. Only the
      // included bindings still need running.
      mDirtyFlags = 0;
    }
    // Running both includes inside this pass keeps their views in step with this binding's own
    // pass.
    executeBindingsOn(permission);
    executeBindingsOn(veldeNixPermissionGuide);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
