/*
 * Holds a screen's list, progress bar and a LinearLayout inside a ConstraintLayout root, with no
 * bound variables. The three inner views are found by id into a four-slot array and passed to the
 * superclass. invalidateAll sets one dirty bit, and executeBindings clears it without touching any
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public class SearchResultBinding extends LoadingListBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Static initializers run in text order, so this map already exists when the static block below
    * fills it.
    */
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   private long dirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      sViewsWithIds.put(R.id.recyclerView, 1);
      sViewsWithIds.put(R.id.progress_bar, 2);
      sViewsWithIds.put(R.id.vlNoMatchingFound, 3);
   }

   public SearchResultBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   private SearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass order is progress bar (2), list (1), then the LinearLayout (3); the root in
      // slot 0 stays in this class.
      super(bindingComponent, root, 0, (ProgressBar)bindings[2], (RecyclerView)bindings[1], (LinearLayout)bindings[3]);
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }

   }
}
