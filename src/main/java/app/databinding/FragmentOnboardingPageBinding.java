/*
 * Declares the binding for an onboarding page layout with a button, an image and a title, plus
 * four variables that a subclass binds through abstract setters. The static inflate methods
 * inflate R.layout.fragment_onboarding_page through the data binding library and cast the result
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;
import com.google.android.material.button.MaterialButton;
import com.dorritor.circle.ui.splash.tutorial.OnBoardingViewModel;

public abstract class FragmentOnboardingPageBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton mButton;
    @NonNull
    public final ImageView mImage;
    @NonNull
    public final TextView mTitle;
    /**
     * Variables set through the setters below; the subclass reads them when it rebinds or handles
     * a click.
     */
    protected Integer mTitleRes;
    protected Integer mDescriptionRes;
    protected Boolean mButtonVisible;
    protected OnBoardingViewModel mViewModel;
    protected FragmentOnboardingPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button
        , ImageView image
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mButton = button;
        this.mImage = image;
        this.mTitle = title;
    }
    public abstract void setTitleRes(@Nullable Integer titleRes);
    public abstract void setDescriptionRes(@Nullable Integer descriptionRes);
    public abstract void setButtonVisible(@Nullable Boolean buttonVisible);
    public abstract void setViewModel(@Nullable OnBoardingViewModel viewModel);
    @NonNull
    public static FragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOnboardingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the inflated layout is bound to a different class.
        return ((FragmentOnboardingPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_page, root, attachToRoot, component));
    }
}
