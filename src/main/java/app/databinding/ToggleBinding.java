/*
 * Declares a toggle row with a title, an action view and dividers above and below. It carries a
 * nullable Boolean toggle state that subclasses set through setToggleState.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {
  /**
   * The state is boxed, so null is possible in addition to true and false.
   */
  @Bindable
  protected Boolean toggleState;

  @NonNull
  public final View actionView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View topDivider;

  /**
   * The views arrive in the order title, action, bottom divider, top divider.
   */
  protected ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView,
      View actionView, View bottomDivider, View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.actionView = actionView;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
  }

  public abstract void setToggleState(@Nullable Boolean toggleState);
}
