/*
 * Concrete binding for a layout with a LinearLayout root and one radio button found by id
 * radioButton, which is handed to the superclass as a MaterialRadioButton. It has no variables and
 * observes no fields, so its dirty flag only records that a rebind was requested, and
 * executeBindings resets it without changing any view.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fastretailing.renleria.R;

public class RadioButtonBinding2 extends RadioButtonBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 1 is filled by id lookup; slot 0 is the tagged root.
    sViewsWithIds.put(R.id.radioButton, 1);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  private long dirtyFlags = -1L;

  public RadioButtonBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RadioButtonBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
    // With a local field count of 0 nothing is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used; it stays set until executeBindings runs, so hasPendingBindings
        // returns true until then.
        dirtyFlags = 0x1L;
    }
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound, only the pending flags are cleared
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
