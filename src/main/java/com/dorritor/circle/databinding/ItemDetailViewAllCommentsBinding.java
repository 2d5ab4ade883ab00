/*
 * Holds the one TextView of the item_detail_view_all_comments layout and two bindable values: a
 * view model and an L1 code string. It also offers static ways to inflate that layout or wrap a
 * view that is already inflated. The inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and pass it to the overloads that take one. Those overloads
 * hand the same layout id to ViewDataBinding and cast what it returns. The setters are abstract: a
 * subclass stores the values into the protected fields that the getters read back.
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
import itemdetail.ItemDetailViewModel;

public abstract class ItemDetailViewAllCommentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivViewAllComments;

  @Bindable
  protected ItemDetailViewModel mViewModel;

  @Bindable
  protected String mL1Code;

  /**
   * Stores the view that the subclass picks out of the mapped layout. The local field count goes
   * straight to ViewDataBinding, and the Impl below passes 0.
   */
  protected ItemDetailViewAllCommentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ivViewAllComments) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivViewAllComments = ivViewAllComments;
  }

  public abstract void setViewModel(@Nullable ItemDetailViewModel viewModel);

  @Nullable
  public ItemDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setL1Code(@Nullable String l1Code);

  /**
   * Returns whatever the last setL1Code stored, or null if it was never called.
   */
  @Nullable
  public String getL1Code() {
    return mL1Code;
  }

  @NonNull
  public static ItemDetailViewAllCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailViewAllCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDetailViewAllCommentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_detail_view_all_comments, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailViewAllCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailViewAllCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new root detached, so the caller must add it to a view
    // tree.
    return (ItemDetailViewAllCommentsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_detail_view_all_comments, null, false, component);
  }

  @NonNull
  public static ItemDetailViewAllCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDetailViewAllCommentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDetailViewAllCommentsBinding)bind(component, view, R.layout.item_detail_view_all_comments);
  }
}
