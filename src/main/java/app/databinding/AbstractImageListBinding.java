/*
 * Declares the views and variable slots for a card with a title, a subtitle and five images. A
 * subclass constructor passes in views it has already found, and the super call hands the binding
 * component, root and observable-field count to ViewDataBinding. The two variables are protected
 * fields, so the concrete subclass's setters can write them and its binding pass can read them.
 */
package app.databinding;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.widget.hashtagcard.HashTagCardModel;
import com.dorritor.circle.architecture.widget.hashtagcard.HashTagViewModelDelegate;

public abstract class AbstractImageListBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageView firstImage;
    public final android.widget.ImageView secondImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final android.widget.ImageView thirdImage;
    public final android.widget.ImageView fourthImage;
    public final android.widget.ImageView fifthImage;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    protected HashTagViewModelDelegate imageListModel;
    protected HashTagCardModel imageModel;

    /**
     * Each view argument is stored unchanged in a final public field, so callers reach the card's
     * views through the binding without looking them up; none is checked for null here.
     */
    protected AbstractImageListBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.ImageView firstImage
        , android.widget.ImageView secondImage
        , TextView titleText
        , TextView subtitleText
        , android.widget.ImageView thirdImage
        , android.widget.ImageView fourthImage
        , android.widget.ImageView fifthImage
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.rootLayout = rootLayout;
    }
    public abstract void setImageListModel(HashTagViewModelDelegate ImageListModel);

    public abstract void setImageModel(HashTagCardModel ImageModel);
}
