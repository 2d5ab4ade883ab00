/*
 * Binds a following-feed item header from a FeedOutfit: the avatar image, the visibility of
 * divider, avatar, badge, name, caption and date, and the like-count text. setUser sets dirty bit
 * 0x2 and invalidateAll sets 0x4. executeBindings refreshes the outfit-driven views when either
 * bit is set, and on a full refresh it also hides actionsRow and likeCount. The view model setter
 * only stores its value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextBindingAdapter;
import app.feed.model.FeedOutfit;
import app.feed.model.UserGalroLio;
import androidx.core.content.ContextCompat;
import app.support.BindingAdapters;

import com.airbnb.lottie.LottieAnimationView;
import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.following.HomeFollowingViewModel;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

public class FollowingFeedItemBinding extends FollowingItemBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids of views that have no binding expression to slots in the array mapBindings fills; it
   * is filled by the static block.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * -1 until invalidateAll sets 0x4. Bits: 0x2 user, 0x4 full refresh; 0x8 and 0x10 are set only
   * on the local copy to record whether an outfit is present.
   */
  private long mDirtyFlags = -1L;

  /**
   * Slots 0 and 8 are kept here because the superclass constructor takes no parameter for them.
   */
  private final ConstraintLayout rootLayout;

  private final TextView captionText;

  public FollowingFeedItemBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // 17 is the slot count; slots 9 to 16 come from sViewsWithIds.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 17, sIncludes, sViewsWithIds));
  }

  private FollowingFeedItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    super(paramDataBindingComponent, paramView, 0, (SocialTextView)paramArrayOfObject[16], (View)paramArrayOfObject[6], (ImageView)paramArrayOfObject[7], (ImageView)paramArrayOfObject[4], (TextView)paramArrayOfObject[5], (ImageView)paramArrayOfObject[9], (ImageView)paramArrayOfObject[13], (ImageView)paramArrayOfObject[12], (TextView)paramArrayOfObject[3], (LinearLayout)paramArrayOfObject[1], (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[15], (ConstraintLayout)paramArrayOfObject[11], (RelativeLayout)paramArrayOfObject[14], (LottieAnimationView)paramArrayOfObject[10]);
    this.divider.setTag(null);
    this.avatar.setTag(null);
    this.badge.setTag(null);
    this.name.setTag(null);
    this.dateText.setTag(null);
    this.actionsRow.setTag(null);
    this.likeCount.setTag(null);
    this.rootLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.rootLayout.setTag(null);
    this.captionText = (TextView)paramArrayOfObject[8];
    this.captionText.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    FeedOutfit feedOutfit = this.user;
    // 6 masks the user bit 0x2 and the full-refresh bit 0x4.
    long l1 = 6L & l;
    boolean bool1;
    boolean bool2;
    int i;
    String str;
    if (l1 != 0L) {
      UserGalroLio userGalroLio2;
      if (feedOutfit != null) {
        userGalroLio2 = feedOutfit.getUser();
        bool1 = feedOutfit.isUserVisible();
        bool2 = feedOutfit.isDateVisible();
      } else {
        bool1 = false;
        bool2 = false;
        userGalroLio2 = null;
      } 
      // i is 1 only when there is no outfit; it then picks bit 0x10 over 0x8, and 0x8 gates
      // reading the like count below.
      if (feedOutfit == null) {
        i = 1;
      } else {
        i = 0;
      } 
      if (l1 != 0L) {
        if (i != 0) {
          l |= 0x10L;
        } else {
          l |= 0x8L;
        } 
      } 
      if (userGalroLio2 != null) {
        str = userGalroLio2.getImageUrl();
      } else {
        str = null;
      } 
    } else {
      bool1 = false;
      bool2 = false;
      i = 0;
      str = null;
    } 
    // The count is read only when an outfit is present. With a null outfit, i forces "", so
    // setUser(null) clears likeCount's text instead of leaving an old count.
    String str1 = (l & 0x8L) != 0L && feedOutfit != null ? feedOutfit.getLikeCountText() : null;
    long l2 = 6L & l;
    if (l2 != 0L) {
      if (i != 0)
        str1 = ""; 
    } else {
      str1 = null;
    } 
    if (l2 != 0L) {
      BindingAdapters.setVisible(this.divider, bool1);
      BindingAdapters.setVisible(this.avatar, bool1);
      ImageView imageView = this.avatar;
      // The default avatar drawable is passed to loadImage with the user's image URL, which is
      // null when there is no user.
      BindingAdapters.loadImage(imageView, str, ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_default_avatar), false, false);
      BindingAdapters.setVisible(this.badge, bool1);
      BindingAdapters.setVisible(this.name, bool1);
      BindingAdapters.setVisible(this.dateText, bool2);
      TextBindingAdapter.setText(this.likeCount, str1);
      BindingAdapters.setVisible(this.captionText, bool1);
    } 
    // Runs after the text update and hides actionsRow and likeCount. A later setUser sets only
    // 0x2, so it does not change these two visibilities.
    if ((l & 0x4L) != 0L) {
      BindingAdapters.setVisibility(this.actionsRow, false, null, null);
      BindingAdapters.setVisibility(this.likeCount, false, null, null);
    } 
  }

  @Override
  public void setUser(FeedOutfit paramFeedOutfit) {
    this.user = paramFeedOutfit;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setViewModel(HomeFollowingViewModel paramHomeFollowingViewModel) {
    // Only stores the view model; it sets no dirty bit and requests no rebind.
    this.viewModel = paramHomeFollowingViewModel;
  }

  static {
    // Each pair places an id-only view in the slot the constructor casts, e.g. starView at slot 10
    // becomes the LottieAnimationView argument.
    sViewsWithIds.put(R.id.feed_outfit_image, 9);
    sViewsWithIds.put(R.id.starView, 10);
    sViewsWithIds.put(R.id.rlContainerTagItem, 11);
    sViewsWithIds.put(R.id.feed_outfit_star, 12);
    sViewsWithIds.put(R.id.feed_outfit_share, 13);
    sViewsWithIds.put(R.id.rlUsername, 14);
    sViewsWithIds.put(R.id.feed_outfit_user_name, 15);
    sViewsWithIds.put(R.id.caption, 16);
  }
}
