/*
 * Binds a ConstraintLayout holding four ImageViews and one TextView, found through an id-to-index
 * table and handed to the superclass. The layout declares no variables, so the rebind cycle here
 * only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fastretailing.renleria.R;

public class ImageTitleBinding extends ImageGridBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    // Each id is given the index where mapBindings stores its view; index 0 is the root, hence 6
    // slots for 5 ids.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.image_view, 1);
    viewsWithIds.put(R.id.image_alert, 2);
    viewsWithIds.put(com.fastretailing.renleria.R.id.title, 3);
    viewsWithIds.put(com.fastretailing.renleria.R.id.alertTitle, 4);
    viewsWithIds.put(R.id.add_image, 5);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Any nonzero value means a rebind is pending.
   */
  private long dirtyFlags = -1;

  public ImageTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_) {
    this(bindingComponent, root_, androidx.databinding.ViewDataBinding.mapBindings(
      bindingComponent, root_, 6, includes, viewsWithIds));
  }
  private ImageTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_0,
      Object[] bindings) {
    // Arguments follow the superclass's parameter order, not index order: indices 5, 4, 2 and 1
    // are passed as ImageViews, then 3 as the TextView; the view under the alertTitle id is cast
    // to ImageView.
    super(bindingComponent, root_0, 0
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }

}
