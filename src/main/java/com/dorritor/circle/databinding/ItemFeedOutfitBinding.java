/*
 * Abstract binding for the item_feed_outfit layout. It holds non-null references to the row's
 * views, the bindable view model and feed outfit values, and static factories that inflate the
 * layout or attach to an existing view. The typed setters are abstract and implemented in
 * ItemFeedOutfitBindingImpl, which records dirty bits and updates the views; the getters here
 * return whatever the last setter stored. Every factory funnels into
 * ViewDataBinding.inflateInternal or bind with the layout id, using the default component when
 * none is given.
 */
package com.dorritor.circle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorritor.circle.R;
import com.dorritor.circle.architecture.data.entities.FeedOutfit;
import com.dorritor.circle.architecture.ui.following.HomeFollowingViewModel;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

public abstract class ItemFeedOutfitBinding extends ViewDataBinding {
  @NonNull
  public final SocialTextView caption;

  @NonNull
  public final View feedOutfitAddComment;

  @NonNull
  public final ImageView feedOutfitAddCommentAvatar;

  @NonNull
  public final ImageView feedOutfitComment;

  @NonNull
  public final TextView feedOutfitCommentNum;

  @NonNull
  public final ImageView feedOutfitImage;

  @NonNull
  public final ImageView feedOutfitShare;

  @NonNull
  public final ImageView feedOutfitStar;

  @NonNull
  public final TextView feedOutfitStarNum;

  @NonNull
  public final LinearLayout feedOutfitTag;

  @NonNull
  public final TextView feedOutfitTagNum;

  @NonNull
  public final TextView feedOutfitUserName;

  @NonNull
  public final ConstraintLayout rlContainerTagItem;

  @NonNull
  public final RelativeLayout rlUsername;

  @NonNull
  public final LottieAnimationView starView;

  @Bindable
  protected HomeFollowingViewModel mViewModel;

  @Bindable
  protected FeedOutfit mFeedOutfit;

  /**
   * Each view argument is kept in the matching public final field. _localFieldCount is handed to
   * ViewDataBinding, and ItemFeedOutfitBindingImpl passes 0 for it.
   */
  protected ItemFeedOutfitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SocialTextView caption, View feedOutfitAddComment, ImageView feedOutfitAddCommentAvatar,
      ImageView feedOutfitComment, TextView feedOutfitCommentNum, ImageView feedOutfitImage,
      ImageView feedOutfitShare, ImageView feedOutfitStar, TextView feedOutfitStarNum,
      LinearLayout feedOutfitTag, TextView feedOutfitTagNum, TextView feedOutfitUserName,
      ConstraintLayout rlContainerTagItem, RelativeLayout rlUsername,
      LottieAnimationView starView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.feedOutfitAddComment = feedOutfitAddComment;
    this.feedOutfitAddCommentAvatar = feedOutfitAddCommentAvatar;
    this.feedOutfitComment = feedOutfitComment;
    this.feedOutfitCommentNum = feedOutfitCommentNum;
    this.feedOutfitImage = feedOutfitImage;
    this.feedOutfitShare = feedOutfitShare;
    this.feedOutfitStar = feedOutfitStar;
    this.feedOutfitStarNum = feedOutfitStarNum;
    this.feedOutfitTag = feedOutfitTag;
    this.feedOutfitTagNum = feedOutfitTagNum;
    this.feedOutfitUserName = feedOutfitUserName;
    this.rlContainerTagItem = rlContainerTagItem;
    this.rlUsername = rlUsername;
    this.starView = starView;
  }

  public abstract void setViewModel(@Nullable HomeFollowingViewModel viewModel);

  @Nullable
  public HomeFollowingViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFeedOutfit(@Nullable FeedOutfit feedOutfit);

  @Nullable
  public FeedOutfit getFeedOutfit() {
    return mFeedOutfit;
  }

  @NonNull
  public static ItemFeedOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here: inflateInternal inflates R.layout.item_feed_outfit through
    // data binding and returns the result typed as this class.
    return ViewDataBinding.<ItemFeedOutfitBinding>inflateInternal(inflater, R.layout.item_feed_outfit, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedOutfitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters declared on the root view are not resolved against
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedOutfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFeedOutfitBinding>inflateInternal(inflater, R.layout.item_feed_outfit, null, false, component);
  }

  /**
   * For a view already inflated from item_feed_outfit; it uses the default binding component.
   */
  public static ItemFeedOutfitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedOutfitBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind produces the binding for the view under the given layout id, and the
    // cast assumes the view came from this layout.
    return (ItemFeedOutfitBinding)bind(component, view, R.layout.item_feed_outfit);
  }
}
