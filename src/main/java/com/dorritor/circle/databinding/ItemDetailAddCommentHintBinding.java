/*
 * Declares the binding for the item_detail_add_comment_hint layout, which exposes one TextView and
 * two bindable variables, an ItemDetailViewModel and a string l1Code. The setters are abstract, so
 * a concrete subclass decides how setting a value marks the binding for rebinding; the getters
 * return the protected fields as they stand. Static inflate and bind helpers build the binding
 * from the layout id, and the overloads without a component delegate with DataBindingUtil's
 * default component.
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

public abstract class ItemDetailAddCommentHintBinding extends ViewDataBinding {
  @NonNull
  public final TextView addAComment;

  @Bindable
  protected ItemDetailViewModel mViewModel;

  @Bindable
  protected String mL1Code;

  protected ItemDetailAddCommentHintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addAComment) {
    // The text view is kept only in addAComment, not passed to the superclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAComment = addAComment;
  }

  public abstract void setViewModel(@Nullable ItemDetailViewModel viewModel);

  @Nullable
  public ItemDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setL1Code(@Nullable String l1Code);

  @Nullable
  public String getL1Code() {
    return mL1Code;
  }

  @NonNull
  public static ItemDetailAddCommentHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailAddCommentHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root, if not null, only lends layout parameters to the inflated
    // view.
    return ViewDataBinding.<ItemDetailAddCommentHintBinding>inflateInternal(inflater, R.layout.item_detail_add_comment_hint, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailAddCommentHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailAddCommentHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the returned root view is not yet in any hierarchy.
    return ViewDataBinding.<ItemDetailAddCommentHintBinding>inflateInternal(inflater, R.layout.item_detail_add_comment_hint, null, false, component);
  }

  public static ItemDetailAddCommentHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailAddCommentHintBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view from this layout and casts the result to this type.
    return (ItemDetailAddCommentHintBinding)bind(component, view, R.layout.item_detail_add_comment_hint);
  }
}
