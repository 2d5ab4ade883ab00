/*
 * Binds a layout whose root is a LinearLayout holding one TextView, looked up by the content id
 * and handed to the superclass. The layout declares no variables, so a rebind only clears the
 * dirty flag and writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fastretailing.renleria.R;

public class ContentBinding extends SubtitleTextBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Index 1 in the mapped array; index 0 is the root, which is why mapBindings is asked for 2
    // slots.
    viewsWithIds.put(R.id.content, 1);
  }

  private final LinearLayout rootLayout;

  /**
   * A value of 1 means a full rebind is pending; the field holds -1 only until the constructor's
   * invalidateAll assigns 1.
   */
  private long dirtyFlags = -1;

  public ContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_) {
    this(bindingComponent, root_, androidx.databinding.ViewDataBinding.mapBindings(
      bindingComponent, root_, 2, includes, viewsWithIds));
  }
  private ContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_0, Object[] bindings) {
    super(bindingComponent, root_0, 0
        , (TextView) bindings[1]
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
