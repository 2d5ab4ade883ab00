/*
 * Declares the twenty view references and one nullable HeaderData variable for an outfit detail
 * header: user identity texts, avatar and badge, a caption in an auto-sizing layout, date and like
 * count, and a footer of action texts split by a divider. Subclasses implement setViewModel and
 * the binding that copies HeaderData into these views; this class only stores the views passed to
 * its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.weather.HeaderData;

import com.dorritor.circle.architecture.ui.ootd.OotdAutoTextSizeLayout;

public abstract class OotdDetailBinding3 extends ViewDataBinding {

    /**
     * Protected so the implementing subclass can read the current model during binding; null is
     * allowed.
     */
    @Nullable
    protected HeaderData viewModel;

    /**
     * Every view field is final and annotated non-null, fixed once the constructor has run.
     */
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final OotdAutoTextSizeLayout autoSizeLayout;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final TextView handleText;
    @NonNull
    public final TextView likeCountText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final AppCompatTextView shareText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatTextView commentText;
    @NonNull
    public final TextView usernameText;
    @NonNull
    public final AppCompatTextView moreText;
    @NonNull
    public final AppCompatTextView stateText;
    @NonNull
    public final AppCompatTextView tagText;
    @NonNull
    public final AppCompatTextView priceText;

    /**
     * The parameters follow layout order, which differs from the field order; because fields are
     * assigned by name, a subclass must pass views in exactly this order or one view lands in
     * another field of the same type, such as one TextView in place of another.
     */
    protected OotdDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView usernameText
        , OotdAutoTextSizeLayout autoSizeLayout
        , AppCompatTextView captionText
        , ConstraintLayout contentLayout
        , TextView dateText
        , TextView likeCountText
        , AppCompatTextView commentText
        , AppCompatTextView shareText
        , View divider
        , AppCompatTextView moreText
        , ConstraintLayout footerLayout
        , TextView nameText
        , TextView handleText
        , AppCompatTextView tagText
        , AppCompatTextView priceText
        , TextView badgeText
        , ImageView avatarImage
        , TextView subtitleText
        , AppCompatTextView stateText
        , AppCompatTextView actionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionText = actionText;
        this.avatarImage = avatarImage;
        this.badgeText = badgeText;
        this.autoSizeLayout = autoSizeLayout;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.handleText = handleText;
        this.likeCountText = likeCountText;
        this.nameText = nameText;
        this.shareText = shareText;
        this.subtitleText = subtitleText;
        this.commentText = commentText;
        this.usernameText = usernameText;
        this.moreText = moreText;
        this.stateText = stateText;
        this.tagText = tagText;
        this.priceText = priceText;
    }

    /**
     * Abstract; whether setting the model schedules a rebind is decided by the subclass.
     */
    public abstract void setViewModel(@Nullable HeaderData viewModel);

}
