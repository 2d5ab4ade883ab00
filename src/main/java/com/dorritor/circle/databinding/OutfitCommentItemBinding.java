/*
 * Exposes the single SocialTextView of the outfit_comment_item layout as tvComment, along with
 * inflate and bind entry points. It declares no bindable variables, so the caller fills the text
 * view itself after getting the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The overloads without a component pass
 * DataBindingUtil's default component.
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

public abstract class OutfitCommentItemBinding extends ViewDataBinding {

  @NonNull
  public final SocialTextView tvComment;

  protected OutfitCommentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SocialTextView tvComment) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and non-null, so the reference stays fixed for the life of the binding.
    this.tvComment = tvComment;
  }

  @NonNull
  public static OutfitCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OutfitCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OutfitCommentItemBinding>inflateInternal(inflater, R.layout.outfit_comment_item, root, attachToRoot, component);
  }

  @NonNull
  public static OutfitCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OutfitCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached, and the caller must
    // add it to a container.
    return ViewDataBinding.<OutfitCommentItemBinding>inflateInternal(inflater, R.layout.outfit_comment_item, null, false, component);
  }

  public static OutfitCommentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OutfitCommentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view inflated earlier from outfit_comment_item and casts the result to this
    // abstract type.
    return (OutfitCommentItemBinding)bind(component, view, R.layout.outfit_comment_item);
  }
}
