/*
 * Builds the gallery binding from an inflated tree. mapBindings collects eleven slots, and the
 * private constructor casts them into the base fields and registers the two included bindings as
 * children. mDirtyFlags records a full invalidation (0x4) or a change in either included layout
 * (0x1 for permission, 0x2 for the other), always under the instance lock. A binding pass sets no
 * view of this layout directly; it clears the flags and runs the pending bindings of both included
 * layouts in turn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;
import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.circle.architecture.ui.media.gallery.GalleryCustomToolbar;

public class GalleryBindingImpl extends GalleryBinding3 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Under the root (slot 0), the permission include lands in slot 1 and the other include in
    // slot 2; eleven slots match the count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, 
          new String[] {"include_permission", "include_first_open_veldenix"},
          new int[] {1, 2},
          new int[] {R.layout.include_permission, R.layout.include_first_open_veldenix});
    // Slots 3 to 10; slot 10, mapped from the empty id, is the one cast into the title field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.toolbarMask, 5);
    sViewsWithIds.put(R.id.albums, 6);
    sViewsWithIds.put(R.id.gallery, 7);
    sViewsWithIds.put(R.id.zoom_background, 8);
    sViewsWithIds.put(R.id.zoom_image, 9);
    sViewsWithIds.put(R.id.empty, 10);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  // 0: permissionLayout
  private static final int BINDING_INFLATE_PERMISSION_LAYOUT = 0;

  // 1: veldeNixLayout
  private static final int BINDING_INFLATE_VISUAL_SEARCH_LAYOUT = 1;

  /**
   * All bits set until the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public GalleryBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 11, sIncludes, sViewsWithIds));

  }

  private GalleryBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      @NonNull Object[] bindings) 
  {
    // Local field count 2: field 0 watches permissionLayout and field 1 watches veldeNixLayout,
    // matching the constants used in onFieldChange.
    super(
        bindingComponent,
        root,
        2,
        (RecyclerView) (bindings[6]),
        (AppBarLayout) (bindings[3]),
        (TextView) (bindings[10]),
        (RecyclerView) (bindings[7]),
        (ActionTextBinding) (bindings[2]),
        (ButtonTextBinding) (bindings[1]),
        (GalleryCustomToolbar) (bindings[4]),
        (View) (bindings[5]),
        (RelativeLayout) (bindings[8]),
        (ImageView) (bindings[9])
         );

    // Registers the include from slot 2 as contained by this binding; slot 1 is registered a few
    // steps later.
    this.setContainedBinding((ViewDataBinding)(bindings[2]));
    this.rootLayout =
        (ConstraintLayout)
        (bindings[0]);

    this.rootLayout.setTag(null);
    this.setContainedBinding((ViewDataBinding)(bindings[1]));

    this.setRootTag(root);

    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }

    // Both nested bindings are invalidated as well, so a full refresh reaches their views.
    permissionLayout.invalidateAll();
    veldeNixLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    // Pending if this binding or either nested binding still has work.
    if (permissionLayout.hasPendingBindings()) {
      return true;
    }
    if (veldeNixLayout.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is reported as not set.
    boolean variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(
    int localFieldId,
    Object object, 
    int fieldId)
  {
    // Routes the change to the handler for whichever included binding raised it; unknown ids
    // return false.
    switch(localFieldId) {
      case BINDING_INFLATE_PERMISSION_LAYOUT: {
        return onInflatePermissionLayout((ButtonTextBinding) object, fieldId);
      }
      case BINDING_INFLATE_VISUAL_SEARCH_LAYOUT: {
        return onInflateVeldeNixLayout((ActionTextBinding) object, fieldId);
      }
    }
    return false;
  }

  private boolean onInflatePermissionLayout(
     @Nullable ButtonTextBinding binding,
     int fieldId)
  {
    boolean ret = true;

    // Only an all-properties change (id 0) sets bit 0x1; any other id returns false and leaves the
    // flags alone.
    switch(fieldId) {
      // 0 stands for a change of every property
      case 0:
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        break;

      default:
        ret = false;
    }

    return ret;
  }

  private boolean onInflateVeldeNixLayout(
     @Nullable ActionTextBinding binding,
     int fieldId)
  {
    boolean ret = true;

    // Same rule as the permission handler, but it sets bit 0x2.
    switch(fieldId) {
      // 0 stands for a change of every property
      case 0:
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        break;

      default:
        ret = false;
    }

    return ret;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the nested passes run, so a change raised meanwhile keeps its bit
      // for the next pass.
      mDirtyFlags = 0L;
    }

    // Runs the pending work of the permission include first, then that of the other include.
    ViewDataBinding.executeBindingsOn(this.permissionLayout);
    ViewDataBinding.executeBindingsOn(this.veldeNixLayout);
  }
}
