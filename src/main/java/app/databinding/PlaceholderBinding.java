/*
 * Binds a layout with a single exposed view, placeholder, which the constructor stores as a final
 * field once the base class is set up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final View placeholder;

  protected PlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholder = placeholder;
  }
}
