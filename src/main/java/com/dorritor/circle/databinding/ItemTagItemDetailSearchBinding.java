/*
 * Abstract data binding for the item_tag_item_detail_search layout. It exposes nine views (four
 * TextViews, three ImageViews and two ConstraintLayouts) and three bindable variables: a
 * TagItemDetailSearchViewModel, a TagOutfitItemData and a boxed Boolean. Getters return the stored
 * fields directly, and the setters are abstract so a subclass can store the value, mark it dirty
 * and schedule a rebind. The inflate overloads go through ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads wrap an existing view. DataBindingUtil's default
 * component is used when none is passed.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData;
import com.dorritor.circle.architecture.ui.tag.detail.search.TagItemDetailSearchViewModel;

public abstract class ItemTagItemDetailSearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView brandName;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final ImageView circleBorder;

  @NonNull
  public final TextView colorAndSize;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView purchased;

  @NonNull
  public final ConstraintLayout rootView;

  @Bindable
  protected TagItemDetailSearchViewModel mViewModel;

  @Bindable
  protected TagOutfitItemData mData;

  /**
   * Boxed, so callers may pass null as well as true or false, and getShowColorChip can return
   * null.
   */
  @Bindable
  protected Boolean mShowColorChip;

  /**
   * Each view argument is stored in the field of the same name, so the concrete binding must pass
   * them in this order.
   */
  protected ItemTagItemDetailSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView brandName, ImageView circle, ImageView circleBorder,
      TextView colorAndSize, ConstraintLayout content, ImageView img, TextView productName,
      TextView purchased, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandName = brandName;
    this.circle = circle;
    this.circleBorder = circleBorder;
    this.colorAndSize = colorAndSize;
    this.content = content;
    this.img = img;
    this.productName = productName;
    this.purchased = purchased;
    this.rootView = rootView;
  }

  public abstract void setViewModel(@Nullable TagItemDetailSearchViewModel ViewModel);

  @Nullable
  public TagItemDetailSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract like the other setters; the getter returns only what the subclass stored in mData,
   * which is null before any set.
   */
  public abstract void setData(@Nullable TagOutfitItemData Data);

  @Nullable
  public TagOutfitItemData getData() {
    return mData;
  }

  public abstract void setShowColorChip(@Nullable Boolean ShowColorChip);

  @Nullable
  public Boolean getShowColorChip() {
    return mShowColorChip;
  }

  @NonNull
  public static ItemTagItemDetailSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagItemDetailSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ItemTagItemDetailSearchBinding>inflateInternal(inflater, R.layout.item_tag_item_detail_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTagItemDetailSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagItemDetailSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTagItemDetailSearchBinding>inflateInternal(inflater, R.layout.item_tag_item_detail_search, null, false, component);
  }

  @NonNull
  public static ItemTagItemDetailSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagItemDetailSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout.
    return (ItemTagItemDetailSearchBinding)bind(component, view, R.layout.item_tag_item_detail_search);
  }
}
