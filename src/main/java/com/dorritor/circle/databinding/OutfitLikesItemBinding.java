/*
 * Declares the public face of the likes item binding: the vm variable, the single stars-user
 * layout view, and static helpers that inflate the outfit_likes_item layout or bind an existing
 * view. Subclasses supply setVm and the update logic.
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
import com.dorritor.circle.architecture.widget.OutfitStarsUserLayout;

abstract public class OutfitLikesItemBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected ExploreGalroLioViewModel mVm;

  // views
  @NonNull
  public final OutfitStarsUserLayout outfitStarsLayout;

  // setters
  public abstract void setVm(@Nullable ExploreGalroLioViewModel _vm);

  // getters
  @Nullable
  public ExploreGalroLioViewModel getVm() { return mVm; }

  // common methods
  protected OutfitLikesItemBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount, @NonNull OutfitStarsUserLayout outfitStarsLayout) {
    // The local field count tells the base class how many observables a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.outfitStarsLayout = outfitStarsLayout;
  }

  // setter, methods for binding
  @NonNull
  public static OutfitLikesItemBinding inflate (@NonNull LayoutInflater _inflater) {
    // Forwarding with DataBindingUtil.getDefaultComponent() makes the short overloads use the
    // default component.
    return inflate(_inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static OutfitLikesItemBinding inflate (@NonNull LayoutInflater _inflater, @Nullable Object _bindingComponent) {
    // A null parent and false attach flag inflate the root view detached.
    return (OutfitLikesItemBinding) inflateInternal(_inflater, R.layout.outfit_likes_item, null, false, _bindingComponent);
  }

  @NonNull
  public static OutfitLikesItemBinding inflate (@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot) {
    return inflate(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static OutfitLikesItemBinding inflate (@NonNull LayoutInflater _inflater, @Nullable ViewGroup _root, boolean _attachToRoot, @Nullable Object _bindingComponent) {
    // The cast is needed because inflateInternal returns the general binding type for a layout id.
    return (OutfitLikesItemBinding) inflateInternal(_inflater, R.layout.outfit_likes_item, _root, _attachToRoot, _bindingComponent);
  }

  @NonNull
  public static  OutfitLikesItemBinding bind (@NonNull View _view) {
    // Binds a view that was already inflated from outfit_likes_item instead of inflating a new
    // one.
    return bind(_view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static OutfitLikesItemBinding bind (@NonNull View _view, @Nullable Object _bindingComponent) {
    // The cast assumes the view comes from outfit_likes_item.
    return (OutfitLikesItemBinding)bind(_bindingComponent, _view, R.layout.outfit_likes_item);
  }
}
