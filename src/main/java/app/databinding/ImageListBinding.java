/*
 * Abstract binding holder for a layout with a container, an image, a title text and a
 * RecyclerView. A subclass supplies the found views through the constructor, and the final fields
 * keep those references fixed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ImageListBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  protected ImageListBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, ConstraintLayout container, TextView titleText, RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.container = container;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
  }
}
