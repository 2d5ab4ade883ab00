/*
 * Abstract binding for a tips tutorial page. It holds final references to the page's nested
 * layouts, title and body texts, icons, images, a horizontal scroller and an action button, plus
 * the view model that a subclass stores through setData. A concrete subclass supplies the views in
 * constructor order, and they are exposed as public fields. Both inflate overloads lead to
 * inflateInternal with the fragment_post_tips_tutorial_page layout and cast the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import app.onboarding.OnBoardingViewModel2;

public abstract class TipsTutorialBinding extends ViewDataBinding {

    public final ConstraintLayout containerLayout;
    public final ConstraintLayout headerLayout;
    public final TextView titleText;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final ConstraintLayout layout3;
    public final TextView text6;
    public final ConstraintLayout layout4;
    public final MaterialButton actionButton;
    public final HorizontalScrollView scrollView;
    public final ImageView image1;
    public final ImageView image2;
    public final ConstraintLayout layout5;

    /**
     * This field is protected so the concrete subclass can read it during binding. There is no
     * getter, so outside code can only set it through setData.
     */
    protected OnBoardingViewModel2 data;

    /**
     * Each view argument is copied to the like-named field. Many parameters share a type, such as
     * the six TextViews, so a swapped pair would compile and quietly put views in the wrong
     * fields.
     */
    protected TipsTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout containerLayout
        , ConstraintLayout headerLayout
        , TextView titleText
        , ImageView icon1
        , ImageView icon2
        , ImageView icon3
        , TextView text1
        , TextView text2
        , TextView text3
        , TextView text4
        , TextView text5
        , ConstraintLayout layout3
        , TextView text6
        , ConstraintLayout layout4
        , MaterialButton actionButton
        , HorizontalScrollView scrollView
        , ImageView image1
        , ImageView image2
        , ConstraintLayout layout5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.layout3 = layout3;
        this.text6 = text6;
        this.layout4 = layout4;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.image1 = image1;
        this.image2 = image2;
        this.layout5 = layout5;
    }

    /**
     * Implemented by the concrete subclass that the layout maps to; that subclass decides how the
     * view model reaches the views.
     */
    public abstract void setData(OnBoardingViewModel2 data);

    public static TipsTutorialBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // Inflation proceeds with the default binding component.
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TipsTutorialBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // root supplies layout parameters even when attachToRoot is false. If this layout maps to
        // a binding that does not extend this class, the cast throws.
        return (TipsTutorialBinding) ViewDataBinding.inflateInternal(layoutInflater, com.fastretailing.renleria.R.layout.fragment_post_tips_tutorial_page, root, attachToRoot, bindingComponent);
    }

}
