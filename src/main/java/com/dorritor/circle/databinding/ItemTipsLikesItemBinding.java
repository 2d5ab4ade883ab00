/*
 * Abstract binding for the likes-item layout, whose root is an OutfitStarsUserLayout exposed as
 * tipsLikeLayout, plus a bindable TipsDetailViewModel. Inflate overloads build the view from
 * R.layout.item_tips_likes_item, and bind overloads wrap an existing one. The short forms supply
 * DataBindingUtil's default component and delegate to the deprecated forms. A subclass implements
 * setVm.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel;
import com.dorritor.circle.architecture.widget.OutfitStarsUserLayout;

public abstract class ItemTipsLikesItemBinding extends ViewDataBinding {
  @NonNull
  public final OutfitStarsUserLayout tipsLikeLayout;

  @Bindable
  protected TipsDetailViewModel mVm;

  protected ItemTipsLikesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OutfitStarsUserLayout tipsLikeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipsLikeLayout = tipsLikeLayout;
  }

  public abstract void setVm(@Nullable TipsDetailViewModel vm);

  @Nullable
  public TipsDetailViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemTipsLikesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsLikesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTipsLikesItemBinding>inflateInternal(inflater, R.layout.item_tips_likes_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTipsLikesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsLikesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the view is returned unattached.
    return ViewDataBinding.<ItemTipsLikesItemBinding>inflateInternal(inflater, R.layout.item_tips_likes_item, null, false, component);
  }

  @NonNull
  public static ItemTipsLikesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsLikesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view by the likes-item layout id and casts it to this type.
    return (ItemTipsLikesItemBinding)bind(component, view, R.layout.item_tips_likes_item);
  }
}
