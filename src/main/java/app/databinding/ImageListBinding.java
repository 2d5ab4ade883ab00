package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds an image, title and RecyclerView inside a ConstraintLayout; no variables are bound.
 */
public abstract class ImageListBinding extends ViewDataBinding {
  public final ConstraintLayout container;

  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  /**
   * Argument order differs from field order; the assignments map each one.
   */
  protected ImageListBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView, ConstraintLayout paramConstraintLayout, TextView paramTextView, RecyclerView paramRecyclerView) {
    super(paramObject, paramView, paramInt);
    this.imageView = paramImageView;
    this.container = paramConstraintLayout;
    this.titleText = paramTextView;
    this.recyclerView = paramRecyclerView;
  }
}
