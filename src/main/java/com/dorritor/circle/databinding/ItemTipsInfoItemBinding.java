/*
 * Abstract binding for the info-item layout, exposing its single title TextView and a bindable
 * TipsUser. The static inflate overloads create the view from R.layout.item_tips_info_item, and
 * the bind overloads attach to an already inflated view. The overloads without a component pass
 * DataBindingUtil's default one on to the deprecated variants, which do the work. A subclass
 * supplies setData.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsUser;

public abstract class ItemTipsInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tipsTitle;

  @Bindable
  protected TipsUser mData;

  protected ItemTipsInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tipsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsTitle = tipsTitle;
  }

  public abstract void setData(@Nullable TipsUser data);

  @Nullable
  public TipsUser getData() {
    return mData;
  }

  @NonNull
  public static ItemTipsInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the given parent; attachToRoot decides whether the new view is added to it or
    // only takes its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTipsInfoItemBinding>inflateInternal(inflater, R.layout.item_tips_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTipsInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the view comes back detached.
    return ViewDataBinding.<ItemTipsInfoItemBinding>inflateInternal(inflater, R.layout.item_tips_info_item, null, false, component);
  }

  @NonNull
  public static ItemTipsInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsInfoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view by the info-item layout id and casts it to this type.
    return (ItemTipsInfoItemBinding)bind(component, view, R.layout.item_tips_info_item);
  }
}
