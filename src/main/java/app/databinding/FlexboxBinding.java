package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds a single FlexboxLayout; no variables are bound.
 */
public abstract class FlexboxBinding extends ViewDataBinding {
  public final FlexboxLayout flexContainer;

  protected FlexboxBinding(Object paramObject, View paramView, int paramInt, FlexboxLayout paramFlexboxLayout) {
    super(paramObject, paramView, paramInt);
    this.flexContainer = paramFlexboxLayout;
  }
}
