/*
 * Declares the view handles and two bindable values of the item comment list layout. It also
 * offers static factories that inflate fragment_item_comment_list or wrap a view already inflated
 * from it. Each factory without a component argument passes DataBindingUtil's default component to
 * its sibling overload, which calls the ViewDataBinding inflate or bind helper with this layout's
 * id. The setters are abstract, so a concrete subclass decides how a change reaches the views; the
 * getters just return the stored fields.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.postcomment.PostCommentView;

public abstract class FragmentItemCommentListBinding extends ViewDataBinding {
  @NonNull
  public final PostCommentView inputlayout;

  @NonNull
  public final RecyclerView itemListRecyclerView;

  @NonNull
  public final View lineView;

  @NonNull
  public final CoordinatorLayout snackBarAnchorView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected Boolean mIsMaxHeight;

  @Bindable
  protected boolean mShowInputComponent;

  /**
   * The views are stored exactly as passed; the concrete subclass supplies them from its mapped
   * bindings array.
   */
  protected FragmentItemCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PostCommentView inputlayout, RecyclerView itemListRecyclerView, View lineView,
      CoordinatorLayout snackBarAnchorView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputlayout = inputlayout;
    this.itemListRecyclerView = itemListRecyclerView;
    this.lineView = lineView;
    this.snackBarAnchorView = snackBarAnchorView;
    this.toolbar = toolbar;
  }

  public abstract void setIsMaxHeight(@Nullable Boolean isMaxHeight);

  @Nullable
  public Boolean getIsMaxHeight() {
    return mIsMaxHeight;
  }

  public abstract void setShowInputComponent(boolean showInputComponent);

  public boolean getShowInputComponent() {
    return mShowInputComponent;
  }

  @NonNull
  public static FragmentItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go through unchanged; only the layout id is fixed here.
    return ViewDataBinding.<FragmentItemCommentListBinding>inflateInternal(inflater, R.layout.fragment_item_comment_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parentless form passes a null root and no attachment, so the caller must place the
    // returned root view itself.
    return ViewDataBinding.<FragmentItemCommentListBinding>inflateInternal(inflater, R.layout.fragment_item_comment_list, null, false, component);
  }

  public static FragmentItemCommentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemCommentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper binds against fragment_item_comment_list, so the view passed in should be the
    // root of that layout.
    return (FragmentItemCommentListBinding)bind(component, view, R.layout.fragment_item_comment_list);
  }
}
