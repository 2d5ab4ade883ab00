/*
 * Fills the views of one notification row from four bound values: a notification model, a product
 * image URL, a user2isEmpty flag and a view model. Each setter stores its value, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock. It then works out, from the notification category, whether imgAvatarUser is hidden,
 * whether rlMultiAvatar shows and whether ivItem shows, and writes only the views whose inputs
 * changed. Bits 0x1, 0x2, 0x4 and 0x8 mark the four values and 0x10 marks a full refresh; higher
 * bits live only inside one executeBindings pass and record which branch of each category test was
 * taken. Clicks on the row and on imgAvatarUser come back through _internalCallbackOnClick with
 * source ids 1 and 2 and go to the view model.
 */
package com.dorritor.circle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.R;
import com.dorritor.circle.architecture.ui.notification.activity.ActivityUIBusinessModel;
import com.dorritor.circle.architecture.ui.notification.activity.Item;
import com.dorritor.circle.architecture.ui.notification.activity.ItemComment;
import com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel;
import com.dorritor.circle.architecture.ui.notification.activity.User;
import com.dorritor.circle.architecture.utils.ViewBindingAdaptersKt;
import com.dorritor.circle.data.model.NotificationType;

/**
 * Implements the callback Listener so the two OnClickListener objects made in the constructor can
 * forward clicks, tagged with their source id, to _internalCallbackOnClick.
 */
