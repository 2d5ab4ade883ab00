/*
 * Loads an image into an icon view, passing the label string as the source and a placeholder
 * drawable from resources; the icon sits in a LinearLayout root. setLabel marks bit 1 and
 * invalidateAll marks bit 2, and executeBindings repeats the load when either bit is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.core.content.ContextCompat;
import app.support.BindingAdapters;

import com.fastretailing.renleria.R;

public class ImageBinding extends LabelImageBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;
   private long dirtyFlags;

   static {
      sIncludes = null;
      // Both views, the root LinearLayout in slot 0 and the ImageView in slot 1, are located by
      // their binding tags, so no id map is needed.
      sViewsWithIds = null;
   }

   public ImageBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   private ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView)bindings[1], (LinearLayout)bindings[0]);
      this.dirtyFlags = -1L;
      this.iconView.setTag(null);
      this.containerLayout.setTag(null);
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
         dirtyFlags = this.dirtyFlags;
         // Reading and clearing the bits under the lock lets a setLabel call made during this pass
         // schedule another pass.
         this.dirtyFlags = 0L;
      }

      String label = this.label;
      if ((dirtyFlags & 3L) != 0L) {
         ImageView iconView = this.iconView;
         // The placeholder is fetched from the icon's context on every rebind, and a null label is
         // passed on to loadImage as is.
         Drawable placeholder = ContextCompat.getDrawable(iconView.getContext(), R.drawable.bg_image_placeholder);
         BindingAdapters.loadImage(iconView, label, placeholder);
      }

   }

   @Override
   public void setLabel(String value) {
      this.label = value;
      synchronized (this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(54);
      super.requestRebind();
   }
}
