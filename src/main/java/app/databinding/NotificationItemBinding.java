/*
 * Binds one notification row: it loads the main and second user's avatars and a content image, and
 * it attaches row and avatar click handlers. From the notification category, the like state and
 * the comment's like count it decides whether the avatar is clickable, the container is shown and
 * the more icon is visible. The four setters store a value, set a dirty bit and request a rebind;
 * executeBindings later snapshots the bits, runs chained category tests and pushes the results
 * into the views. Clicks arrive in _internalCallbackOnClick, which reads the current view model
 * and UI model at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.support.BindingAdapters;
import callback.ClickHandler;
import app.notification.Item2;
import app.notification.ItemComment;
import app.notification.NotificationUiModel;
import com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel;
import app.notification.User2;
import androidx.core.content.ContextCompat;

import com.fastretailing.renleria.R;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;
import com.dorritor.circle.data.model.NotificationType;

public class NotificationItemBinding extends PostItemBinding2 implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * External bits are 0x1 user, 0x2 content, 0x4 isLiked, 0x8 post and 0x10 full invalidate.
     * executeBindings ORs in higher bits to record which side of each chained condition it took,
     * so later steps evaluate only the alternatives still needed. A mask like 0x11 reads as "user
     * changed or everything invalid".
     */
    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only the SocialTextView is looked up by id (slot 7); mapBindings fills slots 1 to 6 from
        // the layout itself, and slot 0 is the root.
        sViewsWithIds.put(R.id.tvContent, 7);
    }

    public NotificationItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[3]
                , (SocialTextView) bindings[7]
        );
        this.mAvatar.setTag(null);
        this.mLikeIcon.setTag(null);
        this.mCommentIcon.setTag(null);
        this.mShareIcon.setTag(null);
        this.mMoreIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mContentText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 2);
        mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidate bit is set. Every test on the external bits (0x10, 0x11,
            // 0x12, 0x15) includes it, so one pass recomputes everything, and it is the only bit
            // that attaches the click listeners.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so changes inside the bound objects are not
        // tracked; only the setters schedule a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackId, final View callbackArg_0) {
        switch (_internalCallbackId) {
            // Avatar click: needs both the view model and the UI model, then posts the UI model's
            // main user (getUser1) to the view model; if either is null the click does nothing.
            case 2: {
                // (model != null) && (user != null)
                boolean modelUserJavaLangObjectNull = false;

                NotificationActivityViewModel model = mPost;
                NotificationUiModel user = mUser;

                modelUserJavaLangObjectNull = (model != null) && (user != null);
                if (modelUserJavaLangObjectNull) {
                    model.postUserAction(user.getUser1());
                }
                break;
            }
            // Row click: only the view model must be set; the UI model is passed as it stands, so
            // the view model can receive null.
            case 1: {
                // (model) != (null)
                boolean modelJavaLangObjectNull = false;

                NotificationActivityViewModel model = mPost;
                NotificationUiModel user = mUser;

                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {
                    model.handleActivityClick(user);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the lock; a setter that runs during this pass sets its
        // bit afterwards and requests another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotificationUiModel user = mUser;
        String imageUrl = mContent;
        Boolean isLiked = mIsLiked;
        // The 0x15 mask (user, isLiked or full invalidate) guards the chains deciding avatar
        // clickability and container visibility, since both depend on isLiked as well as on the
        // category; a content-only change skips all of them.
        long typeDirty = dirtyFlags & 0x15L;
        User2 otherUser;
        NotificationType type;
        int isMultiLike;
        int isEcSaved;
        int isSavedItem;
        String userAvatar;
        String otherUserAvatar;
        if (typeDirty != 0L) {
            // Avatar URLs depend only on the user model, so they are read under the narrower 0x11
            // mask; a null model or a null user leaves the matching URL null.
            if ((dirtyFlags & 0x11L) != 0L) {
                User2 mainUser;
                if (user != null) {
                    mainUser = user.getUser1();
                    otherUser = user.getUser2();
                } else {
                    mainUser = null;
                    otherUser = null;
                }
                userAvatar = mainUser != null ? mainUser.getAvatar() : null;
                if (otherUser != null) {
                    otherUserAvatar = otherUser.getAvatar();
                } else {
                    otherUserAvatar = null;
                }
            } else {
                userAvatar = null;
                otherUser = null;
                otherUserAvatar = null;
            }
            if (user != null) {
                type = user.getCategory();
            } else {
                type = null;
            }
            // Each category test yields 0 or 1, and the bit set next records the outcome, for
            // example 0x400000000 for MULTI_LIKE and 0x200000000 otherwise; comment-likes is later
            // tested only on that second branch.
            if (type == NotificationType.MULTI_LIKE) {
                isMultiLike = 1;
            } else {
                isMultiLike = 0;
            }
            if (type == NotificationType.ITEM_POST_EC_SAVED) {
                isEcSaved = 1;
            } else {
                isEcSaved = 0;
            }
            if (typeDirty != 0L) {
                if (isMultiLike != 0) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x15L) != 0L) {
                if (isEcSaved != 0) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            long userDirty = dirtyFlags & 0x11L;
            if (userDirty != 0L) {
                if (type == NotificationType.SAVED_ITEM) {
                    isSavedItem = 1;
                } else {
                    isSavedItem = 0;
                }
                if (userDirty != 0L) {
                    if (isSavedItem != 0) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
            } else {
                isSavedItem = 0;
            }
        } else {
            isMultiLike = 0;
            isEcSaved = 0;
            isSavedItem = 0;
            type = null;
            userAvatar = null;
            otherUserAvatar = null;
            otherUser = null;
        }
        long commentLikesDirty = dirtyFlags & 0x200000000L;
        int isCommentLikes;
        if (commentLikesDirty != 0L) {
            if (type == NotificationType.ITEM_COMMENT_LIKES) {
                isCommentLikes = 1;
            } else {
                isCommentLikes = 0;
            }
            if (commentLikesDirty != 0L) {
                if (isCommentLikes != 0) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                if (isCommentLikes != 0) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        } else {
            isCommentLikes = 0;
        }
        int isEcPurchased;
        // ITEM_POST_EC_PURCHASED is checked only on the branch where the category was not
        // ITEM_POST_EC_SAVED (bit 0x20000), which makes isEcPost "EC saved or EC purchased".
        if ((dirtyFlags & 0x20000L) != 0L && type == NotificationType.ITEM_POST_EC_PURCHASED) {
            isEcPurchased = 1;
        } else {
            isEcPurchased = 0;
        }
        long ecPostDirty = dirtyFlags & 0x15L;
        int isEcPost;
        if (ecPostDirty != 0L) {
            if (isEcSaved != 0) {
                isEcPost = 1;
            } else {
                isEcPost = isEcPurchased;
            }
            if (ecPostDirty != 0L) {
                dirtyFlags |= isEcPost != 0 ? 17592186044416L : 8796093022208L;
            }
        } else {
            isEcPost = 0;
        }
        // ecOrMultiLike, withSavedItem, withSavedItemsPost, withPurchasedItemsPost and
        // withEcSavedItemsPost each OR one more category onto the result before, testing the new
        // category only on the false branch. withEcSavedItemsPost ends true for
        // ITEM_POST_EC_SAVED, ITEM_POST_EC_PURCHASED, MULTI_LIKE, SAVED_ITEM, SAVED_ITEMS_POST,
        // EC_PURCHASED_ITEMS_POST and EC_SAVED_ITEMS_POST. For example, SAVED_ITEMS_POST gives
        // ecOrMultiLike 0, withSavedItem 0 and isSavedItemsPost 1, so every later step is true.
        long ecOrMultiLikeDirty = dirtyFlags & 0x15L;
        int ecOrMultiLike;
        if (ecOrMultiLikeDirty != 0L) {
            if (isEcPost != 0) {
                ecOrMultiLike = 1;
            } else {
                ecOrMultiLike = isMultiLike;
            }
            if (ecOrMultiLikeDirty != 0L) {
                if (ecOrMultiLike != 0) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        } else {
            ecOrMultiLike = 0;
        }
        if ((dirtyFlags & 0x20000000L) != 0L) {
            if (type == NotificationType.SAVED_ITEM) {
                isSavedItem = 1;
            } else {
                isSavedItem = 0;
            }
            if ((dirtyFlags & 0x11L) != 0L) {
                if (isSavedItem != 0) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        }
        long savedItemDirty = dirtyFlags & 0x15L;
        int withSavedItem;
        if (savedItemDirty != 0L) {
            if (ecOrMultiLike != 0) {
                withSavedItem = 1;
            } else {
                withSavedItem = isSavedItem;
            }
            if (savedItemDirty != 0L) {
                if (withSavedItem != 0) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
        } else {
            withSavedItem = 0;
        }
        int isSavedItemsPost;
        if ((dirtyFlags & 0x800000000L) != 0L && type == NotificationType.SAVED_ITEMS_POST) {
            isSavedItemsPost = 1;
        } else {
            isSavedItemsPost = 0;
        }
        // A second chain, run under 0x11, reuses the same variables to build the more-icon
        // condition. It tests SAVED_ITEM, then ITEM_POST_EC_PURCHASED, ITEM_POST_EC_SAVED,
        // SAVED_ITEMS_POST, EC_PURCHASED_ITEMS_POST and EC_SAVED_ITEMS_POST, each only while the
        // earlier ones are false. Unlike the first chain it leaves out MULTI_LIKE, and it ends in
        // isEcSavedItemsPost.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if (type == NotificationType.ITEM_POST_EC_PURCHASED) {
                isEcPurchased = 1;
            } else {
                isEcPurchased = 0;
            }
        }
        long purchasedDirty = dirtyFlags & 0x11L;
        if (purchasedDirty != 0L) {
            if (isSavedItem != 0) {
                isEcPurchased = 1;
            }
            if (purchasedDirty != 0L) {
                dirtyFlags |= isEcPurchased != 0 ? 274877906944L : 137438953472L;
            }
        } else {
            isEcPurchased = 0;
        }
        long savedItemsPostDirty = dirtyFlags & 0x15L;
        int withSavedItemsPost;
        if (savedItemsPostDirty != 0L) {
            if (withSavedItem != 0) {
                withSavedItemsPost = 1;
            } else {
                withSavedItemsPost = isSavedItemsPost;
            }
            if (savedItemsPostDirty != 0L) {
                if (withSavedItemsPost != 0) {
                    dirtyFlags |= 0x400000000000L;
                } else {
                    dirtyFlags |= 0x200000000000L;
                }
            }
        } else {
            withSavedItemsPost = 0;
        }
        int isEcPurchasedItemsPost;
        if ((dirtyFlags & 0x200000000000L) != 0L && type == NotificationType.EC_PURCHASED_ITEMS_POST) {
            isEcPurchasedItemsPost = 1;
        } else {
            isEcPurchasedItemsPost = 0;
        }
        long ecSavedDirty = dirtyFlags & 0x11L;
        if (ecSavedDirty != 0L) {
            if (isEcPurchased != 0) {
                isEcSaved = 1;
            }
            if (ecSavedDirty != 0L) {
                if (isEcSaved != 0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            isEcSaved = 0;
        }
        long purchasedItemsPostDirty = dirtyFlags & 0x15L;
        int withPurchasedItemsPost;
        if (purchasedItemsPostDirty != 0L) {
            if (withSavedItemsPost != 0) {
                withPurchasedItemsPost = 1;
            } else {
                withPurchasedItemsPost = isEcPurchasedItemsPost;
            }
            if (purchasedItemsPostDirty != 0L) {
                if (withPurchasedItemsPost != 0) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        } else {
            withPurchasedItemsPost = 0;
        }
        if ((dirtyFlags & 0x800L) != 0L) {
            if (type == NotificationType.SAVED_ITEMS_POST) {
                isSavedItemsPost = 1;
            } else {
                isSavedItemsPost = 0;
            }
        }
        boolean isEcSavedItemsPost;
        if ((dirtyFlags & 0x8000000L) != 0L && type == NotificationType.EC_SAVED_ITEMS_POST) {
            isEcSavedItemsPost = true;
        } else {
            isEcSavedItemsPost = false;
        }
        long savedPostDirty = dirtyFlags & 0x11L;
        if (savedPostDirty != 0L) {
            if (isEcSaved != 0) {
                isSavedItemsPost = 1;
            }
            if (savedPostDirty != 0L) {
                if (isSavedItemsPost != 0) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            isSavedItemsPost = 0;
        }
        long ecSavedItemsPostDirty = dirtyFlags & 0x15L;
        boolean withEcSavedItemsPost;
        if (ecSavedItemsPostDirty != 0L) {
            if (withPurchasedItemsPost != 0) {
                withEcSavedItemsPost = true;
            } else {
                withEcSavedItemsPost = isEcSavedItemsPost;
            }
            if (ecSavedItemsPostDirty != 0L) {
                if (withEcSavedItemsPost) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            withEcSavedItemsPost = false;
        }
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (type == NotificationType.EC_PURCHASED_ITEMS_POST) {
                isEcPurchasedItemsPost = 1;
            } else {
                isEcPurchasedItemsPost = 0;
            }
        }
        // Comment-likes is evaluated again on the branch where withEcSavedItemsPost was false
        // (0x80); that result feeds avatar clickability, while the 0x200000000 branch feeds
        // container visibility.
        if ((dirtyFlags & 0x80L) != 0L) {
            if (type == NotificationType.ITEM_COMMENT_LIKES) {
                isCommentLikes = 1;
            } else {
                isCommentLikes = 0;
            }
            if ((dirtyFlags & 0x200000000L) != 0L) {
                if (isCommentLikes != 0) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                if (isCommentLikes != 0) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        }
        long purchasedPostDirty = dirtyFlags & 0x11L;
        if (purchasedPostDirty != 0L) {
            if (isSavedItemsPost != 0) {
                isEcPurchasedItemsPost = 1;
            }
            if (purchasedPostDirty != 0L) {
                dirtyFlags |= isEcPurchasedItemsPost != 0 ? 4194304L : 2097152L;
            }
        } else {
            isEcPurchasedItemsPost = 0;
        }
        // true when the item's comment has at least two likes
        int hasManyLikes;
        // Runs only when a comment-likes test passed on either branch (0x1000000 or 0x4000000); a
        // missing item or comment counts as 0 likes, so it yields 0 just like a single like.
        if ((dirtyFlags & 0x5000000L) != 0L) {
            Item2 item;
            if (user != null) {
                item = user.getItem();
            } else {
                item = null;
            }
            ItemComment comment;
            if (item != null) {
                comment = item.getComment();
            } else {
                comment = null;
            }
            if ((comment != null ? comment.getLikeCount() : 0) >= 2) {
                hasManyLikes = 1;
            } else {
                hasManyLikes = 0;
            }
            if ((dirtyFlags & 0x1000000L) != 0L) {
                dirtyFlags |= hasManyLikes != 0 ? 65536L : 32768L;
            }
        } else {
            hasManyLikes = 0;
        }
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (type == NotificationType.EC_SAVED_ITEMS_POST) {
                isEcSavedItemsPost = true;
            } else {
                isEcSavedItemsPost = false;
            }
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            if (isEcPurchasedItemsPost != 0) {
                isEcSavedItemsPost = true;
            }
        } else {
            isEcSavedItemsPost = false;
        }
        // True only for ITEM_COMMENT_LIKES with two or more likes, on the 0x80 branch.
        long likesDirty = dirtyFlags & 0x80L;
        int commentLikesWithMany;
        if (likesDirty != 0L) {
            if (isCommentLikes != 0) {
                commentLikesWithMany = hasManyLikes;
            } else {
                commentLikesWithMany = 0;
            }
            if (likesDirty != 0L) {
                dirtyFlags |= commentLikesWithMany != 0 ? 64L : 32L;
            }
        } else {
            commentLikesWithMany = 0;
        }
        boolean notLiked;
        // isLiked is read only where a many-likes comment notification was found (0x10000 or
        // 0x40); safeUnbox turns a null isLiked into false, so a null state counts as not liked.
        if ((dirtyFlags & 0x10040L) != 0L) {
            notLiked = !safeUnbox(isLiked);
        } else {
            notLiked = false;
        }
        boolean avatarByType;
        // avatarByType first covers an unliked comment-likes notification with two or more likes;
        // the 0x15 block below ORs in withEcSavedItemsPost.
        if ((dirtyFlags & 0x80L) != 0L && commentLikesWithMany != 0) {
            avatarByType = notLiked;
        } else {
            avatarByType = false;
        }
        // notLiked is reused for the container condition. It survives only where the many-likes
        // test ran on the MULTI_LIKE-false branch and the comment-likes test passed there;
        // MULTI_LIKE then forces it true.
        if ((dirtyFlags & 0x1000000L) == 0L || hasManyLikes == 0) {
            notLiked = false;
        }
        long likeTypeDirty = dirtyFlags & 0x15L;
        if (likeTypeDirty != 0L) {
            if (withEcSavedItemsPost) {
                avatarByType = true;
            }
            if (likeTypeDirty != 0L) {
                dirtyFlags |= avatarByType ? 1099511627776L : 549755813888L;
            }
        } else {
            avatarByType = false;
        }
        if ((dirtyFlags & 0x200000000L) == 0L || isCommentLikes == 0) {
            notLiked = false;
        }
        long multiLikeDirty = dirtyFlags & 0x15L;
        if (multiLikeDirty != 0L) {
            if (isMultiLike != 0) {
                notLiked = true;
            }
            if (multiLikeDirty != 0L) {
                dirtyFlags |= notLiked ? 4398046511104L : 2199023255552L;
            }
        } else {
            notLiked = false;
        }
        // 0x28000000000 joins the false branches of avatarByType (0x8000000000) and of notLiked
        // (0x20000000000), so TIP_LIKE is tested only while one of those is still false.
        long tipLikeDirty = dirtyFlags & 0x28000000000L;
        int isTipLike;
        if (tipLikeDirty != 0L) {
            if (type == NotificationType.TIP_LIKE) {
                isTipLike = 1;
            } else {
                isTipLike = 0;
            }
            if (tipLikeDirty != 0L) {
                dirtyFlags |= isTipLike != 0 ? 1048576L : 524288L;
            }
        } else {
            isTipLike = 0;
        }
        boolean showsOtherUser;
        // Falls back to otherUser only when user is null, where otherUser is also null, so this is
        // effectively user.getUser2() != null.
        if ((dirtyFlags & 0x100000L) != 0L && (user != null ? user.getUser2() : otherUser) != null) {
            showsOtherUser = true;
        } else {
            showsOtherUser = false;
        }
        // After this, showsOtherUser holds only for a TIP_LIKE notification whose UI model has a
        // second user.
        if ((dirtyFlags & 0x28000000000L) == 0L || isTipLike == 0) {
            showsOtherUser = false;
        }
        long visibilityDirty = dirtyFlags & 0x15L;
        boolean avatarFlag;
        int contentVisibility;
        if (visibilityDirty != 0L) {
            // The avatar is clickable for the first chain's categories, for an unliked
            // comment-likes notification with two or more likes, or for a tip like with a second
            // user.
            avatarFlag = avatarByType ? true : showsOtherUser;
            // The container is VISIBLE for MULTI_LIKE, for an unliked comment-likes notification
            // with at least two likes, or for a tip like with a second user, and GONE otherwise.
            // Example: SAVED_ITEMS_POST makes the avatar clickable but leaves notLiked and
            // showsOtherUser false, so the container is GONE.
            if (notLiked) {
                showsOtherUser = true;
            }
            if (visibilityDirty != 0L) {
                dirtyFlags |= showsOtherUser ? 1024L : 512L;
            }
            contentVisibility = showsOtherUser ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are not applied, because the view updates below use the same 0x15
            // mask.
            contentVisibility = View.VISIBLE;
            avatarFlag = false;
        }
        // Listeners are attached only when the full-invalidate bit is set, as on the first pass
        // after construction.
        if ((0x10L & dirtyFlags) != 0L) {
            this.mAvatar.setOnClickListener(mCallback3);
            this.rootLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            BindingAdapters.setClickable(this.mAvatar, avatarFlag);
            this.mContainer.setVisibility(contentVisibility);
        }
        // mAvatar and mCommentIcon both get the main user's avatar URL and mLikeIcon gets the
        // second user's, each with the default avatar drawable passed in; the more icon's
        // visibility follows the second chain.
        if ((dirtyFlags & 0x11L) != 0L) {
            ImageView avatarView = this.mAvatar;
            BindingAdapters.loadAvatar(avatarView, userAvatar, ContextCompat.getDrawable(avatarView.getContext(), R.drawable.ic_default_avatar), false, false);
            ImageView likeIconView = this.mLikeIcon;
            BindingAdapters.loadAvatar(likeIconView, otherUserAvatar, ContextCompat.getDrawable(likeIconView.getContext(), R.drawable.ic_default_avatar), false, false);
            ImageView commentIconView = this.mCommentIcon;
            BindingAdapters.loadAvatar(commentIconView, userAvatar, ContextCompat.getDrawable(commentIconView.getContext(), R.drawable.ic_default_avatar), false, false);
            BindingAdapters.setVisible(this.mMoreIcon, isEcSavedItemsPost, null, null);
        }
        // The content string is loaded as an image URL into mShareIcon with the placeholder
        // background drawable; only a content change or a full invalidate reloads it.
        if ((dirtyFlags & 0x12L) != 0L) {
            ImageView view = this.mShareIcon;
            BindingAdapters.loadImage(view, imageUrl, ContextCompat.getDrawable(view.getContext(), R.drawable.bg_image_placeholder));
        }
    }

    /**
     * Stores the UI model, sets bit 0x1, notifies the property id and requests a rebind; this bit
     * drives the category chains, the avatars and the more icon.
     */
    @Override
    public void setUser(@Nullable NotificationUiModel User) {
        this.mUser = User;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setContent(@Nullable java.lang.String Content) {
        this.mContent = Content;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Bit 0x4 reruns only the 0x15 steps, clickability and container visibility, and not the
     * images.
     */
    @Override
    public void setIsLiked(@Nullable java.lang.Boolean IsLiked) {
        this.mIsLiked = IsLiked;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    /**
     * Bit 0x8 appears in no mask of executeBindings. The view model is read only when a click
     * arrives, so a new one takes effect for the next click without any view change.
     */
    @Override
    public void setPost(@Nullable NotificationActivityViewModel Post) {
        this.mPost = Post;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

}
