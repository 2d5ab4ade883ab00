/*
 * Abstract data-binding base for a card with an image, a title, a subtitle, a price text and a
 * divider. The constructor stores each view in a public final field, so callers and a concrete
 * subclass can reach them directly after the layout is mapped.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PhotoCardBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView priceView;

  public final View dividerView;

  protected PhotoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleView, TextView subtitleView, TextView priceView,
      View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.priceView = priceView;
    this.dividerView = dividerView;
  }
}
