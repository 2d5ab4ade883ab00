/*
 * Holds the views of the gender row on the outfit upload review: a divider, a title and a value
 * text view. The class declares no bindable variables, so any content has to be written to these
 * views directly. inflate builds the tree from item_outfit_upload_review_gender and bind wraps an
 * existing one, both through ViewDataBinding. The shorter overloads pass the default component.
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

public abstract class ItemOutfitUploadReviewGenderBinding extends ViewDataBinding {
  @NonNull
  public final View genderDivider;

  @NonNull
  public final TextView genderTitle;

  @NonNull
  public final TextView genderValue;

  /**
   * The subclass passes the views it has already found; this class only keeps them.
   */
  protected ItemOutfitUploadReviewGenderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View genderDivider, TextView genderTitle, TextView genderValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genderDivider = genderDivider;
    this.genderTitle = genderTitle;
    this.genderValue = genderValue;
  }

  @NonNull
  public static ItemOutfitUploadReviewGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument selects the DataBindingComponent for binding adapters. The
   * three-argument overload passes the default one.
   */
  @NonNull
  @Deprecated
  public static ItemOutfitUploadReviewGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOutfitUploadReviewGenderBinding>inflateInternal(inflater, R.layout.item_outfit_upload_review_gender, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOutfitUploadReviewGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutfitUploadReviewGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the inflated view gets no parent layout params and is
    // left for the caller to add.
    return ViewDataBinding.<ItemOutfitUploadReviewGenderBinding>inflateInternal(inflater, R.layout.item_outfit_upload_review_gender, null, false, component);
  }

  /**
   * For a view already inflated from item_outfit_upload_review_gender; no new tree is built.
   */
  public static ItemOutfitUploadReviewGenderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOutfitUploadReviewGenderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemOutfitUploadReviewGenderBinding)bind(component, view, R.layout.item_outfit_upload_review_gender);
  }
}
