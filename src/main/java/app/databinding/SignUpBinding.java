/*
 * Exposes the views of a sign-up form as public final fields, including two custom edit fields and
 * a custom spinner. It also declares three nullable Boolean variables that subclasses bind.
 * Callers get an instance through inflate, which inflates the fragment_sign_up layout and returns
 * the binding attached to it. The constructor only stores the resolved views in positional order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.user.signup.SignUpEditText;
import com.dorritor.circle.architecture.ui.user.signup.SignUpSpinner;

public abstract class SignUpBinding extends ViewDataBinding {

    // views
    public final TextView titleView;
    public final ConstraintLayout rootLayout;
    public final ImageView iconView1;
    public final TextView labelView1;
    public final ImageView iconView2;
    public final SignUpEditText emailField;
    public final TextView labelView2;
    public final SignUpSpinner countrySpinner;
    public final TextView labelView3;
    public final ImageView iconView3;
    public final TextView labelView4;
    public final TextView labelView5;
    public final ImageView iconView4;
    public final TextView labelView6;
    public final Toolbar toolbar;
    public final ImageView iconView5;
    public final ImageView iconView6;
    public final SignUpEditText passwordField;
    public final TextView labelView7;
    public final TextView labelView8;
    public final ImageView iconView7;
    // variables
    protected Boolean mTermsAccepted;
    protected Boolean mNewsletterOptIn;
    protected Boolean mEmailValid;

    /**
     * Arguments are positional: each one goes to the field assigned at the same position below.
     * Many neighbouring parameters share the TextView or ImageView type, so a swapped pair still
     * compiles.
     */
    protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView profileTextView
        , ConstraintLayout rootView
        , ImageView suggestionEmailImageView
        , TextView suggestionEmailTextView
        , ImageView suggestionForvoImageView
        , SignUpEditText suggestionForvoTextView
        , TextView suggestionForvoTextView2
        , SignUpSpinner suggestionGenderRadioGroup
        , TextView suggestionItemNameTextView
        , ImageView suggestionMemberImageView
        , TextView suggestionMemberTextView
        , TextView suggestionMemberTextView2
        , ImageView suggestionPasswordImageView
        , TextView suggestionPasswordTextView
        , Toolbar toolbar
        , ImageView suggestionTermsImageView
        , ImageView suggestionUniqloImageView
        , SignUpEditText suggestionUniqloTextView
        , TextView suggestionUniqloTextView2
        , TextView suggestionUniqloTextView3
        , ImageView suggestionUniqloTextView4
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = profileTextView;
        this.rootLayout = rootView;
        this.iconView1 = suggestionEmailImageView;
        this.labelView1 = suggestionEmailTextView;
        this.iconView2 = suggestionForvoImageView;
        this.emailField = suggestionForvoTextView;
        this.labelView2 = suggestionForvoTextView2;
        this.countrySpinner = suggestionGenderRadioGroup;
        this.labelView3 = suggestionItemNameTextView;
        this.iconView3 = suggestionMemberImageView;
        this.labelView4 = suggestionMemberTextView;
        this.labelView5 = suggestionMemberTextView2;
        this.iconView4 = suggestionPasswordImageView;
        this.labelView6 = suggestionPasswordTextView;
        this.toolbar = toolbar;
        this.iconView5 = suggestionTermsImageView;
        this.iconView6 = suggestionUniqloImageView;
        this.passwordField = suggestionUniqloTextView;
        this.labelView7 = suggestionUniqloTextView2;
        this.labelView8 = suggestionUniqloTextView3;
        this.iconView7 = suggestionUniqloTextView4;
    }
    public abstract void setTermsAccepted(Boolean termsAccepted);

    public abstract void setNewsletterOptIn(Boolean newsletterOptIn);

    public abstract void setEmailValid(Boolean emailValid);

    /**
     * This overload passes the default component on.
     */
    public static SignUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns null when no default component has been set,
        // and that null is passed on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SignUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot follows LayoutInflater's rule: when it is true, the inflated layout is
        // added to root. If the binding created for this layout does not derive from this class,
        // the cast throws a ClassCastException here.
        return ((SignUpBinding) ViewDataBinding.inflateInternal(inflater, com.fastretailing.renleria.R.layout.fragment_sign_up, root, attachToRoot, bindingComponent));
    }
}
