/*
 * Binds a label string to a list item's text view. setLabel sets bit 0x1 and full invalidation
 * sets 0x2, and executeBindings writes the label when either is set. The icon is found by id only
 * and has nothing bound to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextBindingAdapter;

import com.fastretailing.renleria.R;

public class IconTextBinding2 extends ListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  public IconTextBinding2(DataBindingComponent bindingComponent, View root) {
    // Three slots: root layout at 0, label at 1, and icon at 2 through sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private IconTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView)bindings[2], (ConstraintLayout)bindings[0], (TextView)bindings[1]);
    this.rootLayout.setTag(null);
    this.labelView.setTag(null);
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
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    String labelText = this.label;
    // 0x3 covers both bits, so the first bind after construction sets the text even if setLabel
    // was never called, passing the field's current value.
    if ((dirtyFlags & 0x3L) != 0L)
      TextBindingAdapter.setText(this.labelView, labelText); 
  }

  @Override
  public void setLabel(String label) {
    this.label = label;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(131);
    super.requestRebind();
  }

  static {
    sViewsWithIds.put(R.id.icon, 2);
  }
}
