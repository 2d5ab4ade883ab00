/*
 * Exposes the views of the item_outfit_upload_review_post_content layout: a caption CustomEditText
 * with its background view and divider, a title, detect and required-tip images, a hashtag
 * suggestion RecyclerView and a TutorialView, all inside the ConstraintLayout container. It also
 * declares one bindable variable, a BaseOutfitUploadReviewViewModel, whose setter is abstract and
 * left to the concrete subclass while the getter here returns the stored field. The static inflate
 * and bind overloads all reach ViewDataBinding with this layout id, the shorter ones adding
 * DataBindingUtil's default component.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.post.upload.review.base.BaseOutfitUploadReviewViewModel;
import com.dorritor.circle.architecture.widget.TutorialView;
import com.dorritor.circle.ui.base.widget.CustomEditText;

public abstract class ItemOutfitUploadReviewPostContentBinding extends ViewDataBinding {
  @NonNull
  public final View captionDivider;

  @NonNull
  public final CustomEditText captionEditTxt;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView detectImg;

  @NonNull
  public final View editTextBgView;

  @NonNull
  public final ImageView fashionTipsRequiredIcon;

  @NonNull
  public final RecyclerView suggestHashTags;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TutorialView tutorialTip;

  /**
   * Bindable so that setVariable and notifyPropertyChanged can refer to it by id; the subclass
   * writes it and getViewModel reads it.
   */
  @Bindable
  protected BaseOutfitUploadReviewViewModel mViewModel;

  /**
   * Only stores the views; the count of observed fields and the component go straight to
   * ViewDataBinding.
   */
  protected ItemOutfitUploadReviewPostContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View captionDivider, CustomEditText captionEditTxt,
      ConstraintLayout container, ImageView detectImg, View editTextBgView,
      ImageView fashionTipsRequiredIcon, RecyclerView suggestHashTags, TextView titleText,
      TutorialView tutorialTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionDivider = captionDivider;
    this.captionEditTxt = captionEditTxt;
    this.container = container;
    this.detectImg = detectImg;
    this.editTextBgView = editTextBgView;
    this.fashionTipsRequiredIcon = fashionTipsRequiredIcon;
    this.suggestHashTags = suggestHashTags;
    this.titleText = titleText;
    this.tutorialTip = tutorialTip;
  }

  /**
   * Abstract because storing the model, and whether that triggers a rebind, is up to the subclass.
   */
  public abstract void setViewModel(@Nullable BaseOutfitUploadReviewViewModel viewModel);

  /**
   * Returns whatever the subclass last stored, or null before any model is set.
   */
  @Nullable
  public BaseOutfitUploadReviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemOutfitUploadReviewPostContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Shorthand that adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutfitUploadReviewPostContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflation path of this class ends here or in the two-argument variant, both naming
    // item_outfit_upload_review_post_content.
    return ViewDataBinding.<ItemOutfitUploadReviewPostContentBinding>inflateInternal(inflater, R.layout.item_outfit_upload_review_post_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOutfitUploadReviewPostContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOutfitUploadReviewPostContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<ItemOutfitUploadReviewPostContentBinding>inflateInternal(inflater, R.layout.item_outfit_upload_review_post_content, null, false, component);
  }

  public static ItemOutfitUploadReviewPostContentBinding bind(@NonNull View view) {
    // Reuses an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOutfitUploadReviewPostContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only when the view's layout is item_outfit_upload_review_post_content.
    return (ItemOutfitUploadReviewPostContentBinding)bind(component, view, R.layout.item_outfit_upload_review_post_content);
  }
}
