/*
 * Abstract binding holder exposing the layout's FlexboxLayout, which a subclass finds and passes
 * in with the binding component and root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class FlexboxBinding extends ViewDataBinding {
  public final FlexboxLayout flexContainer;

  protected FlexboxBinding(Object bindingComponent, View root, int localFieldCount, FlexboxLayout flexContainer) {
    super(bindingComponent, root, localFieldCount);
    this.flexContainer = flexContainer;
  }
}
