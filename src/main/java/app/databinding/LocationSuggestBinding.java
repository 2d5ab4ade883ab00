/*
 * Wraps a panel layout that has no bound variables: it locates six views by id and hands them to
 * the superclass. The dirty bit exists so the base class can schedule a pass and see it finish;
 * invalidateAll sets it and executeBindings only clears it, writing nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastretailing.renleria.R;

public class LocationSuggestBinding extends HeaderPanelBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private long dirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.location_img, 1);
      sViewsWithIds.put(R.id.location_title, 2);
      sViewsWithIds.put(R.id.location_open_img, 3);
      sViewsWithIds.put(R.id.suggest_location_list, 4);
      sViewsWithIds.put(R.id.location_close_img, 5);
      // Slots 1 to 6 are positions in the array built by mapBindings; slot 0 is the root, which is
      // found by its binding tag rather than by an id.
      sViewsWithIds.put(R.id.location_divider, 6);
   }

   public LocationSuggestBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
   }

   private LocationSuggestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass takes the views in its own order, not slot order: close image (5), divider
      // (6), location image (1), open image (3), title (2), list (4).
      super(bindingComponent, root, 0, (ImageView)bindings[5], (View)bindings[6], (ImageView)bindings[1], (ImageView)bindings[3], (TextView)bindings[2], (RecyclerView)bindings[4]);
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
         // Bit 1 is the only flag, and since this class declares no setters, only this method sets
         // it.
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
