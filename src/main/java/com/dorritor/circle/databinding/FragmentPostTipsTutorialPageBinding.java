/*
 * Base type for one tutorial page layout, holding nineteen of its views, among them text, image,
 * scroll and button views, as public final fields. The only bindable value is a
 * PostTipsTutorialViewModel, whose setter is abstract and left to the subclass. Each static
 * inflate and bind helper passes fragment_post_tips_tutorial_page to ViewDataBinding and returns
 * the matching subclass as this type. The two helpers that take no component fall back to the
 * default component and forward to the deprecated overloads that do.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.tips.tutorial.PostTipsTutorialViewModel;

public abstract class FragmentPostTipsTutorialPageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView contentDes;

  @NonNull
  public final ImageView contentIcon;

  @NonNull
  public final ImageView contentImg1;

  @NonNull
  public final ImageView contentImg2;

  @NonNull
  public final TextView contentLikeCount;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView description3;

  @NonNull
  public final ConstraintLayout footContent;

  @NonNull
  public final TextView footDes;

  @NonNull
  public final ConstraintLayout footTitle;

  @NonNull
  public final MaterialButton getStartButton;

  @NonNull
  public final HorizontalScrollView imageList;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ImageView personalFlag;

  @NonNull
  public final ConstraintLayout title;

  /**
   * Written through the subclass setter; getViewModel returns null until a model is set.
   */
  @Bindable
  protected PostTipsTutorialViewModel mViewModel;

  protected FragmentPostTipsTutorialPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout card, ConstraintLayout content, TextView contentDes,
      ImageView contentIcon, ImageView contentImg1, ImageView contentImg2,
      TextView contentLikeCount, TextView contentTitle, TextView description1, TextView description2,
      TextView description3, ConstraintLayout footContent, TextView footDes,
      ConstraintLayout footTitle, MaterialButton getStartButton, HorizontalScrollView imageList,
      ImageView likeIcon, ImageView personalFlag, ConstraintLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.content = content;
    this.contentDes = contentDes;
    this.contentIcon = contentIcon;
    this.contentImg1 = contentImg1;
    this.contentImg2 = contentImg2;
    this.contentLikeCount = contentLikeCount;
    this.contentTitle = contentTitle;
    this.description1 = description1;
    this.description2 = description2;
    this.description3 = description3;
    this.footContent = footContent;
    this.footDes = footDes;
    this.footTitle = footTitle;
    this.getStartButton = getStartButton;
    this.imageList = imageList;
    this.likeIcon = likeIcon;
    this.personalFlag = personalFlag;
    this.title = title;
  }

  /**
   * Abstract, so whether setting the model rebinds the page depends on the subclass.
   */
  public abstract void setViewModel(@Nullable PostTipsTutorialViewModel viewModel);

  @Nullable
  public PostTipsTutorialViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPostTipsTutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one has been installed, then
    // forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostTipsTutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The resource id decides which binding class inflateInternal builds; the cast to this type is
    // only valid because both refer to the same page layout. When attachToRoot is true, the
    // inflated page is added to root.
    return ViewDataBinding.<FragmentPostTipsTutorialPageBinding>inflateInternal(inflater, R.layout.fragment_post_tips_tutorial_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostTipsTutorialPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostTipsTutorialPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the page is built detached and gets no layout
    // params from a container; the caller must add it to a view itself.
    return ViewDataBinding.<FragmentPostTipsTutorialPageBinding>inflateInternal(inflater, R.layout.fragment_post_tips_tutorial_page, null, false, component);
  }

  public static FragmentPostTipsTutorialPageBinding bind(@NonNull View view) {
    // Binds an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostTipsTutorialPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_post_tips_tutorial_page layout, since this resource
    // id picks the binding class that is cast here.
    return (FragmentPostTipsTutorialPageBinding)bind(component, view, R.layout.fragment_post_tips_tutorial_page);
  }
}
