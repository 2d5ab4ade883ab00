/*
 * Holds typed references to the views of the item_post_search_hashtag layout: the hashtag text, a
 * plain View named line, and a post count text. Callers obtain an instance by inflating that
 * layout, attached to a parent or detached, or by binding a view already inflated from it; all
 * paths pass the same layout resource to the data binding base class.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;

public abstract class ItemPostSearchHashtagBinding extends ViewDataBinding {
  @NonNull
  public final TextView hashtagContent;

  @NonNull
  public final View line;

  @NonNull
  public final TextView postCount;

  /**
   * Subclasses supply the views found in the layout; the final fields fix them for the binding's
   * lifetime.
   */
  protected ItemPostSearchHashtagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView hashtagContent, View line, TextView postCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hashtagContent = hashtagContent;
    this.line = line;
    this.postCount = postCount;
  }

  @NonNull
  public static ItemPostSearchHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemPostSearchHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding class; attachToRoot true adds the new view to
    // root.
    return ViewDataBinding.<ItemPostSearchHashtagBinding>inflateInternal(inflater, R.layout.item_post_search_hashtag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostSearchHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static ItemPostSearchHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root view that the caller must place in a hierarchy.
    return ViewDataBinding.<ItemPostSearchHashtagBinding>inflateInternal(inflater, R.layout.item_post_search_hashtag, null, false, component);
  }

  public static ItemPostSearchHashtagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostSearchHashtagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from item_post_search_hashtag.
    return (ItemPostSearchHashtagBinding)bind(component, view, R.layout.item_post_search_hashtag);
  }
}
