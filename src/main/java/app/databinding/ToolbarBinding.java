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

/**
 * Binds a toolbar with a list and progress bar; nothing is bound from data, so only the root tag
 * is cleared.
 */
public class ToolbarBinding extends RecyclerStateBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout2;

  public ToolbarBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Maps 7 views; all except the root are found by id through sViewsWithIds.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 7, sIncludes, sViewsWithIds));
  }

  private ToolbarBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Index 0 is the root layout; indexes 1 to 6 come from the ids registered in the static block,
    // so those numbers and these casts must stay in step.
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[2], (TextView)paramArrayOfObject[4], (ProgressBar)paramArrayOfObject[6], (RecyclerView)paramArrayOfObject[5], (TextView)paramArrayOfObject[3], (ConstraintLayout)paramArrayOfObject[1]);
    this.rootLayout2 = (ConstraintLayout)paramArrayOfObject[0];
    this.rootLayout2.setTag(null);
    setRootTag(paramView);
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
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.back_button, 2);
    // The title id comes from a different R class than the other ids.
    sViewsWithIds.put(com.fastretailing.renleria.R.id.title, 3);
    sViewsWithIds.put(R.id.done, 4);
    sViewsWithIds.put(R.id.recycleView, 5);
    sViewsWithIds.put(R.id.progressBar, 6);
  }
}
