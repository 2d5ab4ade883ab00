/*
 * Holds the views of a dialog with a title, a description and an OK button, without binding any
 * values. The three children are found by id and passed to the superclass, and each pass only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class TitleDialogBinding extends TwoTextButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.title, 1);
      sViewsWithIds.put(com.fastretailing.renleria.R.id.des, 2);
      sViewsWithIds.put(com.fastretailing.renleria.R.id.btOk, 3);
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TitleDialogBinding(DataBindingComponent bindingComponent,
            View root) {
      // Four slots: the root at index 0 and the title, description and button at 1 to 3.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (Button) bindings[3]
          , (TextView) bindings[2]
          , (TextView) bindings[1]
          );
      this.rootLayout = (ConstraintLayout) bindings[0];
      // The root's binding tag is cleared once the view has been mapped.
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
          // A single bit, since no variables exist; it keeps hasPendingBindings true until
          // executeBindings runs.
          mDirtyFlags = 0x1L;
      }
      requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
      switch (localFieldId) {
        default:
          return false;
      }
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no values to apply, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
