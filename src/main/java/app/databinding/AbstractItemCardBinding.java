/*
 * Binding base for an item card layout. It exposes the card's image, title, price and subtitle
 * views, a Lottie animation view, two guidelines and a gesture-aware constraint layout. It also
 * holds the ItemBusinessModel that a subclass binds into them. The views are fixed at
 * construction, while the model only arrives later through setCardModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorritor.circle.architecture.widget.itemcard.GestureSupportConstraintLayout;
import app.search.item.ItemBusinessModel;

public abstract class AbstractItemCardBinding extends ViewDataBinding {


    public final ImageView imageView;
    public final Guideline topGuideline;
    public final TextView titleText;
    public final LottieAnimationView animationView;
    public final Guideline bottomGuideline;
    public final GestureSupportConstraintLayout gestureLayout;
    public final TextView priceText;
    public final TextView subtitleText;

    /**
     * Null by default, and nothing in this class assigns it, so its value depends entirely on the
     * subclass's setCardModel.
     */
    protected ItemBusinessModel cardModel;

    protected AbstractItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, Guideline topGuideline, TextView titleText, LottieAnimationView animationView, Guideline bottomGuideline, GestureSupportConstraintLayout gestureLayout, TextView priceText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
        this.topGuideline = topGuideline;
        this.titleText = titleText;
        this.animationView = animationView;
        this.bottomGuideline = bottomGuideline;
        this.gestureLayout = gestureLayout;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
    }

    /**
     * Abstract so the concrete binding decides how the model is stored and when its values reach
     * the card views.
     */
    public abstract void setCardModel(ItemBusinessModel cardModel);

}
