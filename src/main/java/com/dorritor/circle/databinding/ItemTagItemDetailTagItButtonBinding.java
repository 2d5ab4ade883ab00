/*
 * Declares the typed binding for the item_tag_item_detail_tag_it_button layout: one MaterialButton
 * plus three bindable variables, a view model, an item data object and a nullable Boolean. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id.
 * The overloads without a component argument pass DataBindingUtil's default component. The getters
 * return the fields that the subclass's setters store, and those setters also mark the value dirty
 * for the next rebind.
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

import com.google.android.material.button.MaterialButton;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData;
import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel;

public abstract class ItemTagItemDetailTagItButtonBinding extends ViewDataBinding {
  /**
   * Final and non-null, taken once from the mapped layout, so callers may reach the button
   * directly for as long as the binding lives.
   */
  @NonNull
  public final MaterialButton tagItem;

  @Bindable
  protected TagItemDetailSearchViewModel mViewModel;

  @Bindable
  protected TagOutfitItemData mData;

  /**
   * Boxed so it can be null; the subclass reads null as false when it picks the button's top
   * margin.
   */
  @Bindable
  protected Boolean mEmptySize;

  /**
   * Only subclasses construct this, passing the button they pulled out of the views mapped from
   * the root.
   */
  protected ItemTagItemDetailTagItButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton tagItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagItem = tagItem;
  }

  /**
   * Abstract so the subclass can both store the value and mark it dirty; assigning the field
   * directly would skip the rebind.
   */
  public abstract void setViewModel(@Nullable TagItemDetailSearchViewModel viewModel);

  @Nullable
  public TagItemDetailSearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setData(@Nullable TagOutfitItemData data);

  @Nullable
  public TagOutfitItemData getData() {
    return mData;
  }

  public abstract void setEmptySize(@Nullable Boolean emptySize);

  @Nullable
  public Boolean getEmptySize() {
    return mEmptySize;
  }

  /**
   * The root gives layout params and, when attachToRoot is true, becomes the parent of the new
   * view.
   */
  @NonNull
  public static ItemTagItemDetailTagItButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_tag_item_detail_tag_it_button, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemTagItemDetailTagItButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTagItemDetailTagItButtonBinding>inflateInternal(inflater, R.layout.item_tag_item_detail_tag_it_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTagItemDetailTagItButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_tag_item_detail_tag_it_button, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemTagItemDetailTagItButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTagItemDetailTagItButtonBinding>inflateInternal(inflater, R.layout.item_tag_item_detail_tag_it_button, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_tag_item_detail_tag_it_button, using the default
   * component.
   */
  public static ItemTagItemDetailTagItButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemTagItemDetailTagItButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding that bind returns to this layout's type.
    return (ItemTagItemDetailTagItButtonBinding)bind(component, view, R.layout.item_tag_item_detail_tag_it_button);
  }
}
