/*
 * Binding for a toolbar-and-list layout that has no binding expressions. Every view is found by id
 * and handed to the superclass, and executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public class ToolbarBinding extends RecyclerStateBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout2;

  public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: slot 0 is the root layout, and slots 1 to 6 come from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order: back_button 2, done 4, progressBar 6,
    // recycleView 5, title 3, toolbar 1.
    super(bindingComponent, root, 0, (ImageView)bindings[2], (TextView)bindings[4], (ProgressBar)bindings[6], (RecyclerView)bindings[5], (TextView)bindings[3], (ConstraintLayout)bindings[1]);
    this.rootLayout2 = (ConstraintLayout)bindings[0];
    this.rootLayout2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind; clearing the flags makes hasPendingBindings return false after the
    // first pass.
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }

  static {
    // Each id maps to the slot index the constructor casts, e.g. toolbar at 1 is the
    // ConstraintLayout argument.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.back_button, 2);
    sViewsWithIds.put(com.fastretailing.renleria.R.id.title, 3);
    sViewsWithIds.put(R.id.done, 4);
    sViewsWithIds.put(R.id.recycleView, 5);
    sViewsWithIds.put(R.id.progressBar, 6);
  }
}
