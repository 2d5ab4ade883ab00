package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.fastretailing.renleria.R;

public class SocialTextBinding5 extends SocialTextBinding4  {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

  @androidx.annotation.Nullable
  private static final SparseIntArray viewIds;

  static {
    includedLayouts = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.image, 1);
    viewIds.put(com.fastretailing.renleria.R.id.tvContent, 2);
  }

  private long mDirtyFlags = -1L;

  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public SocialTextBinding5(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Three slots: the root at 0, the image at 1 and the text view at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
  }

  private SocialTextBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.dorritor.circle.architecture.widget.socialTextView.SocialTextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized (this) {
      // Sets 2, not 1; any nonzero value counts as pending, so the value makes no difference here.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object _instance, int variableId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing under the lock is the whole pass, since nothing is bound.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
