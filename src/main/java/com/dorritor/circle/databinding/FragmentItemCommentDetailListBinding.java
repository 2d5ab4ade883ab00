/*
 * Abstract data-binding class for the fragment_item_comment_detail_list layout: it holds final
 * references to the detail list, the comment input view, a divider line, a snackbar anchor and the
 * toolbar, plus a bindable Boolean isMaxHeight. The static inflate and bind factories hand
 * R.layout.fragment_item_comment_detail_list to ViewDataBinding, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). setIsMaxHeight is abstract, so its effect
 * on the views comes from a subclass, while getIsMaxHeight only returns mIsMaxHeight.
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

public abstract class FragmentItemCommentDetailListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView detailListRecycler;

  @NonNull
  public final PostCommentView inputlayout;

  @NonNull
  public final View lineView;

  @NonNull
  public final CoordinatorLayout snackBarAnchorView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Boxed Boolean, so it may be null as well as true or false, and it is null until setIsMaxHeight
   * stores a value.
   */
  @Bindable
  protected Boolean mIsMaxHeight;

  /**
   * Each view field is assigned once here from views the subclass has already looked up.
   */
  protected FragmentItemCommentDetailListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView detailListRecycler, PostCommentView inputlayout,
      View lineView, CoordinatorLayout snackBarAnchorView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailListRecycler = detailListRecycler;
    this.inputlayout = inputlayout;
    this.lineView = lineView;
    this.snackBarAnchorView = snackBarAnchorView;
    this.toolbar = toolbar;
  }

  /**
   * An implementation must assign mIsMaxHeight for getIsMaxHeight to return the value.
   */
  public abstract void setIsMaxHeight(@Nullable Boolean isMaxHeight);

  @Nullable
  public Boolean getIsMaxHeight() {
    return mIsMaxHeight;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the returned root is not
   * added to it.
   */
  @NonNull
  public static FragmentItemCommentDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentItemCommentDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so every inflate overload yields the same view tree.
    return ViewDataBinding.<FragmentItemCommentDetailListBinding>inflateInternal(inflater, R.layout.fragment_item_comment_detail_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemCommentDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static FragmentItemCommentDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root without parent layout parameters.
    return ViewDataBinding.<FragmentItemCommentDetailListBinding>inflateInternal(inflater, R.layout.fragment_item_comment_detail_list, null, false, component);
  }

  /**
   * Uses the default component, as the other overloads without a component do.
   */
  public static FragmentItemCommentDetailListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(View, DataBindingComponent)
   */
  @Deprecated
  public static FragmentItemCommentDetailListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_item_comment_detail_list layout, because the layout
    // id is checked before the cast.
    return (FragmentItemCommentDetailListBinding)bind(component, view, R.layout.fragment_item_comment_detail_list);
  }
}
