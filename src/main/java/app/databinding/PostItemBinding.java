/*
 * Binds a notification row for a user action. The author's user supplies the avatar image, the
 * follow button's label and its selected state. Taps on the row or the follow button call into the
 * activity view model. setPost sets bit 0x1, setAuthor 0x2 and invalidateAll 0x4. Views are
 * rebound for 0x2 or 0x4, while listeners are attached only on 0x4. The post bit is in no rebind
 * mask because the click callback reads mPost when tapped.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;
import com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel;
import app.notification.NotificationUiModel;
import app.notification.User2;
import callback.ClickHandler;
import androidx.core.content.ContextCompat;
import adapters.TextBindingAdapter;
import app.support.BindingAdapters;

public class PostItemBinding extends SocialPostBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
      sViewsWithIds = new SparseIntArray();
      // The content text view has only an id, so no value is bound to it here.
      sViewsWithIds.put(R.id.tvContent, 3);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener likeClickListener;
    private final View.OnClickListener followClickListener;

    private long mDirtyFlags = -1L;

    public PostItemBinding(DataBindingComponent bindingComponent,
            View root) {
      // Four slots: the root, the avatar, the follow button and the id-only content view.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PostItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (ImageView) bindings[1]
          , (SocialTextView) bindings[3]
          , (Button) bindings[2]
          );
      this.avatar.setTag(null);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.followButton.setTag(null);
      setRootTag(root);
      // The ids must match _internalCallbackOnClick: 1 is the row click and 2 is the follow button.
      likeClickListener = new ClickHandler(this, 1);
      followClickListener = new ClickHandler(this, 2);
      invalidateAll();
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x4L;
      }
      requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
      switch (localFieldId) {
        default:
          return false;
      }
    }
    @Override
    public void setAuthor(NotificationUiModel Author) {
      this.mAuthor = Author;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(18);
      super.requestRebind();
    }
    @Override
    public void setPost(NotificationActivityViewModel Post) {
      // The post value is stored in the mPost field, and _internalCallbackOnClick reads it from there.
      this.mPost = Post;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(152);
      super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NotificationUiModel author = this.mAuthor;
        // 0x6 covers an author change or a full refresh.
        long authorDirty = dirtyFlags & 0x6L;
        // author.getUser1().getFollowing()
        Boolean authorUserFollowing = null;
        // author.getUser1().getAvatar()
        String authorUserAvatar = null;
        boolean authorUserFollowingUnboxed;
        String followButtonText;

        if (authorDirty != 0) {
            User2 authorUser;
            if (author != null) {
                // A null author or a null getUser1() leaves the avatar URL and the following state
                // null.
                authorUser = author.getUser1();
            } else {
                authorUser = null;
            }
            Boolean authorUserFollowing1;
            if (authorUser != null) {
                authorUserFollowing = authorUser.isFollowing();
                authorUserFollowing1 = authorUser.isFollowing();
                authorUserAvatar = authorUser.getAvatar();
            } else {
                authorUserAvatar = null;
                authorUserFollowing1 = null;
            }
            // safeUnbox maps a null following state to false, so an unknown state shows the follow
            // label rather than the following label.
            boolean following = ViewDataBinding.safeUnbox(authorUserFollowing);
            authorUserFollowingUnboxed = ViewDataBinding.safeUnbox(authorUserFollowing1);
            if (authorDirty != 0) {
                dirtyFlags |= following ? 16L : 8L;
            }
            // Worked example: isFollowing() returning TRUE selects shared_user_buttonFollowing and
            // marks the button selected; FALSE or null selects shared_user_buttonFollow and leaves
            // it unselected.
            followButtonText = this.followButton.getResources()
                    .getString(following ? R.string.shared_user_buttonFollowing : R.string.shared_user_buttonFollow);
        } else {
            authorUserFollowingUnboxed = false;
            followButtonText = null;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            ImageView avatarView = this.avatar;
            // A null avatar URL is still passed, with the default avatar drawable beside it.
            BindingAdapters.loadImage(avatarView, authorUserAvatar, ContextCompat.getDrawable(avatarView.getContext(), R.drawable.ic_default_avatar), false, false);
            TextBindingAdapter.setText(this.followButton, followButtonText);
            BindingAdapters.bindSelected(this.followButton, authorUserFollowingUnboxed);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on the full refresh; the callbacks read mPost and mAuthor when tapped,
            // so later setter calls need no reattach.
            this.rootLayout.setOnClickListener(likeClickListener);
            this.followButton.setOnClickListener(followClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int _internalCallbackViewId, View callbackArg_0) {
        // Ids other than 1 and 2 are ignored.
        if (_internalCallbackViewId != 1) {
            if (_internalCallbackViewId != 2) {
                return;
            }
            NotificationActivityViewModel post = this.mPost;
            NotificationUiModel author = this.mAuthor;
            // Following needs both post and author, and getUser1() is passed as returned, without
            // a null check.
            if (post != null && author != null) {
                post.postFollowUser(author.getUser1());
            }
            return;
        }
        NotificationActivityViewModel post = this.mPost;
        NotificationUiModel author = this.mAuthor;
        // The row click needs only the post; a null author is passed through to
        // handleActivityClick.
        if (post != null) {
            post.handleActivityClick(author);
        }
    }
}
