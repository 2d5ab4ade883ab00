/*
 * Binds a user card to its views from two inputs: a UserCardModel set through setPrimaryItem and a
 * UserCardDelegate set through setSecondaryItem. The model supplies the follow state, follower
 * count, height, profile image, nick name, badge URL and up to three outfit images. The delegate
 * receives taps on the three outfit images. Setters and the included header's change callback OR
 * bits into dirtyFlags and request a rebind. executeBindings takes and clears those bits under the
 * lock, derives text and visibility from the item, and writes the views only when the item bit or
 * the full-rebind bit is set. The included header binding is invalidated, polled and executed
 * together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fastretailing.renleria.R;

import java.util.List;

import adapters.TextBindingAdapter;
import app.support.BindingAdapters;
import callback.OnClickListener;
import androidx.core.content.ContextCompat;
import user.follow.UserCardDelegate;
import user.follow.UserCardModel;
import user.follow.UserOutfit;

public class FollowingFollowersItemBinding extends ActionButtonsBinding implements OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_IDS;

    /**
     * Each listener is created once in the constructor and carries a source id, which
     * _internalCallbackOnClick uses to tell the three outfit images apart.
     */
    private final View.OnClickListener centerClickListener;

    private final TextView followerCountView;
    private final View.OnClickListener leftClickListener;
    private final View.OnClickListener rightClickListener;
    /**
     * Pending-change bits are 1 for a header field change, 2 for the item, 4 for the delegate and
     * 8 for a full rebind. executeBindings also ORs derived bits above 8 into its local copy to
     * record which branch each condition took.
     */
    private long dirtyFlags;

    static {
        // One layout, component_badge, is included inside the view at slot 1, and its binding is
        // stored at slot 10 of the 11-slot array that mapBindings fills.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(1, new String[]{"component_badge"}, new int[]{10}, new int[]{R.layout.component_badge});
        VIEW_IDS = null;
    }

    public FollowingFollowersItemBinding(DataBindingComponent root, View parent) {
        // mapBindings walks the inflated tree and returns the bound views and the included binding
        // in an 11-slot array, which the private constructor unpacks.
        this(root, parent, androidx.databinding.ViewDataBinding.mapBindings(root, parent, 11, INCLUDES, VIEW_IDS));
    }

    private FollowingFollowersItemBinding(DataBindingComponent root, View parent, Object[] includes) {
        // Each slot is cast to its view type and passed in the order the superclass constructor
        // takes. The 1 is the number of observed fields, and that one field is the included header
        // binding.
        super(root, parent, 1, (Button) includes[3], (SuggestBindingBase) includes[10], (ImageView) includes[7],
            (ImageView) includes[8], (ImageView) includes[9], (ConstraintLayout) includes[1], (ImageView) includes[2],
            (ConstraintLayout) includes[0], (TextView) includes[5], (LinearLayout) includes[4]);
        this.dirtyFlags = -1;
        // Clearing the tags removes the markers that data binding used to locate these views while
        // mapping.
        this.actionButton.setTag(null);
        this.followerCountView = (TextView) includes[6];
        this.followerCountView.setTag(null);
        // Makes this binding the header's container, so a rebind the header requests is scheduled
        // through this binding.
        setContainedBinding(this.headerItem);
        this.leftImage.setTag(null);
        this.centerImage.setTag(null);
        this.rightImage.setTag(null);
        this.footerLayout.setTag(null);
        this.badgeImage.setTag(null);
        this.bottomLayout.setTag(null);
        this.labelText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(parent);
        // Source ids 1, 2 and 3 stand for the left, center and right images; the construction
        // order does not matter because only the id is passed back.
        this.centerClickListener = new OnClickListener(this, 2);
        this.rightClickListener = new OnClickListener(this, 3);
        this.leftClickListener = new OnClickListener(this, 1);
        // Replaces the -1 set above with the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * Only fieldId 0 marks bit 1; any other property id returns false and requests nothing. Bit 1
     * is outside the 0xa mask, so the pass it triggers applies no card values and only runs the
     * header's own bindings.
     */
    private boolean onViewModelChanged(SuggestBindingBase binding, int fieldId) {
        boolean handled = false;
        if(fieldId != 0) {
            return handled;
        }

        synchronized(this) {
            this.dirtyFlags |= 1;
        }

        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }

        if(this.headerItem.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 is the "rebind everything" bit; it also gates the one-time click listener
            // wiring in executeBindings().
            this.dirtyFlags = 8;
        }

        // The header is invalidated as well, so a full rebind also refreshes the included layout.
        this.headerItem.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding; any other id is ignored.
        switch(localFieldId) {
            case 0: {
                return this.onViewModelChanged(((SuggestBindingBase) object), fieldId);
            }
        }

        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        UserCardModel item;
        UserCardDelegate delegate;
        switch(sourceId) {
            case 1: {
                item = this.primaryHandler;
                delegate = this.secondaryHandler;
                if(delegate == null) {
                    return;
                }

                delegate.onActionClick(item, 0);
                break;
            }
            case 2: {
                item = this.primaryHandler;
                delegate = this.secondaryHandler;
                if(delegate == null) {
                    return;
                }

                delegate.onActionClick(item, 1);
                break;
            }
            case 3: {
                item = this.primaryHandler;
                delegate = this.secondaryHandler;
                if(delegate == null) {
                    return;
                }

                delegate.onActionClick(item, 2);
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Takes a snapshot of the bits and clears them under the lock, so a setter that runs
        // during this pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The item is read once, so every value below comes from the same model object.
        UserCardModel item = this.primaryHandler;
        // bit 2: item changed, bit 8: full rebind
        long itemFlags = flags & 0xaL;
        List outfits;
        boolean noFollowers;
        String buttonText;
        boolean hasFirstOutfit;
        boolean hideThird;
        boolean hasThirdOutfit;
        boolean hasSecondOutfit;
        String profileImageUrl;
        int followerCount;
        boolean hideButton;
        boolean hasHeight;
        boolean following;
        boolean hideSecond;
        boolean hideFirst;
        String nickName;
        String badgeUrl;
        boolean hasFollowers;
        // Item values are read only when the item changed or a full rebind is pending. A null item
        // gives null strings, a count of 0 and following false.
        if(itemFlags != 0L) {
            Boolean self;
            Integer height;
            if(item != null) {
                outfits = item.getOutfits();
                nickName = item.getNickName();
                badgeUrl = item.getBadgeUrl();
                profileImageUrl = item.getUserProfileImageUrl();
                followerCount = item.getFollowerCount();
                self = item.isSelf();
                height = item.getHeight();
                following = item.isFollow();
            }
            else {
                outfits = null;
                nickName = null;
                badgeUrl = null;
                profileImageUrl = null;
                followerCount = 0;
                self = null;
                height = null;
                following = false;
            }

            if(itemFlags != 0L) {
                flags |= following ? 2048L : 1024L;
            }

            // A null outfit list counts as zero outfits.
            int outfitCount;
            if(outfits != null) {
                outfitCount = outfits.size();
            }
            else {
                outfitCount = 0;
            }

            // A negative count makes both flags false: the follower text is still built, but its
            // view is hidden.
            hasFollowers = followerCount > 0;
            noFollowers = followerCount == 0;
            // safeUnbox turns a null isSelf into false, which keeps the action button visible, and
            // turns a null height into 0.
            hideButton = androidx.databinding.ViewDataBinding.safeUnbox(self);
            int heightValue = androidx.databinding.ViewDataBinding.safeUnbox(height);
            // The button label follows the follow state, and the same state drives setSelected
            // below.
            buttonText = this.actionButton.getResources().getString(following
                    ? R.string.followingFollowers_item_buttonFollowing
                    : R.string.followingFollowers_item_buttonFollow);
            if((flags & 0xaL) != 0L) {
                flags |= hasFollowers ? 131072L : 65536L;
            }

            if((flags & 0xaL) != 0L) {
                if(noFollowers) {
                    flags |= 0x20L;
                }
                else {
                    flags |= 0x10L;
                }
            }

            // The outfit flags come from the count. With 2 outfits the first two images show and
            // the third is hidden, and the third URL stays null.
            hasFirstOutfit = outfitCount >= 1;
            hideThird = outfitCount < 3;
            hideSecond = outfitCount < 2;
            hasThirdOutfit = outfitCount >= 3;
            hideFirst = outfitCount < 1;
            hasSecondOutfit = outfitCount >= 2;
            hasHeight = heightValue > 0;
            // These derived bits gate the get(0), get(1) and get(2) calls below, so each index is
            // read only when the list is long enough to hold it.
            if((flags & 0xaL) != 0L) {
                if(hasFirstOutfit) {
                    flags |= 0x2000L;
                }
                else {
                    flags |= 0x1000L;
                }
            }

            if((flags & 0xaL) != 0L) {
                if(hasThirdOutfit) {
                    flags |= 0x8000L;
                }
                else {
                    flags |= 0x4000L;
                }
            }

            if((flags & 0xaL) != 0L) {
                if(hasSecondOutfit) {
                    flags |= 0x80L;
                }
                else {
                    flags |= 0x40L;
                }
            }

            if((flags & 0x10L) != 0L) {
                flags |= hasHeight ? 512L : 256L;
            }
        }
        else {
            // When neither bit 2 nor bit 8 is set, these defaults never reach the views, because
            // every view write below is gated on the same mask.
            followerCount = 0;
            outfits = null;
            hasSecondOutfit = false;
            buttonText = null;
            hasFirstOutfit = false;
            hasThirdOutfit = false;
            hideThird = false;
            nickName = null;
            badgeUrl = null;
            hasHeight = false;
            noFollowers = false;
            profileImageUrl = null;
            hideButton = false;
            following = false;
            hasFollowers = false;
            hideSecond = false;
            hideFirst = false;
        }

        String followerText;
        // Follower text is built only for a nonzero count. The separator goes in front only when a
        // height is present, and getQuantityString picks the plural form from followerCount and
        // fills in the label. For example, a count of 5 with height 170 gives " | " followed by
        // the plural text for 5.
        if((flags & 0x10L) != 0L) {
            String followerCountLabel = item != null ? item.getFollowerCountLabel() : null;
            String separator = hasHeight ? " | " : "";
            followerText = separator + this.followerCountView.getResources()
                    .getQuantityString(R.plurals.shared_followerNumber, followerCount, followerCountLabel);
        }
        else {
            followerText = null;
        }

        String firstImageUrl;
        if((flags & 0x2000L) != 0L) {
            UserOutfit outfit;
            if(outfits != null) {
                outfit = (UserOutfit) outfits.get(0);
            }
            else {
                outfit = null;
            }

            if(outfit != null) {
                firstImageUrl = outfit.getSourceImageUrl();
            }
            else {
                firstImageUrl = null;
            }
        }
        else {
            firstImageUrl = null;
        }

        // showContent starts as true on both paths and is narrowed below.
        boolean showContent;
        String secondImageUrl;
        if((flags & 0x80L) != 0L) {
            showContent = true;
            UserOutfit outfit;
            if(outfits != null) {
                outfit = (UserOutfit) outfits.get(1);
            }
            else {
                outfit = null;
            }

            if(outfit != null) {
                secondImageUrl = outfit.getSourceImageUrl();
            }
            else {
                secondImageUrl = null;
            }
        }
        else {
            showContent = true;
            secondImageUrl = null;
        }

        String thirdImageUrl;
        if((flags & 0x8000L) != 0L) {
            UserOutfit outfit;
            if(outfits != null) {
                outfit = (UserOutfit) outfits.get(2);
            }
            else {
                outfit = null;
            }

            if(outfit != null) {
                thirdImageUrl = outfit.getSourceImageUrl();
            }
            else {
                thirdImageUrl = null;
            }
        }
        else {
            thirdImageUrl = null;
        }

        long bindFlags = flags & 0xaL;
        // The content layout stays visible when there are followers; with none, it shows only if a
        // height is present. For example, 0 followers and height 0 hide it.
        if(bindFlags != 0L) {
            if(!hasFollowers) {
                showContent = hasHeight;
            }
        }
        else {
            showContent = false;
        }

        // A zero count sets the follower text to an empty string instead of null, and the URL is
        // cleared for every outfit slot the list does not reach.
        if(bindFlags != 0L) {
            if(noFollowers) {
                followerText = "";
            }

            if(!hasSecondOutfit) {
                secondImageUrl = null;
            }

            if(!hasFirstOutfit) {
                firstImageUrl = null;
            }

            if(!hasThirdOutfit) {
                thirdImageUrl = null;
            }
        }
        else {
            followerText = null;
            firstImageUrl = null;
            secondImageUrl = null;
            thirdImageUrl = null;
        }

        // All card views are written together whenever the item bit or the full-rebind bit is set,
        // so a change to the delegate alone skips this block.
        if(bindFlags != 0L) {
            TextBindingAdapter.setText(this.actionButton, buttonText);
            BindingAdapters.setHidden(this.actionButton, hideButton);
            BindingAdapters.setSelected(this.actionButton, following);
            TextBindingAdapter.setText(this.followerCountView, followerText);
            BindingAdapters.setVisible(this.followerCountView, hasFollowers, null, null);
            // The badge URL and the nick name go to the included header through its setKeyword and
            // setHint setters.
            this.headerItem.setKeyword(badgeUrl);
            this.headerItem.setHint(nickName);
            BindingAdapters.setHidden(this.leftImage, hideFirst);
            // Each outfit image gets the placeholder drawable, fetched again from the view's
            // context on every pass.
            BindingAdapters.loadImage(this.leftImage, firstImageUrl,
                    ContextCompat.getDrawable(this.leftImage.getContext(), R.drawable.bg_image_placeholder));
            BindingAdapters.setHidden(this.centerImage, hideSecond);
            BindingAdapters.loadImage(this.centerImage, secondImageUrl,
                    ContextCompat.getDrawable(this.centerImage.getContext(), R.drawable.bg_image_placeholder));
            BindingAdapters.setHidden(this.rightImage, hideThird);
            BindingAdapters.loadImage(this.rightImage, thirdImageUrl,
                    ContextCompat.getDrawable(this.rightImage.getContext(), R.drawable.bg_image_placeholder));
            BindingAdapters.loadAvatar(this.badgeImage, profileImageUrl,
                    ContextCompat.getDrawable(this.badgeImage.getContext(), R.drawable.ic_default_avatar), false, false);
            BindingAdapters.setVisible(this.labelText, hasHeight, null, null);
            BindingAdapters.setVisible(this.contentLayout, showContent, null, null);
        }

        if((flags & 8) != 0) {
            this.leftImage.setOnClickListener(this.leftClickListener);
            this.centerImage.setOnClickListener(this.centerClickListener);
            this.rightImage.setOnClickListener(this.rightClickListener);
        }

        // Runs the header's pending bindings at the end of every pass, after its values were set
        // above.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.headerItem);
    }

    @Override
    public void setPrimaryItem(UserCardModel item) {
        this.primaryHandler = item;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }

        this.notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public void setSecondaryItem(UserCardDelegate delegate) {
        this.secondaryHandler = delegate;
        synchronized(this) {
            this.dirtyFlags |= 4;
        }

        this.notifyPropertyChanged(152);
        super.requestRebind();
    }
}
