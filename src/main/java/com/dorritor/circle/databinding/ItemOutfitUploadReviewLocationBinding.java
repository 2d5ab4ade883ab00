/*
 * Binds the item_outfit_upload_review_location layout to six typed fields: close, open and
 * location images, a divider, a title and a RecyclerView of suggested locations. Static inflate
 * and bind overloads all lead to ViewDataBinding with this one layout id; the overloads lacking a
 * component argument forward DataBindingUtil's default component to the deprecated variants. No
 * bindable variables exist, so code using this binding sets text, images and the list adapter
 * itself through the fields.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;

public abstract class ItemOutfitUploadReviewLocationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView locationCloseImg;

  @NonNull
  public final View locationDivider;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final ImageView locationOpenImg;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final RecyclerView suggestLocationList;

  /**
   * Views arrive already located and cast by the concrete subclass; the constructor only stores
   * them, after handing the root and local field count to ViewDataBinding.
   */
  protected ItemOutfitUploadReviewLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView locationCloseImg, View locationDivider,
      ImageView locationImg, ImageView locationOpenImg, TextView locationTitle,
      RecyclerView suggestLocationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locationCloseImg = locationCloseImg;
    this.locationDivider = locationDivider;
    this.locationImg = locationImg;
    this.locationOpenImg = locationOpenImg;
    this.locationTitle = locationTitle;
    this.suggestLocationList = suggestLocationList;
  }

  @NonNull
  public static ItemOutfitUploadReviewLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so that both public signatures inflate identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutfitUploadReviewLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; with false, root only serves as the
    // parent for inflation.
    return ViewDataBinding.<ItemOutfitUploadReviewLocationBinding>inflateInternal(inflater, R.layout.item_outfit_upload_review_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOutfitUploadReviewLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutfitUploadReviewLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the result must be added to a container by
    // the caller.
    return ViewDataBinding.<ItemOutfitUploadReviewLocationBinding>inflateInternal(inflater, R.layout.item_outfit_upload_review_location, null, false, component);
  }

  public static ItemOutfitUploadReviewLocationBinding bind(@NonNull View view) {
    // Binding an existing view avoids a second inflation, for example when a view holder already
    // owns the inflated item.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOutfitUploadReviewLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind is given this layout id, and its result is cast to this type, so the view must come
    // from item_outfit_upload_review_location.
    return (ItemOutfitUploadReviewLocationBinding)bind(component, view, R.layout.item_outfit_upload_review_location);
  }
}
