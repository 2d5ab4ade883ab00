/*
 * Holds the views of a toolbar, divider lines, a sort row and a recycler list without binding any
 * values to them. Every child is found by id only, mapped into the bindings array and handed to
 * the superclass as a plain reference. executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public class SortListBinding extends ToolbarListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.toolBar, 1);
      sViewsWithIds.put(R.id.line, 2);
      sViewsWithIds.put(R.id.sortViewGroup, 3);
      sViewsWithIds.put(R.id.sortTv, 4);
      sViewsWithIds.put(com.fastretailing.renleria.R.id.line1, 5);
      sViewsWithIds.put(R.id.recyclerView, 6);
    }

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public SortListBinding(DataBindingComponent bindingComponent,
            View root) {
      // Seven slots: the root at index 0 and the six id-named children listed above.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SortListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (View) bindings[2]
          , (View) bindings[5]
          , (RecyclerView) bindings[6]
          , (TextView) bindings[4]
          , (ConstraintLayout) bindings[3]
          , (Toolbar) bindings[1]
          );
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
          // Only one bit exists because there are no variables; it keeps hasPendingBindings true
          // until the next pass.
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
        // No observable fields are registered, so every field change is ignored.
        default:
          return false;
      }
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flag ends the pending state started in the
            // constructor.
            mDirtyFlags = 0;
        }
    }
}
