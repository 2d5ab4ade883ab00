/*
 * Data binding for the item_suggest_hashtag_logo layout with no variables; it only exposes one
 * TextView, icon, for the caller to set up directly. The inflate overloads create the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated
 * from it. DataBindingUtil's default component is filled in when none is passed.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemSuggestHashtagLogoBinding extends ViewDataBinding {
  @NonNull
  public final TextView icon;

  protected ItemSuggestHashtagLogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  @NonNull
  public static ItemSuggestHashtagLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestHashtagLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ItemSuggestHashtagLogoBinding>inflateInternal(inflater, R.layout.item_suggest_hashtag_logo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuggestHashtagLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestHashtagLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent at all: the view is neither attached nor given layout parameters from a container.
    return ViewDataBinding.<ItemSuggestHashtagLogoBinding>inflateInternal(inflater, R.layout.item_suggest_hashtag_logo, null, false, component);
  }

  @NonNull
  public static ItemSuggestHashtagLogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestHashtagLogoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout.
    return (ItemSuggestHashtagLogoBinding)bind(component, view, R.layout.item_suggest_hashtag_logo);
  }
}
