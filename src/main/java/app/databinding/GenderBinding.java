/*
 * Holds the views of a single-text gender row without binding any values to them. The constructor
 * maps the root layout and the id-named gender text view, then requests one pass that only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class GenderBinding extends SingleTextBinding7 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
      sViewsWithIds = new SparseIntArray();
      // The gender text view is found by its id and passed to the superclass as a plain view
      // reference.
      sViewsWithIds.put(R.id.gender_name, 1);
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public GenderBinding(DataBindingComponent bindingComponent,
            View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private GenderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (TextView) bindings[1]
          );
      this.rootLayout = (ConstraintLayout) bindings[0];
      // Clears the root's binding tag once it has been mapped.
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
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
            // No variables are declared, so a pass has nothing to bind and only marks the binding
            // clean for hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
}
