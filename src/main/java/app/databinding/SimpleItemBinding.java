/*
 * Abstract data-binding base for a row with a title, a thumbnail, a subtitle and a divider. The
 * constructor stores each view once in a public final field for direct access after the layout is
 * mapped.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleItemBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ImageView thumbnail;

  public final TextView subtitleView;

  public final View dividerView;

  protected SimpleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView thumbnail, TextView subtitleView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.thumbnail = thumbnail;
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
  }
}
