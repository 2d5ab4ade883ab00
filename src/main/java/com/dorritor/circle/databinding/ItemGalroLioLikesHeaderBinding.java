/*
 * Declares the binding type for the likes-list header, a single TextView showing the total. It
 * carries two bindable inputs, a numeric count and its preformatted text, which
 * ItemGalroLioLikesHeaderBindingImpl combines into one plural string. inflate and bind resolve
 * layout item_outfit_detail_likes_header through ViewDataBinding, and the overloads without a
 * component argument use the default component.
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

public abstract class ItemGalroLioLikesHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTotalLikes;

  /**
   * Kept apart from mTotalCount: the number picks the plural form, and this string is the text
   * placed into it.
   */
  @Bindable
  protected String mFormattedTotalCount;

  @Bindable
  protected Integer mTotalCount;

  /**
   * Only one view is held. The header subclass passes 0 as _localFieldCount, since it observes
   * nothing.
   */
  protected ItemGalroLioLikesHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTotalLikes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTotalLikes = tvTotalLikes;
  }

  public abstract void setFormattedTotalCount(@Nullable String formattedTotalCount);

  @Nullable
  public String getFormattedTotalCount() {
    return mFormattedTotalCount;
  }

  public abstract void setTotalCount(@Nullable Integer totalCount);

  @Nullable
  public Integer getTotalCount() {
    return mTotalCount;
  }

  /**
   * With attachToRoot false and a parent, the view takes the parent's layout params but is not
   * added to it.
   */
  @NonNull
  public static ItemGalroLioLikesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalroLioLikesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGalroLioLikesHeaderBinding>inflateInternal(inflater, R.layout.item_outfit_detail_likes_header, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGalroLioLikesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGalroLioLikesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGalroLioLikesHeaderBinding>inflateInternal(inflater, R.layout.item_outfit_detail_likes_header, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_outfit_detail_likes_header.
   */
  public static ItemGalroLioLikesHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGalroLioLikesHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemGalroLioLikesHeaderBinding)bind(component, view, R.layout.item_outfit_detail_likes_header);
  }
}
