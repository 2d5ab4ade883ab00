/*
 * Holds the view references and two bindable values for an item in a following feed: the outfit
 * entry shown and the view model that serves the list. Fifteen views are fixed once by the
 * constructor, among them the comment text, header, action row with like, reply and share icons,
 * counts, and a Lottie like animation. The two setters are abstract, so a subclass decides how a
 * new user or view model reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.feed.model.FeedOutfit;
import com.airbnb.lottie.LottieAnimationView;
import com.dorritor.circle.architecture.ui.following.HomeFollowingViewModel;
import com.dorritor.circle.architecture.widget.socialTextView.SocialTextView;

public abstract class FollowingItemBinding2 extends ViewDataBinding {
    /**
     * Each view field is final and NonNull, so the layout behind a subclass must supply every one
     * of them.
     */
    @NonNull
    public final SocialTextView commentBody;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final ImageView replyIcon;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final LinearLayout actionsRow;
    @NonNull
    public final TextView likeCount;
    @NonNull
    public final TextView replyCount;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LottieAnimationView likeAnimation;
    /**
     * Bindable and protected so a concrete subclass can assign it in setUser and layout
     * expressions can read it.
     */
    @Bindable
    protected FeedOutfit user;
    @Bindable
    protected HomeFollowingViewModel viewModel;

    /**
     * Calls ViewDataBinding with the component, root and observed field count before storing the
     * views, in the same order as the parameters.
     */
    protected FollowingItemBinding2(final Object _bindingComponent, final View _root,
                                    final int _localFieldCount, final SocialTextView commentBody,
                                    final View divider, final ImageView avatar, final ImageView badge,
                                    final TextView name, final ImageView likeIcon, final ImageView replyIcon,
                                    final ImageView shareIcon, final TextView dateText,
                                    final LinearLayout actionsRow, final TextView likeCount,
                                    final TextView replyCount, final ConstraintLayout contentLayout,
                                    final RelativeLayout headerLayout, final LottieAnimationView likeAnimation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentBody = commentBody;
        this.divider = divider;
        this.avatar = avatar;
        this.badge = badge;
        this.name = name;
        this.likeIcon = likeIcon;
        this.replyIcon = replyIcon;
        this.shareIcon = shareIcon;
        this.dateText = dateText;
        this.actionsRow = actionsRow;
        this.likeCount = likeCount;
        this.replyCount = replyCount;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.likeAnimation = likeAnimation;
    }

    /**
     * Null is accepted; what a null entry does to the views is left to the subclass.
     */
    public abstract void setUser(@Nullable final FeedOutfit p0);

    public abstract void setViewModel(@Nullable final HomeFollowingViewModel p0);

}
