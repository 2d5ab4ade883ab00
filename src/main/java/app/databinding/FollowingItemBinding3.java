/*
 * Binds one RecommendationItem to a card: a follow button, three outfit images, an avatar, a
 * title, an @-prefixed subtitle, and an included badge layout that receives the user's badge URL
 * and nickname. Setters store the item or presenter, mark a dirty bit and request a rebind.
 * executeBindings then snapshots and clears the bits under the lock, derives values from the item,
 * and writes them to the views only when the item bit or the full-invalidate bit is set. Button
 * clicks go through a ClickHandler into _internalCallbackOnClick, which reads the current item and
 * presenter at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.TextBindingAdapter;
import callback.ClickHandler;
import app.recommendation.RecommendationViewModel;
import app.support.BindingAdapters;
import androidx.core.content.ContextCompat;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.data.entities.response.RecommendationItem;
import com.dorritor.circle.architecture.data.entities.response.RecommendationOutfit;
import com.dorritor.circle.architecture.data.entities.response.RecommendationUser;

import java.util.List;

public class FollowingItemBinding3 extends RecommendationItemBinding implements ClickHandler.Listener {

  /**
   * Index 1, the ConstraintLayout, contains an include of component_badge whose binding lands at
   * index 9 of the mapped array, so the array needs 10 slots.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
  static {
    includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    includes.setIncludes(1, new String[] {"component_badge"},
        new int[] {9}, new int[] {R.layout.component_badge});
  }
  private static final SparseIntArray viewsWithIds = null;
  /**
   * One listener instance, built in the constructor and attached to the button whenever the
   * full-invalidate bit is set.
   */
  private final View.OnClickListener clickListener;

  private final CardView cardView;

  private final ConstraintLayout rootLayout;

  /**
   * Bit map: 0x1 means the badge binding changed, 0x2 means the item was set, 0x4 means the
   * presenter was set, and 0x8 means a full invalidate; higher bits are branch flags derived
   * inside executeBindings. The field starts at -1, but the constructor's invalidateAll replaces
   * it with 8.
   */
  private long dirtyFlags = -1;

  public FollowingItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root_) {
    this(bindingComponent, (View)root_, androidx.databinding.ViewDataBinding.mapBindings(
      bindingComponent, (View)root_, 10, includes, viewsWithIds));
  }
  private FollowingItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root_0,
      Object[] bindings) {
    // A local field count of 1 reserves slot 0, which onFieldChange uses for the included badge
    // binding.
    super(bindingComponent, root_0, 1
        , (Button) bindings[3]
        , (SuggestBindingBase) bindings[9]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.actionButton.setTag(null);
    this.cardView = (CardView) bindings[0];
    this.cardView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    setContainedBinding(headerView);
    this.primaryImage.setTag(null);
    this.secondaryImage.setTag(null);
    this.tertiaryImage.setTag(null);
    this.quaternaryImage.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root_0);
    // listeners
    clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // A pending change in the included badge also counts, because its views are refreshed through
    // this binding.
    if (headerView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so earlier bits are dropped; 0x8 alone already forces
        // every step guarded by 0xa.
        dirtyFlags = 8;
    }
    headerView.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the included badge, is observed; any other slot returns false and schedules no
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onBadgeChanged((SuggestBindingBase) object, fieldId);
    }
    return false;
  }

  /**
   * sourceView is not checked, because the only listener built here is attached solely to
   * actionButton.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceView, android.view.View callbackArg_0) {
    // item
    RecommendationItem item = mItem;
    // presenter
    RecommendationViewModel presenter = mPresenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;

    // Item and presenter are read when the click happens, not when the card was bound, so a
    // presenter set after the last rebind is still used. A null presenter makes the click do
    // nothing; a null item is passed on as null.
    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {
      presenter.onFollowClicked(item);
    }
  }
  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    headerView.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Only field id 0, the whole badge object, marks bit 0x1; other ids return false. Bit 0x1 guards
   * no step in executeBindings, because executeBindingsOn at its end runs the badge's bindings on
   * every pass.
   */
  private boolean onBadgeChanged(SuggestBindingBase badge, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and clearing under the lock means a setter running meanwhile sets its bit again
    // and triggers a fresh pass, so its change is not lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    RecommendationItem item = mItem;
    boolean itemIsFollowing;
    String userName;
    String userNickName;
    String itemFollowText;
    boolean hasFirstOutfit;
    boolean hasThirdOutfit;
    boolean hasSecondOutfit;
    boolean userNameNotNull;
    String userNameText;
    boolean userHeightIsZero;
    List<RecommendationOutfit> itemLastestOutfits;
    String userProfileImageUrl;
    String userBadgeUrl;

    // 0xa means item (0x2) or full invalidate (0x8); item-derived values are recomputed only in
    // that case.
    if ((dirtyFlags & 0xaL) != 0) {
        RecommendationUser userApp;
        if (item != null) {
            // read item.lastestOutfits
            itemLastestOutfits = item.getLastestOutfits();
            // read item.userApp
            userApp = item.getUserApp();
            // read item.isFollowing
            itemIsFollowing = item.isFollowing();
        }
        else {
            itemIsFollowing = false;
            itemLastestOutfits = null;
            userApp = null;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (itemIsFollowing) {
                    dirtyFlags |= 0x220L;
            }
            else {
                    dirtyFlags |= 0x110L;
            }
        }
        int itemLastestOutfitsSize;
        if (itemLastestOutfits != null) {
            // read item.lastestOutfits.size()
            itemLastestOutfitsSize = itemLastestOutfits.size();
        }
        else {
            itemLastestOutfitsSize = 0;
        }
        Integer userHeight;
        // A null user leaves every user value null. That hides the subtitle and, through a height
        // of 0, passes true to setGone for the title.
        if (userApp != null) {
            userNickName = userApp.getNickName();
            userProfileImageUrl = userApp.getUserProfileImageUrl();
            userHeight = userApp.getHeight();
            userBadgeUrl = userApp.getBadgeUrl();
            userName = userApp.getUserName();
        }
        else {
            userName = null;
            userNickName = null;
            userProfileImageUrl = null;
            userHeight = null;
            userBadgeUrl = null;
        }
        // read item.isFollowing ? @string/followingFollowers_item_buttonFollowing : @string/followingFollowers_item_buttonFollow
        itemFollowText = actionButton.getResources()
                .getString(itemIsFollowing ? R.string.followingFollowers_item_buttonFollowing
                : R.string.followingFollowers_item_buttonFollow);
        // The outfit count becomes three thresholds. For example, two outfits make first and
        // second true and third false, so only indices 0 and 1 are read below.
        hasFirstOutfit = itemLastestOutfitsSize >= 1;
        hasThirdOutfit = itemLastestOutfitsSize >= 3;
        hasSecondOutfit = itemLastestOutfitsSize >= 2;
        // safeUnbox turns a null height into 0, so a missing user or a missing height makes
        // userHeightIsZero true.
        int userHeightValue = androidx.databinding.ViewDataBinding.safeUnbox(userHeight);
        userNameNotNull = userName != null;
        // Concatenating a null name yields the text "@null", but userNameNotNull is then false,
        // which keeps the subtitle's visible flag false.
        userNameText = "@" + userName;
        // These branch bits gate the list reads below: 0x2000, 0x800 and 0x80 allow reading
        // indices 0, 1 and 2, so get() is only called when the list is long enough.
        if ((dirtyFlags & 0xaL) != 0) {
            if (hasFirstOutfit) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (hasThirdOutfit) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (hasSecondOutfit) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (userNameNotNull) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }
        userHeightIsZero = userHeightValue == 0;
    }
    else {
        // The item is unchanged and there was no full invalidate, so these defaults exist only for
        // definite assignment; no view is written in this case.
        itemIsFollowing = false;
        hasSecondOutfit = false;
        hasFirstOutfit = false;
        hasThirdOutfit = false;
        userHeightIsZero = false;
        userNameNotNull = false;
        userNameText = null;
        userName = null;
        userNickName = null;
        itemFollowText = null;
        itemLastestOutfits = null;
        userProfileImageUrl = null;
        userBadgeUrl = null;
    }
    // item.userApp.userName is not empty
    boolean userNameVisible = (dirtyFlags & 0x8000L) != 0 ? !(userName != null ? userName.isEmpty() : false) : false;
    String firstOutfitImageUrl;
    // Reached only when the list has at least one element, so get(0) stays in range; a null outfit
    // at that index yields a null URL. The same pattern reads index 1 under bit 0x800 and index 2
    // under bit 0x80.
    if ((dirtyFlags & 0x2000L) != 0) {
        RecommendationOutfit firstOutfit;
        if (itemLastestOutfits != null) {
            // read item.lastestOutfits[0]
            firstOutfit = itemLastestOutfits.get(0);
        }
        else {
            firstOutfit = null;
        }
        if (firstOutfit != null) {
            // read item.lastestOutfits[0].sourceImageUrl
            firstOutfitImageUrl = firstOutfit.getSourceImageUrl();
        }
        else {
            firstOutfitImageUrl = null;
        }
    }
    else {
        firstOutfitImageUrl = null;
    }
    String secondOutfitImageUrl;
    if ((dirtyFlags & 0x800L) != 0) {
        RecommendationOutfit secondOutfit;
        if (itemLastestOutfits != null) {
            // read item.lastestOutfits[1]
            secondOutfit = itemLastestOutfits.get(1);
        }
        else {
            secondOutfit = null;
        }
        if (secondOutfit != null) {
            // read item.lastestOutfits[1].sourceImageUrl
            secondOutfitImageUrl = secondOutfit.getSourceImageUrl();
        }
        else {
            secondOutfitImageUrl = null;
        }
    }
    else {
        secondOutfitImageUrl = null;
    }
    String thirdOutfitImageUrl;
    if ((dirtyFlags & 0x80L) != 0) {
        RecommendationOutfit thirdOutfit;
        if (itemLastestOutfits != null) {
            // read item.lastestOutfits[2]
            thirdOutfit = itemLastestOutfits.get(2);
        }
        else {
            thirdOutfit = null;
        }
        if (thirdOutfit != null) {
            // read item.lastestOutfits[2].sourceImageUrl
            thirdOutfitImageUrl = thirdOutfit.getSourceImageUrl();
        }
        else {
            thirdOutfitImageUrl = null;
        }
    }
    else {
        thirdOutfitImageUrl = null;
    }
    // Slots with no outfit get an empty string instead of null before loadImage runs. For example,
    // with one outfit the second and third URLs become empty strings.
    if ((dirtyFlags & 0xaL) != 0) {
        if (!hasThirdOutfit) {
            thirdOutfitImageUrl = "";
        }
        if (!hasSecondOutfit) {
            secondOutfitImageUrl = "";
        }
        if (!hasFirstOutfit) {
            firstOutfitImageUrl = "";
        }
        // userNameVisible is true only when bit 0x8000 was set and the name is non-empty; a null
        // name forces it to false here.
        if (!userNameNotNull) {
            userNameVisible = false;
        }
    }
    else {
        userNameVisible = false;
        thirdOutfitImageUrl = null;
        secondOutfitImageUrl = null;
        firstOutfitImageUrl = null;
    }
    // The listener is attached only on a full invalidate; setItem alone does not reattach it.
    if ((dirtyFlags & 0x8L) != 0) {
        actionButton.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        TextBindingAdapter.setText(this.actionButton,
                itemFollowText);
        BindingAdapters.setFollowing(this.actionButton, itemIsFollowing);
        // The included badge gets the user's badge URL and nickname, and executeBindingsOn rebinds
        // it at the end of this pass.
        this.headerView.setBadgeUrl(
                userBadgeUrl);
        this.headerView.setNickName(
                userNickName);
        BindingAdapters.loadImage(this.primaryImage,
                firstOutfitImageUrl,
                ContextCompat.getDrawable(primaryImage.getContext(),
                        R.drawable.bg_image_placeholder));
        BindingAdapters.loadImage(this.secondaryImage,
                secondOutfitImageUrl,
                ContextCompat.getDrawable(secondaryImage.getContext(),
                        R.drawable.bg_image_placeholder));
        BindingAdapters.loadImage(this.tertiaryImage,
                thirdOutfitImageUrl,
                ContextCompat.getDrawable(tertiaryImage.getContext(),
                        R.drawable.bg_image_placeholder));
        BindingAdapters.loadAvatar(this.quaternaryImage,
                userProfileImageUrl,
                ContextCompat.getDrawable(quaternaryImage.getContext(),
                        R.drawable.ic_default_avatar), false, false);
        // Title visibility depends only on height: a height of 0, or a missing height, passes true
        // to setGone.
        BindingAdapters.setGone(this.title, userHeightIsZero);
        TextBindingAdapter.setText(this.subtitle, userNameText);
        BindingAdapters.setVisible(this.subtitle, userNameVisible, null, null);
    }
    // This runs outside the guard, so the badge's own pending bindings are applied on every pass
    // of this binding.
    androidx.databinding.ViewDataBinding.executeBindingsOn(headerView);
  }

  @Override
  public void setItem(RecommendationItem Item) {
    this.mItem = Item;
    synchronized(this) {
        // Bit 0x2 enters every item-derived step guarded by 0xa.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(107);
    super.requestRebind();
  }
  @Override
  public void setPresenter(RecommendationViewModel Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
        // Bit 0x4 guards no step in executeBindings; the presenter matters only to the click
        // callback, which reads it directly.
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(154);
    super.requestRebind();
  }

}
