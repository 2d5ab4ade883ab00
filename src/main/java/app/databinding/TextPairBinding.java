/*
 * Abstract binding that keeps a title TextView and a message TextView from its layout in public
 * final fields, set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView messageView;

  protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.messageView = messageView;
  }
}
