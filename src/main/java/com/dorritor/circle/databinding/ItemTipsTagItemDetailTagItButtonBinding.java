/*
 * Abstract binding for a button row: it exposes the MaterialButton as tagItem and holds a view
 * model, a TagOutfitItemData and an emptySize Boolean as bindable fields with getters and abstract
 * setters. Static inflate and bind factories all resolve to layout
 * item_tips_tag_item_detail_tag_it_button, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel;

public abstract class ItemTipsTagItemDetailTagItButtonBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found at bindings[1].
   */
  @NonNull
  public final MaterialButton tagItem;

  @Bindable
  protected TipsTagItemDetailSearchViewModel mViewModel;

  @Bindable
  protected TagOutfitItemData mData;

  /**
   * Boxed, so it may be null; the subclass shown unboxes null as false.
   */
  @Bindable
  protected Boolean mEmptySize;

  /**
   * The subclass passes 0 observed fields and the button it located.
   */
  protected ItemTipsTagItemDetailTagItButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton tagItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagItem = tagItem;
  }

  public abstract void setViewModel(
      @Nullable TipsTagItemDetailSearchViewModel viewModel);

  @Nullable
  public TipsTagItemDetailSearchViewModel getViewModel() {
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

  @NonNull
  public static ItemTipsTagItemDetailTagItButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTipsTagItemDetailTagItButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates into root, attaching only when attachToRoot is true, and returns
    // the binding.
    return ViewDataBinding.<ItemTipsTagItemDetailTagItButtonBinding>inflateInternal(inflater, R.layout.item_tips_tag_item_detail_tag_it_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTipsTagItemDetailTagItButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTipsTagItemDetailTagItButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false leave the new view detached from any parent.
    return ViewDataBinding.<ItemTipsTagItemDetailTagItButtonBinding>inflateInternal(inflater, R.layout.item_tips_tag_item_detail_tag_it_button, null, false, component);
  }

  public static ItemTipsTagItemDetailTagItButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTipsTagItemDetailTagItButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout.
    return (ItemTipsTagItemDetailTagItButtonBinding)bind(component, view, R.layout.item_tips_tag_item_detail_tag_it_button);
  }
}
