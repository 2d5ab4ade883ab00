/*
 * Abstract binding for a tag-item search row, holding nine views (TextViews, ImageViews and two
 * ConstraintLayouts) and three bindable variables: a TipsTagItemDetailSearchViewModel, a
 * TagOutfitItemData and a Boolean for the colour chip. Subclasses implement the three setters; the
 * getters only return the stored fields. Views come from R.layout.item_tips_tag_item_detail_search
 * through the inflate overloads or from an existing view through bind, with DataBindingUtil's
 * default component filled in when none is given.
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
import com.dorritor.circle.architecture.ui.tips.detail.search.TipsTagItemDetailSearchViewModel;

public abstract class ItemTipsTagItemDetailSearchBinding extends ViewDataBinding {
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
  protected TipsTagItemDetailSearchViewModel mViewModel;

  @Bindable
  protected TagOutfitItemData mData;

  @Bindable
  protected Boolean mShowColorChip;

  protected ItemTipsTagItemDetailSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView brandName, ImageView circle, ImageView circleBorder,
      TextView colorAndSize, ConstraintLayout content, ImageView img, TextView productName,
      TextView purchased, ConstraintLayout rootView) {
    // Views are stored in parameter order, which must match the order a subclass passes them;
    // swapping two ImageViews or two TextViews would still compile but bind the wrong view.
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

  public abstract void setViewModel(@Nullable TipsTagItemDetailSearchViewModel viewModel);

  @Nullable
  public TipsTagItemDetailSearchViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setData(@Nullable TagOutfitItemData data);

  @Nullable
  public TagOutfitItemData getData() {
    return mData;
  }

  public abstract void setShowColorChip(@Nullable Boolean showColorChip);

  @Nullable
  public Boolean getShowColorChip() {
    return mShowColorChip;
  }

  @NonNull
  public static ItemTipsTagItemDetailSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses between adding the view to root or only using its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsTagItemDetailSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTipsTagItemDetailSearchBinding>inflateInternal(inflater, R.layout.item_tips_tag_item_detail_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTipsTagItemDetailSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsTagItemDetailSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false, so the view is returned detached.
    return ViewDataBinding.<ItemTipsTagItemDetailSearchBinding>inflateInternal(inflater, R.layout.item_tips_tag_item_detail_search, null, false, component);
  }

  @NonNull
  public static ItemTipsTagItemDetailSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsTagItemDetailSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view by this layout id and casts it to this type.
    return (ItemTipsTagItemDetailSearchBinding)bind(component, view, R.layout.item_tips_tag_item_detail_search);
  }
}
