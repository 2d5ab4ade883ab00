package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.fastretailing.renleria.R;

public class VeldeNixIntroBinding extends ActionTextBinding  {

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

  @androidx.annotation.Nullable
  private static final SparseIntArray viewIds;

  static {
    includedLayouts = null;
    viewIds = new SparseIntArray();
    viewIds.put(R.id.firstOpenVeldeNixText, 1);
    viewIds.put(R.id.firstOpenVeldeNixButton, 2);
  }

  private long mDirtyFlags = -1L;

  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootLayout;

  public VeldeNixIntroBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    // Three slots: the root at 0, the text at 1 and the button at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
  }

  private VeldeNixIntroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The button (slot 2) comes before the text (slot 1) in the superclass arguments.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
      // Any nonzero value makes hasPendingBindings true until the next executeBindings.
      mDirtyFlags = 1;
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
    // There is nothing to apply; the flag is reset under the lock so that the pending state ends.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
