/*
 * Binds the comment section layout, which exposes one RecyclerView and has no bindable variables.
 * Every inflate and bind entry point resolves to R.layout.item_detail_comment_section, and
 * substitutes the default binding component when the caller gives none. The returned binding
 * therefore always refers to that layout's views.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class ItemDetailCommentSectionBinding extends ViewDataBinding {
  /**
   * This is the section's list container; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected ItemDetailCommentSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * This inflates with no parent and no attachment, so the caller decides where the root is added.
   */
  @NonNull
  public static ItemDetailCommentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the inflated view.
   */
  @NonNull
  public static ItemDetailCommentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailCommentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDetailCommentSectionBinding>inflateInternal(inflater, R.layout.item_detail_comment_section, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDetailCommentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDetailCommentSectionBinding>inflateInternal(inflater, R.layout.item_detail_comment_section, null, false, component);
  }

  /**
   * The view passed in must come from this same layout, because the deprecated overload casts the
   * result to this type.
   */
  public static ItemDetailCommentSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailCommentSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemDetailCommentSectionBinding)bind(component, view, R.layout.item_detail_comment_section);
  }
}
