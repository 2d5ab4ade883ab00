/*
 * Base type for a data-binding class whose layout has a root ConstraintLayout, one TextView and
 * one ImageView; subclasses supply those views through the constructor, and the final fields
 * expose them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractItemBinding extends ViewDataBinding {
   public final ImageView imageView;
   public final ConstraintLayout rootLayout;
   public final TextView textView;

   protected AbstractItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView textView, ImageView imageView) {
      super(bindingComponent, root, localFieldCount);
      this.rootLayout = rootLayout;
      this.textView = textView;
      this.imageView = imageView;
   }
}