public class ItemNotificationLikeBindingImpl extends ItemNotificationLikeBinding implements com.dorritor.circle.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tvContent has no bound expression and is found by its view id; mapBindings stores it at
        // index 7, the last of the 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvContent, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback35;
    /**
     * mCallback35 (source id 1) goes on the root layout and this one (source id 2) on
     * imgAvatarUser; both are made once and attached only on a full refresh.
     */
    private final View.OnClickListener mCallback36;

    /**
     * Maps the inflated tree into 8 slots, index 0 being the root ConstraintLayout and 1 to 7 the
     * child views, and passes them to the private constructor.
     */
    public ItemNotificationLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemNotificationLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // report; slots 1 to 7 go in the order the superclass constructor takes them.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.dorritor.circle.architecture.widget.socialTextView.SocialTextView) bindings[7]
            );
        // mapBindings found these views through their tags; the tags are cleared once the views
        // are held in fields.
        this.imgAvatarUser.setTag(null);
        this.imgAvatarUser1.setTag(null);
        this.imgAvatarUser2.setTag(null);
        this.imgOutfit.setTag(null);
        this.ivItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlMultiAvatar.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback35 = new com.dorritor.circle.generated.callback.OnClickListener(this, 1);
        mCallback36 = new com.dorritor.circle.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings attaches the listeners and writes
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, drops any pending value bits, which is harmless
                // because 0x10 is inside every mask that writes a view (0x10, 0x11, 0x12 and
                // 0x15).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit, including a full refresh, counts as pending; only this binding's
            // own flags are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter, each id being the same one that setter passes
        // to notifyPropertyChanged; an unknown id changes nothing and returns false, and a value
        // of the wrong type throws ClassCastException on the cast.
        boolean variableSet = true;
        if (18 == variableId) {
            setData((com.dorritor.circle.architecture.ui.notification.activity.ActivityUIBusinessModel) variable);
        }
        else if (105 == variableId) {
            setProductImgUrl((java.lang.String) variable);
        }
        else if (143 == variableId) {
            setUser2isEmpty((java.lang.Boolean) variable);
        }
        else if (151 == variableId) {
            setViewModel((com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dorritor.circle.architecture.ui.notification.activity.ActivityUIBusinessModel Data) {
        // The value is stored before bit 0x1 is set and the rebind requested, so the pass it
        // triggers reads the new model; the other three setters follow the same order with bits
        // 0x2, 0x4 and 0x8.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setProductImgUrl(@Nullable java.lang.String ProductImgUrl) {
        // Bit 0x2 feeds only the imgOutfit load, which is tested through mask 0x12.
        this.mProductImgUrl = ProductImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setUser2isEmpty(@Nullable java.lang.Boolean User2isEmpty) {
        // Bit 0x4 is part of mask 0x15, so a new value recomputes the two visibility outputs but
        // reloads no images.
        this.mUser2isEmpty = User2isEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel ViewModel) {
        // Bit 0x8 is in no mask that executeBindings tests, so a new view model changes no view;
        // it is read only when a click arrives.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock; a setter that runs during this pass sets
        // fresh bits for the next pass, while the branch bits added below stay in this local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so the whole pass works from the same four values even if a
        // setter runs meanwhile.
        ActivityUIBusinessModel data = mData;
        String productImgUrl = mProductImgUrl;
        Boolean user2isEmpty = mUser2isEmpty;
        NotificationActivityViewModel viewModel = mViewModel;
        // Starts true and is replaced by tipLikeWithUser2 only when showMultiAvatarByLike is
        // false, so it ends as showMultiAvatarByLike or tipLikeWithUser2.
        boolean showMultiAvatar = true;
        User dataGetUser2;
        NotificationType dataGetCategory;
        boolean dataCategoryMultiLike;
        boolean dataCategoryItemPostEcSaved;
        boolean dataCategorySavedItem;
        String dataGetUser1GetAvatar;
        String dataGetUser2GetAvatar;

        // Mask 0x15 (data, user2isEmpty or full refresh) gates everything feeding the two
        // visibility outputs; mask 0x11 (data or full refresh) gates the avatar URLs and the
        // ivItem test.
        if ((dirtyFlags & 0x15L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                User dataGetUser1;
                // read data.user1, data.user2
                if (data != null) {
                    dataGetUser1 = data.getUser1();
                    dataGetUser2 = data.getUser2();
                }
                else {
                    dataGetUser1 = null;
                    dataGetUser2 = null;
                }
                // read data.user1?.avatar
                dataGetUser1GetAvatar = (dataGetUser1 != null) ? dataGetUser1.getAvatar() : null;
                // read data.user2?.avatar
                dataGetUser2GetAvatar = (dataGetUser2 != null) ? dataGetUser2.getAvatar() : null;
            }
            else {
                // Reached when only user2isEmpty changed; these nulls are never written, since the
                // avatar writes also need mask 0x11.
                dataGetUser1GetAvatar = null;
                dataGetUser2 = null;
                dataGetUser2GetAvatar = null;
            }

            // read data.category
            dataGetCategory = (data != null) ? data.getCategory() : null;

            // read data.category == MULTI_LIKE
            dataCategoryMultiLike = dataGetCategory == NotificationType.MULTI_LIKE;
            // read data.category == ITEM_POST_EC_SAVED
            dataCategoryItemPostEcSaved = dataGetCategory == NotificationType.ITEM_POST_EC_SAVED;
            // High bits set from here on record which side of each test was taken, so a later term
            // is checked only when it can still matter; for example 0x200000000 means not
            // MULTI_LIKE and enables the ITEM_COMMENT_LIKES test below.
            if ((dirtyFlags & 0x15L) != 0) {
                if (dataCategoryMultiLike) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (dataCategoryItemPostEcSaved) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                // read data.category == SAVED_ITEM
                dataCategorySavedItem = dataGetCategory == NotificationType.SAVED_ITEM;
                if ((dirtyFlags & 0x11L) != 0) {
                    if (dataCategorySavedItem) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
            }
            else {
                dataCategorySavedItem = false;
            }
        }
        else {
            dataCategorySavedItem = false;
            dataGetUser1GetAvatar = null;
            dataGetUser2GetAvatar = null;
            dataCategoryMultiLike = false;
            dataCategoryItemPostEcSaved = false;
            dataGetCategory = null;
            dataGetUser2 = null;
        }

        boolean dataCategoryItemCommentLikes;
        // Runs only when the category is not MULTI_LIKE; a true result sets 0x1000000, which later
        // makes the comment like count be read.
        if ((dirtyFlags & 0x200000000L) != 0) {
            // read data.category == ITEM_COMMENT_LIKES
            dataCategoryItemCommentLikes = dataGetCategory == NotificationType.ITEM_COMMENT_LIKES;
            if ((dirtyFlags & 0x200000000L) != 0) {
                if (dataCategoryItemCommentLikes) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (dataCategoryItemCommentLikes) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }
        else {
            dataCategoryItemCommentLikes = false;
        }

        // read data.category == ITEM_POST_EC_PURCHASED
        boolean dataCategoryItemPostEcPurchased = ((dirtyFlags & 0x20000L) != 0) && dataGetCategory == NotificationType.ITEM_POST_EC_PURCHASED;

        // True for ITEM_POST_EC_SAVED or ITEM_POST_EC_PURCHASED; the PURCHASED test above runs
        // only when bit 0x20000 says the SAVED test failed.
        boolean ecPostCategory;
        if ((dirtyFlags & 0x15L) != 0) {
            // read ITEM_POST_EC_SAVED ? true : ITEM_POST_EC_PURCHASED
            ecPostCategory = dataCategoryItemPostEcSaved ? true : dataCategoryItemPostEcPurchased;
            if ((dirtyFlags & 0x15L) != 0) {
                if (ecPostCategory) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
        }
        else {
            ecPostCategory = false;
        }

        // Each step from here ORs one more category into the running result: MULTI_LIKE here, then
        // SAVED_ITEM, SAVED_ITEMS_POST, EC_PURCHASED_ITEMS_POST and EC_SAVED_ITEMS_POST, ending in
        // avatarCategory.
        boolean ecPostOrMultiLike;
        if ((dirtyFlags & 0x15L) != 0) {
            ecPostOrMultiLike = ecPostCategory ? true : dataCategoryMultiLike;
            if ((dirtyFlags & 0x15L) != 0) {
                if (ecPostOrMultiLike) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        else {
            ecPostOrMultiLike = false;
        }

        // SAVED_ITEM is tested again because, when only user2isEmpty changed,
        // dataCategorySavedItem was set to false above, yet this chain still needs its real value.
        if ((dirtyFlags & 0x20000000L) != 0) {
            // read data.category == SAVED_ITEM
            dataCategorySavedItem = dataGetCategory == NotificationType.SAVED_ITEM;
            if ((dirtyFlags & 0x11L) != 0) {
                if (dataCategorySavedItem) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
        }

        boolean ecPostMultiLikeOrSavedItem;
        if ((dirtyFlags & 0x15L) != 0) {
            ecPostMultiLikeOrSavedItem = ecPostOrMultiLike ? true : dataCategorySavedItem;
            if ((dirtyFlags & 0x15L) != 0) {
                if (ecPostMultiLikeOrSavedItem) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
        }
        else {
            ecPostMultiLikeOrSavedItem = false;
        }

        // read data.category == SAVED_ITEMS_POST
        boolean dataCategorySavedItemsPost = ((dirtyFlags & 0x800000000L) != 0) && dataGetCategory == NotificationType.SAVED_ITEMS_POST;

        if ((dirtyFlags & 0x80000000L) != 0) {
            // read data.category == ITEM_POST_EC_PURCHASED
            dataCategoryItemPostEcPurchased = dataGetCategory == NotificationType.ITEM_POST_EC_PURCHASED;
        }
        // From here the dataCategory* variables are reused as a second OR chain for ivItem: after
        // this step dataCategoryItemPostEcPurchased means SAVED_ITEM or ITEM_POST_EC_PURCHASED,
        // and the following steps add ITEM_POST_EC_SAVED, SAVED_ITEMS_POST,
        // EC_PURCHASED_ITEMS_POST and EC_SAVED_ITEMS_POST.
        if ((dirtyFlags & 0x11L) != 0) {
            if (dataCategorySavedItem) {
                dataCategoryItemPostEcPurchased = true;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (dataCategoryItemPostEcPurchased) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
        }
        else {
            dataCategoryItemPostEcPurchased = false;
        }

        boolean upToSavedItemsPost;
        if ((dirtyFlags & 0x15L) != 0) {
            upToSavedItemsPost = ecPostMultiLikeOrSavedItem ? true : dataCategorySavedItemsPost;
            if ((dirtyFlags & 0x15L) != 0) {
                if (upToSavedItemsPost) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
        }
        else {
            upToSavedItemsPost = false;
        }

        // read data.category == EC_PURCHASED_ITEMS_POST
        boolean dataCategoryEcPurchasedItemsPost = ((dirtyFlags & 0x200000000000L) != 0) && dataGetCategory == NotificationType.EC_PURCHASED_ITEMS_POST;

        // dataCategoryItemPostEcSaved now also covers every category already in the ivItem chain.
        if ((dirtyFlags & 0x11L) != 0) {
            if (dataCategoryItemPostEcPurchased) {
                dataCategoryItemPostEcSaved = true;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (dataCategoryItemPostEcSaved) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        else {
            dataCategoryItemPostEcSaved = false;
        }

        boolean upToEcPurchasedItemsPost;
        if ((dirtyFlags & 0x15L) != 0) {
            upToEcPurchasedItemsPost = upToSavedItemsPost ? true : dataCategoryEcPurchasedItemsPost;
            if ((dirtyFlags & 0x15L) != 0) {
                if (upToEcPurchasedItemsPost) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        else {
            upToEcPurchasedItemsPost = false;
        }

        // Tested only when bit 0x800 says the ivItem chain is still false; if it was true, the
        // next step forces this value to true anyway.
        if ((dirtyFlags & 0x800L) != 0) {
            // read data.category == SAVED_ITEMS_POST
            dataCategorySavedItemsPost = dataGetCategory == NotificationType.SAVED_ITEMS_POST;
        }

        // read data.category == EC_SAVED_ITEMS_POST
        boolean dataCategoryEcSavedItemsPost = ((dirtyFlags & 0x8000000L) != 0) && dataGetCategory == NotificationType.EC_SAVED_ITEMS_POST;

        if ((dirtyFlags & 0x11L) != 0) {
            if (dataCategoryItemPostEcSaved) {
                dataCategorySavedItemsPost = true;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (dataCategorySavedItemsPost) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        else {
            dataCategorySavedItemsPost = false;
        }

        // Example: for SAVED_ITEM, ecPostMultiLikeOrSavedItem is true, so every later step is true
        // without testing its own category, and avatarCategory ends true with bit 0x100 set.
        boolean avatarCategory;
        if ((dirtyFlags & 0x15L) != 0) {
            avatarCategory = upToEcPurchasedItemsPost ? true : dataCategoryEcSavedItemsPost;
            if ((dirtyFlags & 0x15L) != 0) {
                if (avatarCategory) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            avatarCategory = false;
        }

        if ((dirtyFlags & 0x2000L) != 0) {
            // read data.category == EC_PURCHASED_ITEMS_POST
            dataCategoryEcPurchasedItemsPost = dataGetCategory == NotificationType.EC_PURCHASED_ITEMS_POST;
        }

        // Bit 0x80 means avatarCategory is false; only then can ITEM_COMMENT_LIKES, through
        // commentLikesByMany, still hide the main avatar.
        if ((dirtyFlags & 0x80L) != 0) {
            // read data.category == ITEM_COMMENT_LIKES
            dataCategoryItemCommentLikes = dataGetCategory == NotificationType.ITEM_COMMENT_LIKES;
            if ((dirtyFlags & 0x200000000L) != 0) {
                if (dataCategoryItemCommentLikes) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x80L) != 0) {
                if (dataCategoryItemCommentLikes) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            if (dataCategorySavedItemsPost) {
                dataCategoryEcPurchasedItemsPost = true;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (dataCategoryEcPurchasedItemsPost) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        else {
            dataCategoryEcPurchasedItemsPost = false;
        }

        boolean commentLikedByMany;
        // The like count is read only for ITEM_COMMENT_LIKES (bit 0x4000000 or 0x1000000); null
        // data, item or comment counts as 0 likes, so 1 like gives false and 2 give true.
        if ((dirtyFlags & 0x5000000L) != 0) {
            // read data.item
            Item dataGetItem = (data != null) ? data.getItem() : null;
            // read item.comment
            ItemComment dataGetItemComment = (dataGetItem != null) ? dataGetItem.getComment() : null;
            // read comment.likeCount >= 2
            commentLikedByMany = ((dataGetItemComment != null) ? dataGetItemComment.getLikeCount() : 0) >= 2;
            if ((dirtyFlags & 0x1000000L) != 0) {
                if (commentLikedByMany) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        else {
            commentLikedByMany = false;
        }

        if ((dirtyFlags & 0x200000L) != 0) {
            // read data.category == EC_SAVED_ITEMS_POST
            dataCategoryEcSavedItemsPost = dataGetCategory == NotificationType.EC_SAVED_ITEMS_POST;
        }
        // dataCategoryEcSavedItemsPost now holds the full ivItem result: true for SAVED_ITEM,
        // ITEM_POST_EC_PURCHASED, ITEM_POST_EC_SAVED, SAVED_ITEMS_POST, EC_PURCHASED_ITEMS_POST or
        // EC_SAVED_ITEMS_POST.
        if ((dirtyFlags & 0x11L) != 0) {
            if (dataCategoryEcPurchasedItemsPost) {
                dataCategoryEcSavedItemsPost = true;
            }
        }
        else {
            dataCategoryEcSavedItemsPost = false;
        }

        boolean commentLikesByMany;
        // True only when avatarCategory is false, the category is ITEM_COMMENT_LIKES and the
        // comment has at least 2 likes.
        if ((dirtyFlags & 0x80L) != 0) {
            commentLikesByMany = dataCategoryItemCommentLikes ? commentLikedByMany : false;
            if ((dirtyFlags & 0x80L) != 0) {
                if (commentLikesByMany) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            commentLikesByMany = false;
        }

        // read !user2isEmpty
        boolean showMultiAvatarByLike;
        // safeUnbox turns a null Boolean into false, so a null user2isEmpty counts as not empty
        // and gives true.
        if ((dirtyFlags & 0x10040L) != 0) {
            showMultiAvatarByLike = !ViewDataBinding.safeUnbox(user2isEmpty);
        }
        else {
            showMultiAvatarByLike = false;
        }

        boolean avatarInvisibleByCategory;
        // Takes the value of !user2isEmpty only when commentLikesByMany holds; otherwise it is
        // false.
        if ((dirtyFlags & 0x80L) != 0 && commentLikesByMany) {
            avatarInvisibleByCategory = showMultiAvatarByLike;
        }
        else {
            avatarInvisibleByCategory = false;
        }
        // Together with the reset below, this leaves showMultiAvatarByLike at !user2isEmpty only
        // for ITEM_COMMENT_LIKES with 2 or more likes.
        if ((dirtyFlags & 0x1000000L) == 0 || !commentLikedByMany) {
            showMultiAvatarByLike = false;
        }

        // ORs in avatarCategory, so any of its seven categories hides the main avatar.
        if ((dirtyFlags & 0x15L) != 0) {
            if (avatarCategory) {
                avatarInvisibleByCategory = true;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (avatarInvisibleByCategory) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }
        }
        else {
            avatarInvisibleByCategory = false;
        }

        if ((dirtyFlags & 0x200000000L) == 0 || !dataCategoryItemCommentLikes) {
            showMultiAvatarByLike = false;
        }
        // MULTI_LIKE turns the group on whatever user2isEmpty holds, giving MULTI_LIKE, or
        // ITEM_COMMENT_LIKES with at least 2 likes and user2isEmpty not true.
        if ((dirtyFlags & 0x15L) != 0) {
            if (dataCategoryMultiLike) {
                showMultiAvatarByLike = true;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (showMultiAvatarByLike) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
        }
        else {
            showMultiAvatarByLike = false;
        }

        boolean dataCategoryTipLike;
        // TIP_LIKE is tested only while at least one of the two outputs is still false (bit
        // 0x20000000000 or 0x8000000000), since it can only turn them on.
        if ((dirtyFlags & 0x28000000000L) != 0) {
            // read data.category == TIP_LIKE
            dataCategoryTipLike = dataGetCategory == NotificationType.TIP_LIKE;
            if ((dirtyFlags & 0x28000000000L) != 0) {
                if (dataCategoryTipLike) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        else {
            dataCategoryTipLike = false;
        }

        // read data.user2 != null
        boolean tipLikeWithUser2;
        // Reads user2 from data directly rather than from dataGetUser2, which is null when only
        // user2isEmpty changed.
        if ((dirtyFlags & 0x100000L) != 0 && ((data != null) ? data.getUser2() : dataGetUser2) != null) {
            tipLikeWithUser2 = true;
        }
        else {
            tipLikeWithUser2 = false;
        }
        if ((dirtyFlags & 0x28000000000L) == 0 || !dataCategoryTipLike) {
            tipLikeWithUser2 = false;
        }

        boolean avatarInvisible;
        int multiAvatarVisibility;
        // Worked cases: TIP_LIKE with a user2 hides imgAvatarUser and shows rlMultiAvatar;
        // TIP_LIKE without one leaves the avatar visible and the group GONE; ITEM_COMMENT_LIKES
        // with 3 likes and user2isEmpty false hides the avatar and shows the group.
        if ((dirtyFlags & 0x15L) != 0) {
            avatarInvisible = avatarInvisibleByCategory ? true : tipLikeWithUser2;
            if (!showMultiAvatarByLike) {
                showMultiAvatar = tipLikeWithUser2;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (showMultiAvatar) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            multiAvatarVisibility = showMultiAvatar ? View.VISIBLE : View.GONE;
        }
        else {
            multiAvatarVisibility = 0;
            avatarInvisible = false;
        }

        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full refresh, since the listener objects never change after
            // construction.
            this.imgAvatarUser.setOnClickListener(mCallback36);
            this.mboundView0.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Both visibility outputs are reapplied whenever data or user2isEmpty changes.
            ViewBindingAdaptersKt.setInvisibleForBinding(this.imgAvatarUser, avatarInvisible);
            this.rlMultiAvatar.setVisibility(multiAvatarVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // imgAvatarUser and imgAvatarUser2 both get user1's avatar and imgAvatarUser1 gets
            // user2's; the default avatar drawable goes in as the fallback argument, and a null
            // URL is passed on as it is.
            ViewBindingAdaptersKt.avatarUrl(this.imgAvatarUser, dataGetUser1GetAvatar, AppCompatResources.getDrawable(this.imgAvatarUser.getContext(), R.drawable.ic_default_avatar), false, false);
            ViewBindingAdaptersKt.avatarUrl(this.imgAvatarUser1, dataGetUser2GetAvatar, AppCompatResources.getDrawable(this.imgAvatarUser1.getContext(), R.drawable.ic_default_avatar), false, false);
            ViewBindingAdaptersKt.avatarUrl(this.imgAvatarUser2, dataGetUser1GetAvatar, AppCompatResources.getDrawable(this.imgAvatarUser2.getContext(), R.drawable.ic_default_avatar), false, false);
            // ivItem follows the six-category result built through the reused dataCategory*
            // variables.
            ViewBindingAdaptersKt.setVisibleForBinding(this.ivItem, dataCategoryEcSavedItemsPost, null, null);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Only a new product URL or a full refresh reloads this image, with
            // bg_image_placeholder passed as the placeholder.
            ViewBindingAdaptersKt.imageUrl(this.imgOutfit, productImgUrl, AppCompatResources.getDrawable(this.imgOutfit.getContext(), R.drawable.bg_image_placeholder));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match those given in the constructor: 1 for the root layout, 2 for
        // imgAvatarUser.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel viewModel = mViewModel;
                // data
                com.dorritor.circle.architecture.ui.notification.activity.ActivityUIBusinessModel data = mData;



                // With a null view model the click does nothing, but a null data is still passed
                // to navigateToDetail.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.navigateToDetail(data);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // data != null
                boolean dataJavaLangObjectNull = false;
                // viewModel
                com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel viewModel = mViewModel;
                // data
                com.dorritor.circle.architecture.ui.notification.activity.ActivityUIBusinessModel data = mData;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                dataJavaLangObjectNull = (data) != (null);
                // Both must be non-null because data.getUser1() is called; a null user1 is still
                // passed on to navigateToUser.
                if ((viewModelJavaLangObjectNull) && (dataJavaLangObjectNull)) {


                    viewModel.navigateToUser(data.getUser1());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
