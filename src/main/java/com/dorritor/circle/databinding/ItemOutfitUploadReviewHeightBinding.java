/*
 * Holds typed references to the three views of the item_outfit_upload_review_height layout (a
 * divider and two text views) and gives static factories that either inflate that layout or attach
 * to a view already inflated from it. Each overload without a component argument passes
 * DataBindingUtil's default component to its sibling, so every path ends in
 * ViewDataBinding.inflateInternal or bind with the same layout id. The binding declares no
 * variables, so callers fill the views directly through these fields.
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

public abstract class ItemOutfitUploadReviewHeightBinding extends ViewDataBinding {
  @NonNull
  public final View heightDivider;

  @NonNull
  public final TextView heightTitle;

  @NonNull
  public final TextView heightValue;

  /**
   * Receives views that the concrete subclass has already found in the layout; each field is final
   * and assigned exactly once here.
   */
  protected ItemOutfitUploadReviewHeightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View heightDivider, TextView heightTitle, TextView heightValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heightDivider = heightDivider;
    this.heightTitle = heightTitle;
    this.heightValue = heightValue;
  }

  @NonNull
  public static ItemOutfitUploadReviewHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the default component keeps this overload equal in behaviour to the four-argument
    // one, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutfitUploadReviewHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOutfitUploadReviewHeightBinding>inflateInternal(inflater, R.layout.item_outfit_upload_review_height, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOutfitUploadReviewHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutfitUploadReviewHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root view without a parent, ready
    // for the caller to add wherever it needs.
    return ViewDataBinding.<ItemOutfitUploadReviewHeightBinding>inflateInternal(inflater, R.layout.item_outfit_upload_review_height, null, false, component);
  }

  public static ItemOutfitUploadReviewHeightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOutfitUploadReviewHeightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views whose layout is item_outfit_upload_review_height, since that
    // is the layout id passed to bind.
    return (ItemOutfitUploadReviewHeightBinding)bind(component, view, R.layout.item_outfit_upload_review_height);
  }
}
