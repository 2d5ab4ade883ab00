/*
 * Holds the views of the hashtag section on the outfit upload review: a caption divider and a
 * RecyclerView of suggested hashtags. It declares no bindable variables, so the list's adapter and
 * data must be set on suggestHashTags directly. inflate and bind create or wrap
 * item_outfit_upload_review_hash_tag through ViewDataBinding. The shorter overloads pass the
 * default component.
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

public abstract class ItemOutfitUploadReviewHashTagBinding extends ViewDataBinding {
  @NonNull
  public final View captionDivider;

  /**
   * Exposed for the caller to attach an adapter and layout manager; nothing in this binding
   * configures it.
   */
  @NonNull
  public final RecyclerView suggestHashTags;

  protected ItemOutfitUploadReviewHashTagBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View captionDivider, RecyclerView suggestHashTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionDivider = captionDivider;
    this.suggestHashTags = suggestHashTags;
  }

  @NonNull
  public static ItemOutfitUploadReviewHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument selects the DataBindingComponent for binding adapters. The
   * three-argument overload passes the default one.
   */
  @NonNull
  @Deprecated
  public static ItemOutfitUploadReviewHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOutfitUploadReviewHashTagBinding>inflateInternal(inflater, R.layout.item_outfit_upload_review_hash_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOutfitUploadReviewHashTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutfitUploadReviewHashTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the view gets no parent layout params and is not
    // attached anywhere.
    return ViewDataBinding.<ItemOutfitUploadReviewHashTagBinding>inflateInternal(inflater, R.layout.item_outfit_upload_review_hash_tag, null, false, component);
  }

  public static ItemOutfitUploadReviewHashTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from item_outfit_upload_review_hash_tag instead of building a
   * new tree.
   */
  @Deprecated
  public static ItemOutfitUploadReviewHashTagBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemOutfitUploadReviewHashTagBinding)bind(component, view, R.layout.item_outfit_upload_review_hash_tag);
  }
}
