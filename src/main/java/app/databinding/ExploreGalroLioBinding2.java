/*
 * Declares the view references and three nullable variables (an outfit, a view model and a local
 * store used as the user) for an explore feed card showing an avatar, two images, tags, a like
 * animation with count and a comment line. The view fields are public and final so callers reach
 * the views directly; subclasses implement the three setters and the binding that reads these
 * variables into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorritor.circle.architecture.ui.explore.ExploreGalroLioViewModel;
import com.dorritor.circle.ui.explore.detail.businessmodel.OutfitBusinessModel;

import app.storage.LocalStore;

public abstract class ExploreGalroLioBinding2 extends ViewDataBinding {

    /**
     * Protected so that subclasses can read the current values while binding; each stays null
     * until its setter is called.
     */
    @Nullable
    protected OutfitBusinessModel outfit;
    @Nullable
    protected ExploreGalroLioViewModel viewModel;
    @Nullable
    protected LocalStore user;

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageTwo;
    @NonNull
    public final LottieAnimationView likeAnimation;
    @NonNull
    public final LinearLayout likesLayout;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final LinearLayout tagsLayout;
    @NonNull
    public final ImageView moreImage;
    @NonNull
    public final ConstraintLayout userLayout;

    /**
     * Parameters arrive in layout order, which differs from the field declaration order; each is
     * assigned by name, so a subclass must pass views in this parameter order or two views of the
     * same type end up swapped.
     */
    protected ExploreGalroLioBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage
        , ImageView imageOne
        , ImageView imageTwo
        , LinearLayout tagsLayout
        , LinearLayout likesLayout
        , ImageView moreImage
        , ConstraintLayout userLayout
        , ConstraintLayout contentLayout
        , LottieAnimationView likeAnimation
        , TextView likeText
        , TextView commentText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.tagsLayout = tagsLayout;
        this.likesLayout = likesLayout;
        this.moreImage = moreImage;
        this.userLayout = userLayout;
        this.contentLayout = contentLayout;
        this.likeAnimation = likeAnimation;
        this.likeText = likeText;
        this.commentText = commentText;
    }

    /**
     * The setters are abstract; whether a call schedules a rebind depends on the implementing
     * subclass.
     */
    public abstract void setOutfit(@Nullable OutfitBusinessModel outfit);

    public abstract void setUser(@Nullable LocalStore user);
    public abstract void setViewModel(@Nullable ExploreGalroLioViewModel viewModel);

}
