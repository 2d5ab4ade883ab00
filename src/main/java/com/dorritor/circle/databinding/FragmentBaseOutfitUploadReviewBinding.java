/*
 * Declares the typed binding for fragment_base_outfit_upload_review: a container ConstraintLayout,
 * a RecyclerView list, post and save-draft buttons, a progress bar and a toolbar, plus one
 * bindable BaseOutfitUploadReviewViewModel. The subclass supplies the views through the protected
 * constructor and implements setViewModel, and getViewModel returns the stored field. The inflate
 * and bind overloads all end in the library calls with this layout id, filling in
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.post.upload.review.base.BaseOutfitUploadReviewViewModel;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public abstract class FragmentBaseOutfitUploadReviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton post;

  @NonNull
  public final MaterialProgressBar progressBar;

  @NonNull
  public final MaterialButton saveDraft;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until setViewModel is called; getViewModel returns this value unchanged.
   */
  @Bindable
  protected BaseOutfitUploadReviewViewModel mViewModel;

  /**
   * Arguments are stored in order; the implementation passes the layout root as container.
   */
  protected FragmentBaseOutfitUploadReviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, RecyclerView list, MaterialButton post,
      MaterialProgressBar progressBar, MaterialButton saveDraft, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.list = list;
    this.post = post;
    this.progressBar = progressBar;
    this.saveDraft = saveDraft;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable BaseOutfitUploadReviewViewModel viewModel);

  @Nullable
  public BaseOutfitUploadReviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBaseOutfitUploadReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseOutfitUploadReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseOutfitUploadReviewBinding>inflateInternal(inflater, R.layout.fragment_base_outfit_upload_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseOutfitUploadReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseOutfitUploadReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return ViewDataBinding.<FragmentBaseOutfitUploadReviewBinding>inflateInternal(inflater, R.layout.fragment_base_outfit_upload_review, null, false, component);
  }

  public static FragmentBaseOutfitUploadReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseOutfitUploadReviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of this layout, since the layout id selects the
    // binding class.
    return (FragmentBaseOutfitUploadReviewBinding)bind(component, view, R.layout.fragment_base_outfit_upload_review);
  }
}
