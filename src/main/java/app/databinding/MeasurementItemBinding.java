/*
 * Wraps a list-row layout that has no variables: a root ConstraintLayout, a name text view and a
 * selected-state icon, all passed to the superclass. Only invalidateAll sets a dirty bit, and
 * executeBindings just clears it, so a binding pass writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public class MeasurementItemBinding extends ThumbnailBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private long dirtyFlags;

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.measurement_name, 1);
      // The root in slot 0 has no id entry; it is found by its binding tag, which the constructor
      // clears through the inherited rootLayout field.
      sViewsWithIds.put(R.id.selected_icon, 2);
   }

   public MeasurementItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private MeasurementItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The superclass expects root, text, then icon, which here matches slot order 0, 1, 2.
      super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (TextView)bindings[1], (ImageView)bindings[2]);
      this.dirtyFlags = -1L;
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
