/*
 * Holds the views of an onboarding screen (title, page indicator, view pager and skip text), plus
 * a view model and a selected page number that subclasses bind. The static inflate methods build
 * the binding from one fixed layout resource. The three-argument form uses DataBindingUtil's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class OnBoardingBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final com.rd.PageIndicatorView indicator;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;
    @NonNull
    public final android.widget.TextView skipView;
    protected com.dorritor.circle.ui.splash.tutorial.OnBoardingViewModel mViewModel;
    /**
     * Boxed Integer, so it can hold null as well as a page number.
     */
    protected java.lang.Integer mSelectedPage;

    protected OnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , com.rd.PageIndicatorView indicator
        , androidx.viewpager2.widget.ViewPager2 pager
        , android.widget.TextView skipView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.indicator = indicator;
        this.pager = pager;
        this.skipView = skipView;
    }

    public abstract void setViewModel(@Nullable com.dorritor.circle.ui.splash.tutorial.OnBoardingViewModel ViewModel);

    /**
     * Takes a nullable Integer, matching the boxed mSelectedPage field.
     */
    public abstract void setCurrentPage(@Nullable java.lang.Integer selectedPage);

    public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the binding created for this layout resource extends this class.
        return (OnBoardingBinding) ViewDataBinding.inflateInternal(inflater, com.fastretailing.renleria.R.layout.fragment_onboarding, root, attachToRoot, bindingComponent);
    }
}
