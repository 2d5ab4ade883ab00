/*
 * Resolves the toolbar layout from the inflated tree into the base field and a private root
 * reference. It then tracks one dirty bit, so hasPendingBindings is true until the first binding
 * pass. No data is bound and no field is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class ToolbarBindingImpl extends ToolbarBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The toolbar id maps to slot 1 of two; slot 0 is the root ConstraintLayout.
    sViewsWithIds.put(R.id.toolbar, 1);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * All bits start set; the constructor's invalidateAll reduces this to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ToolbarBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 2, sIncludes, sViewsWithIds));

  }

  private ToolbarBindingImpl(
      DataBindingComponent bindingComponent,
      View root,
      @NonNull Object[] bindings) 
  {
    // Local field count 0, since nothing is observed; slot 1 becomes the toolbar field.
    super(
        bindingComponent,
        root,
        0,
        (Toolbar) (bindings[1])
         );

    this.rootLayout =
        (ConstraintLayout)
        (bindings[0]);

    // Clears the root's tag once the views have been mapped.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a pass does here; no view takes a bound value.
      mDirtyFlags = 0L;
    }
  }
}
