/*
 * Holds a title view and three divider views for a layout, all stored once by the constructor as
 * public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleWithDividersBinding extends ViewDataBinding {

  public final View bottomDivider;

  public final View middleDivider;

  public final View topDivider;

  public final TextView titleView;

  /**
   * The title comes first among the view parameters, although its field is declared last.
   */
  protected TitleWithDividersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, View bottomDivider, View middleDivider, View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.middleDivider = middleDivider;
    this.topDivider = topDivider;
    this.titleView = titleView;
  }
}
