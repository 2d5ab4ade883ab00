/*
 * Wraps the item_outfit_upload_review_suggest_location layout, which has one TextView named
 * content, and gives static factories to inflate it or bind to an existing view. Overloads without
 * a component pass DataBindingUtil's default component to the deprecated ones, and all of them use
 * the same layout id with ViewDataBinding. No variables are declared, so callers set the text
 * through content directly.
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

public abstract class ItemOutfitUploadReviewSuggestLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  /**
   * The single view is located by the concrete subclass and kept in a final field from here on.
   */
  protected ItemOutfitUploadReviewSuggestLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ItemOutfitUploadReviewSuggestLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates, so both public forms behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutfitUploadReviewSuggestLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root still serves as the parent for inflation, but the new view
    // is not added to it.
    return ViewDataBinding.<ItemOutfitUploadReviewSuggestLocationBinding>inflateInternal(inflater, R.layout.item_outfit_upload_review_suggest_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOutfitUploadReviewSuggestLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutfitUploadReviewSuggestLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent; the caller must add the root to a container.
    return ViewDataBinding.<ItemOutfitUploadReviewSuggestLocationBinding>inflateInternal(inflater, R.layout.item_outfit_upload_review_suggest_location, null, false, component);
  }

  public static ItemOutfitUploadReviewSuggestLocationBinding bind(@NonNull View view) {
    // For views inflated elsewhere, such as a list row, this attaches the binding without
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOutfitUploadReviewSuggestLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting is valid only for views inflated from item_outfit_upload_review_suggest_location.
    return (ItemOutfitUploadReviewSuggestLocationBinding)bind(component, view, R.layout.item_outfit_upload_review_suggest_location);
  }
}
