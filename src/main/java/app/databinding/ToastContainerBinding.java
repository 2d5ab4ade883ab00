/*
 * Binds a LinearLayout root holding a CardView and a TextView, found by the container and toast
 * ids, and passes both views to the superclass. The layout has no variables, so the rebind cycle
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.fastretailing.renleria.R;

public class ToastContainerBinding extends CardTextBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Indices 1 and 2 follow the root at index 0, which gives the 3 slots passed to mapBindings.
    viewsWithIds.put(R.id.container, 1);
    viewsWithIds.put(com.fastretailing.renleria.R.id.toast, 2);
  }

  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  public ToastContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_) {
    this(bindingComponent, root_, androidx.databinding.ViewDataBinding.mapBindings(
      bindingComponent, root_, 3, includes, viewsWithIds));
  }
  private ToastContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_0,
      Object[] bindings) {
    // The card comes first and the text second, matching index 1 and then index 2.
    super(bindingComponent, root_0, 0
        , (CardView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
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
    // Assigning 1 marks a pending rebind, and executeBindings sets it back to 0.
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
