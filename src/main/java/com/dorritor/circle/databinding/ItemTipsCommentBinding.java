/*
 * Declares the binding for the item_tips_comment layout, whose only exposed view is a
 * SocialTextView for the comment. It has no bindable variables. The static inflate and bind
 * methods create or attach an instance, and the overloads without a component use the default
 * binding component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

public abstract class ItemTipsCommentBinding extends ViewDataBinding {
  /**
   * Exposed so code holding the binding can fill in the comment, since no bound value writes to
   * this view.
   */
  @NonNull
  public final SocialTextView tvComment;

  protected ItemTipsCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SocialTextView tvComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvComment = tvComment;
  }

  @NonNull
  public static ItemTipsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the view joins root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTipsCommentBinding>inflateInternal(inflater, R.layout.item_tips_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTipsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTipsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and takes no layout parameters from a
    // container.
    return ViewDataBinding.<ItemTipsCommentBinding>inflateInternal(inflater, R.layout.item_tips_comment, null, false, component);
  }

  public static ItemTipsCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTipsCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_tips_comment.
    return (ItemTipsCommentBinding)bind(component, view, R.layout.item_tips_comment);
  }
}
