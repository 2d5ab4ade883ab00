/*
 * Holds the views of a row with a title, a subtitle and an icon on each side, plus a bindable
 * product item. Subclasses supply the layout wiring and implement setItem to push the item into
 * these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.explore3.ProductInfo;

public abstract class ActionItemBinding extends ViewDataBinding {
  @Bindable
  protected ProductInfo item;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * The views arrive in the order title, subtitle, left icon, right icon, which is not the order
   * of the fields.
   */
  protected ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, ImageView leftIcon, ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * Null is accepted, so implementations must handle the case where no item is set.
   */
  public abstract void setItem(@Nullable ProductInfo item);
}
