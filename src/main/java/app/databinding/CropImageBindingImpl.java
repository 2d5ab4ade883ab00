/*
 * Resolves the crop screen's views from the inflated tree and keeps a dirty flag, so that the
 * binding framework can tell whether a pass is pending. The layout binds no data and includes no
 * layouts. As a result, invalidateAll sets one bit, executeBindings clears it, and field changes
 * are ignored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;
import com.google.android.material.appbar.AppBarLayout;
import com.dorritor.circle.architecture.ui.tag.cropper.CropImageView;
import com.dorritor.circle.architecture.widget.toast.FadingToast;

public class CropImageBindingImpl extends CropImageBinding3 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts, so mapBindings receives null for this table.
    sIncludes = null;
    // Slots 1 to 8 hold the views that have ids; slot 0 is the root, which has no entry here and
    // is cast to rootLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.crop_image_view, 3);
    sViewsWithIds.put(R.id.crop_images_container, 4);
    sViewsWithIds.put(R.id.crop_images_recycler, 5);
    sViewsWithIds.put(R.id.no_matches, 6);
    sViewsWithIds.put(R.id.toast, 7);
    sViewsWithIds.put(R.id.snackBarAnchorView, 8);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All bits start set; the constructor's invalidateAll narrows this to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public CropImageBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 9, sIncludes, sViewsWithIds));

  }

  private CropImageBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      @NonNull Object[] bindings) 
  {
    // Slot order differs from field order: slot 8, from the snack bar anchor id, becomes
    // coordinatorLayout, and slot 7 becomes toast.
    super(
        bindingComponent,
        root,
        0,
        (AppBarLayout) (bindings[1]),
        (CropImageView) (bindings[3]),
        (FrameLayout) (bindings[4]),
        (RecyclerView) (bindings[5]),
        (TextView) (bindings[6]),
        (CoordinatorLayout) (bindings[8]),
        (FadingToast) (bindings[7]),
        (Toolbar) (bindings[2])
         );

    // The root ConstraintLayout is kept privately, since the base class exposes no field for it.
    this.rootLayout =
        (ConstraintLayout)
        (bindings[0]);

    this.rootLayout.setTag(null);

    this.setRootTag(root);

    invalidateAll();

  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending only until a binding pass clears the bit that invalidateAll set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    return false;
  }

  @Override
  protected boolean onFieldChange(
    int localFieldId,
    Object object, 
    int fieldId)
  {
    // No fields are observed (local field count 0), so no change is ever handled.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole pass; no view receives a bound value.
      mDirtyFlags = 0L;
    }
  }
}
