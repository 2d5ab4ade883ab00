/*
 * Holds a banner screen's views as final fields: a container, a Lottie animation view, a banner
 * pager and its indicator. It also holds one bound TipsDetailModel, which subclasses set through
 * setModel and getModel reads back from mModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.IndicatorView;

import tips.detail.TipsDetailModel;

public abstract class BannerIndicatorBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final BannerViewPager bannerPager;

    @NonNull
    public final IndicatorView indicatorView;

    /**
     * Stays null until something assigns it, and getModel returns it as is.
     */
    protected TipsDetailModel mModel;

    /**
     * The four views are stored unchanged, and _localFieldCount goes straight to ViewDataBinding.
     */
    protected BannerIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container, LottieAnimationView animationView, BannerViewPager bannerPager
        , IndicatorView indicatorView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.animationView = animationView;
        this.bannerPager = bannerPager;
        this.indicatorView = indicatorView;
    }

    public abstract void setModel(@Nullable TipsDetailModel model);

    @Nullable
    public TipsDetailModel getModel() {
        return mModel;
    }
}
