/*
 * Gives typed access to the view-all text of the outfit_comments_view_all_item layout, and holds
 * two bindable inputs: a nullable outfit id and an ExploreGalroLioViewModel. The setters are
 * abstract; OutfitCommentsViewAllItemBindingImpl stores each value, marks it dirty and requests a
 * rebind. The getters return whatever was last stored. Every inflate and bind overload ends in
 * ViewDataBinding with the same layout id, and those without a component use DataBindingUtil's
 * default.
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
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel;

public abstract class OutfitCommentsViewAllItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvCommentViewAll;

  @Bindable
  protected Integer mOutfitId;

  @Bindable
  protected ExploreGalroLioViewModel mVm;

  protected OutfitCommentsViewAllItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCommentViewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommentViewAll = tvCommentViewAll;
  }

  /**
   * The id is read only when the row is clicked, so setting it changes no visible view.
   */
  public abstract void setOutfitId(@Nullable Integer outfitId);

  @Nullable
  public Integer getOutfitId() {
    return mOutfitId;
  }

  public abstract void setVm(@Nullable ExploreGalroLioViewModel vm);

  @Nullable
  public ExploreGalroLioViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static OutfitCommentsViewAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OutfitCommentsViewAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root at once. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<OutfitCommentsViewAllItemBinding>inflateInternal(inflater, R.layout.outfit_comments_view_all_item, root, attachToRoot, component);
  }

  @NonNull
  public static OutfitCommentsViewAllItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OutfitCommentsViewAllItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OutfitCommentsViewAllItemBinding>inflateInternal(inflater, R.layout.outfit_comments_view_all_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of creating a new one.
   */
  public static OutfitCommentsViewAllItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OutfitCommentsViewAllItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OutfitCommentsViewAllItemBinding)bind(component, view, R.layout.outfit_comments_view_all_item);
  }
}
