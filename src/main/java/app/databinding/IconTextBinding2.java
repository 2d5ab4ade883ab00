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

/**
 * Binds a single label; dirty bits are 0x1 label and 0x2 full invalidation.
 */
public class IconTextBinding2 extends ListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  public IconTextBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Maps 3 views; the icon at index 2 has no binding expression and is found through
    // sViewsWithIds.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }

  private IconTextBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, 0, (ImageView)paramArrayOfObject[2], (ConstraintLayout)paramArrayOfObject[0], (TextView)paramArrayOfObject[1]);
    this.rootLayout.setTag(null);
    this.labelView.setTag(null);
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
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    String str = this.label;
    // 0x3 makes the label refresh on its own change or a full invalidation.
    if ((l & 0x3L) != 0L)
      TextBindingAdapter.setText(this.labelView, str); 
  }

  @Override
  public void setLabel(String paramString) {
    this.label = paramString;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    // 131 is the binding id of the label property.
    notifyPropertyChanged(131);
    super.requestRebind();
  }

  static {
    sViewsWithIds.put(R.id.icon, 2);
  }
}
