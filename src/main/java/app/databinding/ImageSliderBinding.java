/*
 * Abstract binding for an image slider screen. It exposes an image, title and subtitle texts, tab,
 * counter and footer containers, an empty-state group, a counter text, a close icon and a
 * ViewPager2 as public final fields, all set once in the constructor. It holds three bindable
 * variables. A subclass implements setPosition and setImages, and getPosition reads the stored
 * position back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.tips.detail.TipsTagItemDetailViewModel;

public abstract class ImageSliderBinding extends ViewDataBinding {

    /**
     * This is a primitive, so it is 0 until subclass code assigns it; setPosition is abstract
     * here.
     */
    protected int position;
    /**
     * No setter for this variable is declared here, so only subclass code can assign it.
     */
    protected Boolean selected;
    protected TipsTagItemDetailViewModel pageData;

    public final ImageView imageView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final LinearLayout tabContainer;
    public final ConstraintLayout counterContainer;
    public final Group emptyGroup;
    public final LinearLayout footerContainer;
    public final TextView counterText;
    public final ImageView closeIcon;
    public final ViewPager2 imagePager;

    protected ImageSliderBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , AppCompatTextView titleView
        , AppCompatTextView subtitleView
        , LinearLayout tabContainer
        , ConstraintLayout counterContainer
        , Group emptyGroup
        , LinearLayout footerContainer
        , TextView counterText
        , ImageView closeIcon
        , ViewPager2 imagePager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tabContainer = tabContainer;
        this.counterContainer = counterContainer;
        this.emptyGroup = emptyGroup;
        this.footerContainer = footerContainer;
        this.counterText = counterText;
        this.closeIcon = closeIcon;
        this.imagePager = imagePager;
    }

        /**
         * Returns the stored field directly without starting a binding pass.
         */
        public int getPosition() {
        return position;
        }

    public abstract void setPosition(int position);

    public abstract void setImages(TipsTagItemDetailViewModel pageData);
}
