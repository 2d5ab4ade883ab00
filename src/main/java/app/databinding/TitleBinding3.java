/*
 * Binds a layout whose root view is itself a TextView, passed to the superclass as the title view.
 * No variables are declared, so rebinding only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class TitleBinding3 extends TitleTextBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = null;

  private long dirtyFlags = -1;

  public TitleBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root_) {
    // One slot: index 0 is both the root and the only bound view, so no id table is needed.
    this(bindingComponent, (View)root_, androidx.databinding.ViewDataBinding.mapBindings(
      bindingComponent, (View)root_, 1, includes, viewsWithIds));
  }
  private TitleBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root_0, Object[] bindings) {
    super(bindingComponent, root_0, 0
        , (TextView) bindings[0]
        );
    // The text view keeps the tag "title" rather than having it cleared to null.
    this.titleText.setTag("title");
    setRootTag(root_0);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

}
