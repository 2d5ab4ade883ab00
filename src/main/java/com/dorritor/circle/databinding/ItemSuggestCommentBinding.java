/*
 * Abstract data binding for the item_suggest_comment layout, holding its single TextView and two
 * bindable variables, a title string and a CommentViewModel. The setters are abstract so the
 * subclass can record a dirty bit and schedule a rebind alongside storing the value. The inflate
 * and bind overloads all end in ViewDataBinding.inflateInternal or bind with this layout id. Those
 * without a component argument use DataBindingUtil's default component.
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
import com.dorritor.circle.architecture.ui.comment.CommentViewModel;

public abstract class ItemSuggestCommentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSuggestCommentTitle;

  @Bindable
  protected String mTitle;

  /**
   * Null until setViewModel is called; the subclass reads it only when the title view is tapped.
   */
  @Bindable
  protected CommentViewModel mViewModel;

  protected ItemSuggestCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSuggestCommentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSuggestCommentTitle = tvSuggestCommentTitle;
  }

  /**
   * Implementations store the value and request a rebind, so the view changes on the next binding
   * pass rather than at once.
   */
  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setViewModel(@Nullable CommentViewModel ViewModel);

  @Nullable
  public CommentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSuggestCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSuggestCommentBinding>inflateInternal(inflater, R.layout.item_suggest_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSuggestCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the view.
    return ViewDataBinding.<ItemSuggestCommentBinding>inflateInternal(inflater, R.layout.item_suggest_comment, null, false, component);
  }

  @NonNull
  public static ItemSuggestCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSuggestCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSuggestCommentBinding)bind(component, view, R.layout.item_suggest_comment);
  }
}
