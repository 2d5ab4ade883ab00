/*
 * Declares the public base for the outfit profile item binding: user and vm variables, the avatar
 * and info views, and the nickname held as a nested badge binding. It also offers helpers that
 * inflate or bind the outfit_profile_item layout. Subclasses implement the two setters and the
 * view updates.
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
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel;
import com.dorritor.circle.ui.explore.detail.businessmodel.User;

/**
 * The getters return the last values passed to the setters; both are null until set.
 */
abstract public class OutfitProfileItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected User mUser;
  @Bindable
  protected ExploreGalroLioViewModel mVm;

  // views
  @NonNull
  public final android.widget.ImageView ivAvatar;
  @NonNull
  public final android.widget.TextView tvInfo;
  /**
   * The nickname is an included layout's binding, not a View, so its views are reached through
   * that binding's fields.
   */
  @NonNull
  public final ComponentBadgeBinding tvNickname;

  // setters
  public abstract void setUser(@Nullable User _user);
  public abstract void setVm(@Nullable ExploreGalroLioViewModel _vm);

  // getters
  @Nullable
  public User getUser() { return mUser; }
  @Nullable
  public ExploreGalroLioViewModel getVm() { return mVm; }

  // common methods
  protected OutfitProfileItemBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull android.widget.ImageView ivAvatar, @NonNull android.widget.TextView tvInfo, @NonNull ComponentBadgeBinding tvNickname) {
    // The local field count tells the base class how many observables a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvInfo = tvInfo;
    this.tvNickname = tvNickname;
  }

  // setter, methods for binding
  @NonNull
  public static OutfitProfileItemBinding inflate (@NonNull LayoutInflater _inflater) {
    return inflate(_inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static OutfitProfileItemBinding inflate (@NonNull LayoutInflater _inflater, @Nullable Object _bindingComponent) {
    // A null parent and false attach flag inflate the root view detached.
    return (OutfitProfileItemBinding) inflateInternal(_inflater, R.layout.outfit_profile_item, null, false, _bindingComponent);
  }

  @NonNull
  public static OutfitProfileItemBinding inflate (@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
    return inflate(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static OutfitProfileItemBinding inflate (@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates outfit_profile_item under the given parent, attaching it only when _attachToRoot is
    // true.
    return (OutfitProfileItemBinding) inflateInternal(_inflater, R.layout.outfit_profile_item, _root, _attachToRoot, _bindingComponent);
  }

  @NonNull
  public static  OutfitProfileItemBinding bind (@NonNull View _view) {
    // Binds a view that was already inflated instead of inflating a new one.
    return bind(_view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static OutfitProfileItemBinding bind (@NonNull View _view, @Nullable Object _bindingComponent) {
    // The cast assumes the view comes from outfit_profile_item.
    return (OutfitProfileItemBinding)bind(_bindingComponent, _view, R.layout.outfit_profile_item);
  }
}
