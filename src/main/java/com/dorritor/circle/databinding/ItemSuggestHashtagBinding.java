/*
 * Data binding for the item_suggest_hashtag layout with no variables, so it only exposes two
 * TextViews, icon and suggestHashTag, for the caller to fill in directly. The inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap a view
 * already inflated from it. Overloads without a component argument use DataBindingUtil's default
 * component.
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

public abstract class ItemSuggestHashtagBinding extends ViewDataBinding {
  @NonNull
  public final TextView icon;

  @NonNull
  public final TextView suggestHashTag;

  /**
   * Receives views already found by the concrete binding; the order of the two TextView arguments
   * decides which field gets which view.
   */
  protected ItemSuggestHashtagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView icon, TextView suggestHashTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.suggestHashTag = suggestHashTag;
  }

  @NonNull
  public static ItemSuggestHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view.
    return ViewDataBinding.<ItemSuggestHashtagBinding>inflateInternal(inflater, R.layout.item_suggest_hashtag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuggestHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSuggestHashtagBinding>inflateInternal(inflater, R.layout.item_suggest_hashtag, null, false, component);
  }

  @NonNull
  public static ItemSuggestHashtagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestHashtagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSuggestHashtagBinding)bind(component, view, R.layout.item_suggest_hashtag);
  }
}
