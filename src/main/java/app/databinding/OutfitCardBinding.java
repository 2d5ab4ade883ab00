/*
 * Exposes the views of an outfit card layout (three guidelines, three images, an animation view
 * and four text views) along with an OutfitCardModel variable. Because the class is abstract, it
 * needs a subclass that receives the views from the inflated tree and implements setOutfitCard and
 * ViewDataBinding's binding steps.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel;

public abstract class OutfitCardBinding extends ViewDataBinding {

    public final Guideline guidelineTop;
    public final ImageView imageThumb;
    public final ImageView imageBadge;
    public final ImageView imageAction;
    public final Guideline guidelineBottom;
    public final LottieAnimationView animationView;
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final TextView textCaption;
    public final Guideline guidelineEnd;
    public final TextView textFooter;
    /**
     * Non-final and protected, it is null until setOutfitCard stores a model, so any bind logic
     * that reads it has to handle null.
     */
    protected OutfitCardModel mOutfitCard;

    /**
     * Views are stored in parameter order with no checks; _localFieldCount passes to
     * ViewDataBinding to size its table of observed fields.
     */
    protected OutfitCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guidelineTop, ImageView imageThumb, ImageView imageBadge, ImageView imageAction, Guideline guidelineBottom, LottieAnimationView animationView, TextView textTitle, TextView textSubtitle, TextView textCaption, Guideline guidelineEnd, TextView textFooter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineTop = guidelineTop;
        this.imageThumb = imageThumb;
        this.imageBadge = imageBadge;
        this.imageAction = imageAction;
        this.guidelineBottom = guidelineBottom;
        this.animationView = animationView;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textCaption = textCaption;
        this.guidelineEnd = guidelineEnd;
        this.textFooter = textFooter;
    }

    public abstract void setOutfitCard(OutfitCardModel outfitCard);

}
