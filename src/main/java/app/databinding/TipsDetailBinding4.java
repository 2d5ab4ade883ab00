/*
 * Fills a tips detail header from a TipsDetailModel and turns taps into view model calls.
 * setListener sets bit 0x4 and setViewModel sets bit 0x2, and each requests a rebind.
 * executeBindings copies and clears the flags, reads the user, counts and star state only when bit
 * 0x4 or 0x8 is set, and then applies texts, visibility and the follow or block button state. The
 * view model is never read while binding, because the five click handlers, attached on a full
 * invalidation, read mViewModel and mListener when a tap arrives. The included badge binding
 * shares invalidation, lifecycle owner and execution with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.ui.tips.tipsdetail.TipsDetailViewModel;

import adapters.TextBindingAdapter;
import androidx.core.content.ContextCompat;
import support.ImageBindingAdapter;
import tips.detail.TipsDetailModel;
import tips.detail.TipsUser;

/**
 * Binds the tips detail header from the listener model, and sends five click sources to the view
 * model through _internalCallbackOnClick.
 */
public class TipsDetailBinding4 extends TipsDetailBinding3 implements callbacks.ClickHandler.Listener{

  @androidx.annotation.Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

  @androidx.annotation.Nullable
  private static final SparseIntArray viewIds;

  static {
    // Thirteen slots. The included badge binding sits at slot 9, inside the header layout at slot
    // 1.
    includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
    includedLayouts.setIncludes(
        1, new String[] {"component_badge"}, new int[] {9}, new int[] {R.layout.component_badge});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.back, 10);
    viewIds.put(R.id.recyclerView, 11);
    viewIds.put(R.id.snackBarAnchorView, 12);
  }

  // 0x1 = included badge layout, 0x2 = viewModel, 0x4 = listener, 0x8 = invalidate all
  private long mDirtyFlags = -1L;

  /**
   * These five listener fields are fixed objects, each carrying the source id that
   * _internalCallbackOnClick switches on: avatar 1, user 2, star 3, name 4 and back 5.
   */
  @androidx.annotation.NonNull
  private final View.OnClickListener avatarClickListener;
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout7;
  @androidx.annotation.NonNull
  private final View.OnClickListener backClickListener;
  @androidx.annotation.NonNull
  private final View.OnClickListener starClickListener;
  @androidx.annotation.NonNull
  private final View.OnClickListener nameClickListener;
  @androidx.annotation.NonNull
  private final View.OnClickListener userClickListener;

  public TipsDetailBinding4(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent,
      @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
  }

  private TipsDetailBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 10 to 12 are views with ids only. Slot 0, the root, is not passed to the superclass
    // and is kept here.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.Button) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (android.view.View) bindings[8]
        , (app.databinding.SuggestBindingBase) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        );
    this.actionButton.setTag(null);
    this.imageView.setTag(null);
    this.divider.setTag(null);
    this.rootLayout7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout7.setTag(null);
    // Registers the badge binding as a child so that it follows this binding's rebinds.
    setContainedBinding(this.bottomSheet);
    this.headerLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.closeImage.setTag(null);
    setRootTag(root);
    // listeners
    this.userClickListener = new callbacks.ClickHandler(this, 2);
    this.nameClickListener = new callbacks.ClickHandler(this, 4);
    this.starClickListener = new callbacks.ClickHandler(this, 3);
    this.backClickListener = new callbacks.ClickHandler(this, 5);
    this.avatarClickListener = new callbacks.ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // True if either this binding or the badge binding has changes that have not been applied.
    if (bottomSheet.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 8 alone satisfies both apply masks, 0xc and 0x8, so a full invalidation rewrites every
      // header view and reattaches every listener.
      mDirtyFlags = 8;
    }
    bottomSheet.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    bottomSheet.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object _instance, int variableId) {
    switch (localFieldId) {
      case 0 :
        return onIncludedChanged((app.databinding.SuggestBindingBase) _instance, variableId);
    }
    return false;
  }
  /**
   * Field id 0 sets bit 0x1 and returns true so a rebind is scheduled; any other id returns false.
   */
  private boolean onIncludedChanged(app.databinding.SuggestBindingBase Included, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
    switch (sourceId) {
      case 1 : {
        TipsDetailViewModel viewModel = mViewModel;
        TipsDetailModel listener = mListener;
        if (viewModel != null && listener != null) {
          viewModel.onUserClicked(listener.getTipsUser());
        }
        break;
      }
      // Case 2 takes the same action as case 1 but comes from the badge binding's root view.
      case 2 : {
        TipsDetailViewModel viewModel = mViewModel;
        TipsDetailModel listener = mListener;
        if (viewModel != null && listener != null) {
          viewModel.onUserClicked(listener.getTipsUser());
        }
        break;
      }
      case 3 : {
        TipsDetailViewModel viewModel = mViewModel;
        TipsDetailModel listener = mListener;
        if (viewModel != null) {
          viewModel.onStarClicked(listener);
        }
        break;
      }
      case 4 : {
        TipsDetailViewModel viewModel = mViewModel;
        TipsDetailModel listener = mListener;
        if (viewModel != null) {
          viewModel.onCommentClicked(listener);
        }
        break;
      }
      case 5 : {
        TipsDetailViewModel viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.onBackClicked();
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TipsDetailModel listener = mListener;
    // Nonzero when the listener changed (0x4) or everything was invalidated (0x8); a setViewModel
    // call alone leaves it zero.
    long listenerDirtyFlags = dirtyFlags & 0xcL;
    TipsUser listenerTipsUser;
    java.lang.String listenerTipsCommentCount;
    boolean listenerTipsUserBlock;
    boolean listenerTipsUserBlockBoolean;
    boolean listenerTipsUserPresent;
    boolean listenerTipsUserNotOwner;
    java.lang.String listenerTipsUserUserUrl;
    java.lang.String listenerTipsUserUserBadgeUrl;
    java.lang.String listenerStarText;
    boolean starFlag;
    java.lang.String listenerTipsUserUserNickName;
    if (listenerDirtyFlags != 0) {
        // A null model gives null texts, no user and a star flag of false.
        if(listener != null) {
            // read listener.tipsUser
            listenerTipsUser = listener.getTipsUser();
            // read listener.starCountText
            listenerStarText = listener.getStarCountText();
            // read listener.starFlag
            starFlag = listener.getStarFlag();
            // read listener.commentCountText
            listenerTipsCommentCount = listener.getCommentCountText();
        }
        else {
            listenerTipsCommentCount = null;
            listenerTipsUser = null;
            listenerStarText = null;
            starFlag = false;
        }
        boolean listenerTipsUserOwnerBoolean;
        // A null user makes every user field null or false. Presence is then false, which hides
        // the header, divider, avatar and action button.
        if(listenerTipsUser != null) {
            // read listener.tipsUser.owner
            listenerTipsUserOwnerBoolean = listenerTipsUser.isOwner();
            // read listener.tipsUser.userUrl
            listenerTipsUserUserUrl = listenerTipsUser.getUserUrl();
            // read listener.tipsUser.userBadgeUrl
            listenerTipsUserUserBadgeUrl = listenerTipsUser.getUserBadgeUrl();
            // read listener.tipsUser.userNickName
            listenerTipsUserUserNickName = listenerTipsUser.getUserNickName();
            // read listener.tipsUser.block
            listenerTipsUserBlock = listenerTipsUser.isBlock();
            // read listener.tipsUser.block
            listenerTipsUserBlockBoolean = listenerTipsUser.isBlock();
        }
        else {
            listenerTipsUserUserUrl = null;
            listenerTipsUserUserBadgeUrl = null;
            listenerTipsUserUserNickName = null;
            listenerTipsUserOwnerBoolean = false;
            listenerTipsUserBlock = false;
            listenerTipsUserBlockBoolean = false;
        }
        // 0x40 marks a user who is not blocked, and that bit gates the follow read below. 0x80
        // marks a blocked user.
        if(listenerDirtyFlags != 0) {
            if(listenerTipsUserBlock) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0xcL) != 0) {
            if(listenerTipsUserBlockBoolean) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // read listener.tipsUser != null
        listenerTipsUserPresent = listenerTipsUser != null;
        // read !listener.tipsUser.owner
        listenerTipsUserNotOwner = !listenerTipsUserOwnerBoolean;
        if((dirtyFlags & 0xcL) != 0) {
            dirtyFlags |= !listenerTipsUserOwnerBoolean ? 0x800L : 0x400L;
        }
    }
    else {
        listenerTipsCommentCount = null;
        listenerStarText = null;
        listenerTipsUserUserUrl = null;
        listenerTipsUserUserBadgeUrl = null;
        listenerTipsUserUserNickName = null;
        listenerTipsUser = null;
        starFlag = false;
        listenerTipsUserPresent = false;
        listenerTipsUserBlock = false;
        listenerTipsUserBlockBoolean = false;
        listenerTipsUserNotOwner = false;
    }
    // The follow state used for the button's selected state is read only when the user is not
    // blocked. A blocked user or an unchanged model leaves it false.
    long notBlockedDirtyFlags = dirtyFlags & 0x40L;
    boolean listenerTipsUserFollowBoolean1;
    if (notBlockedDirtyFlags != 0) {
        if(listenerTipsUser != null) {
            // read listener.tipsUser.follow
            listenerTipsUserFollowBoolean1 = listenerTipsUser.isFollow();
        }
        else {
            listenerTipsUserFollowBoolean1 = false;
        }
        if(notBlockedDirtyFlags != 0) {
            dirtyFlags |= listenerTipsUserFollowBoolean1 ? 0x200L : 0x100L;
        }
    }
    else {
        listenerTipsUserFollowBoolean1 = false;
    }
    // the action button is only shown to other users than the owner
    boolean actionButtonVisible = (dirtyFlags & 0xcL) != 0 && listenerTipsUserNotOwner ? listenerTipsUserPresent : false;
    // 0x10 is set only for a user who is not blocked. Such a user shows the Following string when
    // followed and the Follow string otherwise.
    long followTextDirtyFlags = dirtyFlags & 0x10L;
    java.lang.String actionButtonText;
    if (followTextDirtyFlags != 0) {
        boolean listenerTipsUserFollow;
        if(listenerTipsUser != null) {
            // read listener.tipsUser.follow
            listenerTipsUserFollow = listenerTipsUser.isFollow();
        }
        else {
            listenerTipsUserFollow = false;
        }
        if(followTextDirtyFlags != 0) {
            dirtyFlags |= listenerTipsUserFollow ? 0x2000L : 0x1000L;
        }
        actionButtonText = this.actionButton.getResources().getString(listenerTipsUserFollow
            ? R.string.shared_user_buttonFollowing : R.string.shared_user_buttonFollow);
    }
    else {
        actionButtonText = null;
    }
    long bindDirtyFlags = dirtyFlags & 0xcL;
    // A block overrides the follow values. For example, a blocked user who is followed gets the
    // unblock text and an unselected button, since no follow text was computed.
    if (bindDirtyFlags != 0) {
        if(listenerTipsUserBlockBoolean) {
            actionButtonText = this.actionButton.getResources().getString(R.string.shared_user_buttonUnblock);
        }
        if(listenerTipsUserBlock) {
            listenerTipsUserFollowBoolean1 = false;
        }
    }
    else {
        // These resets are never applied, because the apply block below uses the same condition.
        actionButtonText = null;
        listenerTipsUserFollowBoolean1 = false;
    }
    if (bindDirtyFlags != 0) {

        TextBindingAdapter.setText(this.actionButton, actionButtonText);
        ImageBindingAdapter.setSelectedState(this.actionButton, listenerTipsUserFollowBoolean1);
        ImageBindingAdapter.setVisible(this.actionButton, actionButtonVisible, null, null);
        ImageBindingAdapter.setVisible(this.divider, listenerTipsUserPresent, null, null);
        // The badge binding receives the badge URL as its hint and the nickname as its keyword.
        this.bottomSheet.setHint(listenerTipsUserUserBadgeUrl);
        this.bottomSheet.setKeyword(listenerTipsUserUserNickName);
        ImageBindingAdapter.setVisible(this.headerLayout, listenerTipsUserPresent, null, null);
        TextBindingAdapter.setText(this.titleText, listenerTipsCommentCount);
        TextBindingAdapter.setText(this.subtitleText, listenerStarText);
        this.subtitleText.setSelected(starFlag);
        // The avatar URL loads into closeImage, with the default avatar drawable passed along with
        // it.
        ImageView avatarView = this.closeImage;
        ImageBindingAdapter.loadImage(avatarView, listenerTipsUserUserUrl,
            ContextCompat.getDrawable(avatarView.getContext(), R.drawable.ic_default_avatar), false, false);
        ImageBindingAdapter.setVisible(this.closeImage, listenerTipsUserPresent, null, null);
    }
    // Listeners are attached only on a full invalidation, because the listener objects never
    // change after construction.
    if ((dirtyFlags & 0x8L) != 0) {

        this.imageView.setOnClickListener(this.backClickListener);
        this.bottomSheet.getRoot().setOnClickListener(this.userClickListener);
        this.titleText.setOnClickListener(this.nameClickListener);
        this.subtitleText.setOnClickListener(this.starClickListener);
        this.closeImage.setOnClickListener(this.avatarClickListener);
    }
    // The badge binding is executed on every pass, whatever the flags, because it keeps its own
    // dirty state.
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.bottomSheet);
  }

  @Override
  public void setListener(@androidx.annotation.Nullable TipsDetailModel listener) {
    // Changing the model rewrites every header view on the next pass, since 0x4 is inside the 0xc
    // mask.
    this.mListener = listener;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@androidx.annotation.Nullable TipsDetailViewModel viewModel) {
    // Bit 0x2 is outside every apply mask, so this rebind changes no views. Taps use the new view
    // model because the handlers read mViewModel when they fire.
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }
}
