/*
 * Holds typed references to the views of the fragment_edit_item layout, plus two bound values that
 * drive what those views show: an item detail and a has-size flag. Callers get an instance through
 * the static inflate or bind methods, which pass the layout id to ViewDataBinding and return the
 * concrete subclass. They then push values through setData and setHasSize, which the subclass
 * implements to store the value and schedule a rebind. The getters only read back the last value
 * stored in the protected fields.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.match.MatchItItemDetail;

public abstract class FragmentEditItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandName;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final TextView colorAndSize;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FlexboxLayout expandedSize;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView itemSizeTitle;

  @NonNull
  public final RelativeLayout loadingProgress;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView purchased;

  @NonNull
  public final Group sizeModel;

  @NonNull
  public final MaterialButton tagItem;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Last item detail passed to setData; it may be null, and the subclass then binds null text and
   * image values.
   */
  @Bindable
  protected MatchItItemDetail mData;

  /**
   * Last flag passed to setHasSize; as a primitive it reads false until a value is set.
   */
  @Bindable
  protected boolean mHasSize;

  /**
   * Receives each view already resolved by the subclass and stores it once; every view field is
   * final, so these references never change for the life of the binding.
   */
  protected FragmentEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView brandName, ImageView circle, TextView colorAndSize, ConstraintLayout content,
      FlexboxLayout expandedSize, ImageView img, TextView itemSizeTitle,
      RelativeLayout loadingProgress, TextView productName, TextView purchased, Group sizeModel,
      MaterialButton tagItem, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandName = brandName;
    this.circle = circle;
    this.colorAndSize = colorAndSize;
    this.content = content;
    this.expandedSize = expandedSize;
    this.img = img;
    this.itemSizeTitle = itemSizeTitle;
    this.loadingProgress = loadingProgress;
    this.productName = productName;
    this.purchased = purchased;
    this.sizeModel = sizeModel;
    this.tagItem = tagItem;
    this.toolbar = toolbar;
  }

  /**
   * Implemented by the subclass, which stores the value in mData and marks only the data-dependent
   * views for rebinding.
   */
  public abstract void setData(@Nullable MatchItItemDetail Data);

  @Nullable
  public MatchItItemDetail getData() {
    return mData;
  }

  public abstract void setHasSize(boolean HasSize);

  public boolean getHasSize() {
    return mHasSize;
  }

  /**
   * Overload that supplies the default binding component; with attachToRoot false, the caller must
   * add the returned root view to a parent.
   */
  @NonNull
  public static FragmentEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditItemBinding>inflateInternal(inflater, R.layout.fragment_edit_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static FragmentEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditItemBinding>inflateInternal(inflater, R.layout.fragment_edit_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_edit_item instead of inflating a new one.
   */
  public static FragmentEditItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the lookup yields this layout's binding before the cast.
    return (FragmentEditItemBinding)bind(component, view, R.layout.fragment_edit_item);
  }
}
