/*
 * Holds the single flexbox container of a tag layout, stored once by the constructor as a public
 * final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class TagFlexboxBinding extends ViewDataBinding {

  public final FlexboxLayout flexboxLayout;

  protected TagFlexboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flexboxLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexboxLayout = flexboxLayout;
  }
}
