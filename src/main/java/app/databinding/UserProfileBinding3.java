/*
 * Binds a user row: the avatar image, a nested badge binding and a username label are filled from
 * a User, and a click on the root layout is passed to the view model's onUserClick. setUser and
 * setViewModel store their value, set a dirty bit under the lock and request a rebind.
 * executeBindings then reads and clears the bits and updates only the views that the set bits
 * cover. The click listener is attached on the pass that follows invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.TextBindingAdapter;
import callback.ClickHandler;
import app.comment.UserViewModel;
import androidx.core.content.ContextCompat;
import app.support.BindingAdapters;
import com.fastretailing.renleria.R;
import com.dorritor.circle.data.model.User;

public class UserProfileBinding3 extends UserBinding implements ClickHandler.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: the root in 0, an image and a text in 1 and 2, and the included badge layout,
    // declared under the root, in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
          new String[] {"component_badge"},
          new int[] {3},
          new int[] {R.layout.component_badge});
    sViewsWithIds = null;
  }

  /**
   * Created once in the constructor and attached to the root layout on the pass after
   * invalidateAll.
   */
  @NonNull
  private final View.OnClickListener clickListener;

  @NonNull
  private final ConstraintLayout rootLayout;

  // 0: actionButton
  private static final int BINDING_INFLATE_ACTION_BUTTON = 0;

  // 1: callback id of the root layout click
  private static final int BINDING_INFLATE_SELF_ON_CLICK = 1;

  /**
   * Bits: 0x1 badge include changed, 0x2 user set, 0x4 view model set, 0x8 full invalidation; the
   * constructor's invalidateAll replaces the all-ones start with 0x8.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public UserProfileBinding3(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent, root, 4, sIncludes, sViewsWithIds));

  }

  private UserProfileBinding3(
      DataBindingComponent bindingComponent,
      View root,
      @NonNull Object[] bindings) 
  {
    // Local field count 1, for the observed badge include, which is field 0.
    super(
        bindingComponent,
        root,
        1,
        (ImageView) (bindings[1]),
        (SuggestBindingBase) (bindings[3]),
        (TextView) (bindings[2])
         );

    this.avatar.setTag(null);
    this.rootLayout =
        (ConstraintLayout)
        (bindings[0]);

    this.rootLayout.setTag(null);
    this.setContainedBinding((ViewDataBinding)(bindings[3]));
    this.label.setTag(null);

    this.setRootTag(root);

    // Wraps this binding as the listener with callback id 1; onClick ignores the id because this
    // is the only handler created.
    this.clickListener =
      new ClickHandler(this, BINDING_INFLATE_SELF_ON_CLICK);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }

    // The badge binding is invalidated too, so a full refresh reaches its views.
    actionButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }

    if (actionButton.hasPendingBindings()) {
      return true;
    }

    return false;
  }

  @Override
  public void setUser(
    @Nullable User user) 
  {
    this.user = user;

    synchronized(this) {
      // Bit 0x2 is part of the 0xa mask that executeBindings checks, so the next pass refreshes
      // the avatar, badge and label.
      mDirtyFlags |= 0x2L;
    }

    notifyPropertyChanged(143);
    super.requestRebind();
  }

  @Override
  public void setViewModel(
    @Nullable UserViewModel viewModel) 
  {
    this.viewModel = viewModel;

    synchronized(this) {
      // Bit 0x4 is in no mask that executeBindings checks; the view model is used only when a
      // click happens.
      mDirtyFlags |= 0x4L;
    }

    notifyPropertyChanged(152);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(
    int localFieldId,
    Object object, 
    int fieldId)
  {
    // Only field 0, the badge include, is observed; other ids report no change.
    switch(localFieldId) {
      case BINDING_INFLATE_ACTION_BUTTON: {
        return onInflateActionButton((SuggestBindingBase) object, fieldId);
      }
    }
    return false;
  }

  private boolean onInflateActionButton(
     @Nullable SuggestBindingBase binding,
     int fieldId)
  {
    boolean ret = true;

    switch(fieldId) {
      // 0 stands for a change of every property
      case 0:
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        break;

      default:
        // Any change other than all-properties (id 0) is left unhandled and sets no bit.
        ret = false;
    }

    return ret;
  }

  @Override
  public final void onClick(
    int index,
    @NonNull final View view)
  {
    // Reads the fields at click time, so the latest user and view model are used; nothing happens
    // while the view model is null.
    final User user = this.user;
    UserViewModel viewModel = this.viewModel;

    if (viewModel != null) {
      viewModel.onUserClick(
          user);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    String userNameUserName = null;
    User user = this.user;

    String userNicknameUser = null;
    String userUserNameUserNameItem = null;
    String userBadgeUrlActionButtonKeyword = null;
    String userUserProfileImageUrlUserAvatar = null;

    synchronized(this) {
      // Copies and clears the flags under the lock, so a setter running during the pass sets a bit
      // for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    // Mask 0xa = 0x2 | 0x8, so this runs after setUser or a full invalidation; for example flags
    // 0x4 & 0xa = 0 skip it, while 0x2 & 0xa = 0x2 read the user.
    if ((dirtyFlags & 0xaL) != 0) {
      if (user != null) {
        userNicknameUser = user.getNickname();
        userNameUserName = user.getUserName();
        userBadgeUrlActionButtonKeyword = user.getBadgeUrl();
        userUserProfileImageUrlUserAvatar = user.getUserProfileImageUrl();
      }

      // With no user, userNameUserName stays null and Java string concatenation yields "@null"; a
      // user name of abc gives "@abc".
      userUserNameUserNameItem = "@" + userNameUserName;
    }

    if ((dirtyFlags & 0xaL) != 0) {
      // Passes the profile image URL (null when there is no user) together with the default avatar
      // drawable and two false flags.
      BindingAdapters.loadImage(
          this.avatar,
          userUserProfileImageUrlUserAvatar,
          ContextCompat.getDrawable(this.avatar.getContext(), R.drawable.ic_default_avatar),
          false,
          false
      );

      // The badge URL goes into the include's keyword, and the nickname goes into its hint.
      this.actionButton.setKeyword(userBadgeUrlActionButtonKeyword);
      this.actionButton.setHint(userNicknameUser);
      TextBindingAdapter.setText(this.label, userUserNameUserNameItem);
    }

    // Set only after a full invalidation, that is, on the first pass after construction or after
    // any later invalidateAll.
    if ((dirtyFlags & 0x8L) != 0) {
      this.rootLayout.setOnClickListener(this.clickListener);
    }

    // The badge include's pending bindings run last, after its keyword and hint have been set.
    ViewDataBinding.executeBindingsOn(this.actionButton);
  }
}
