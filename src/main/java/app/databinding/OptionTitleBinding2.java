/*
 * Binds a ConstraintLayout whose single TextView, looked up by the option_title id, is passed to
 * the superclass. The layout has no variables, so executeBindings has nothing to write and only
 * resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fastretailing.renleria.R;

public class OptionTitleBinding2 extends SingleTextBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Index 1; index 0 is reserved for the root, so mapBindings is called with 2 slots.
    viewsWithIds.put(R.id.option_title, 1);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Holds -1 until invalidateAll in the constructor assigns 1; any nonzero value makes
   * hasPendingBindings return true.
   */
  private long dirtyFlags = -1;

  public OptionTitleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root_) {
    this(bindingComponent, root_, androidx.databinding.ViewDataBinding.mapBindings(
      bindingComponent, root_, 2, includes, viewsWithIds));
  }
  private OptionTitleBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root_0,
      Object[] bindings) {
    super(bindingComponent, root_0, 0
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    // No observable fields exist, so a change notification never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

}
