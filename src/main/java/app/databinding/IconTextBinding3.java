/*
 * Binds a nullable Boolean flag to an icon view in a ConstraintLayout row that also holds a text
 * view. setFlag marks dirty bit 1 and invalidateAll marks bit 2. executeBindings acts when either
 * bit is set: it unboxes the flag, with null becoming false, and hands it to
 * BindingAdapters.setShown for the icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.support.BindingAdapters;

import com.fastretailing.renleria.R;

public class IconTextBinding3 extends ImageTextBinding3 {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private long dirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      // Only the text view is looked up by id, at slot 2; the root and the icon in slots 0 and 1
      // are found by their binding tags, which the constructor then clears.
      sViewsWithIds.put(R.id.text, 2);
   }

   public IconTextBinding3(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private IconTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[2]);
      this.dirtyFlags = -1L;
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.iconView.setTag(null);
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
         // Bit 2 stands for everything; mask 3 in executeBindings picks up this bit or the flag's
         // bit 1.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Copying and resetting the bits under the lock means a setFlag call made during this
         // pass marks work for a later pass instead of being lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Boolean flag = this.flag;
      boolean shown;
      if ((dirtyFlags & 3L) != 0L) {
         shown = safeUnbox(flag);
      } else {
         shown = false;
      }

      if ((dirtyFlags & 3L) != 0L) {
         ImageView iconView = this.iconView;
         BindingAdapters.setShown(iconView, shown);
      }

   }

   @Override
   public void setFlag(Boolean value) {
      this.flag = value;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      // Observers hear of the change before the rebind is queued.
      this.notifyPropertyChanged(114);
      super.requestRebind();
   }
}
