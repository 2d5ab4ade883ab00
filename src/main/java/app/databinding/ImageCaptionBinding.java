/*
 * Holds the caption, image and title views of an image-with-caption layout, each stored once by
 * the constructor as a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageCaptionBinding extends ViewDataBinding {

  public final TextView captionView;

  public final ImageView imageView;

  public final TextView titleView;

  protected ImageCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView captionView, ImageView imageView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionView = captionView;
    this.imageView = imageView;
    this.titleView = titleView;
  }
}
