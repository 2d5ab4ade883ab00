/*
 * Holds typed references to the views of a sign-up form layout: a ConstraintLayout form with a
 * toolbar, two SignUpEditText inputs, a SignUpSpinner, and many label, icon and row views that are
 * named only by ordinal. It also declares three Boolean variables. The constructor copies each
 * view argument into its final field, and the static inflate methods create the concrete binding
 * from the layout resource through inflateInternal. The three setters are abstract, so how the
 * flags affect the views is left to a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.user.signup.SignUpEditText;
import com.dorritor.circle.architecture.ui.user.signup.SignUpSpinner;

public abstract class FragmentSignUpKrBinding extends ViewDataBinding {
    public final TextView firstLabel;
    public final ImageView firstIcon;
    public final LinearLayout firstRow;
    public final TextView secondLabel;
    public final ImageView secondIcon;
    public final LinearLayout secondRow;
    public final TextView thirdLabel;
    public final ConstraintLayout formLayout;
    public final TextView fourthLabel;
    public final ImageView fourthIcon;
    public final LinearLayout fourthRow;
    public final TextView fifthLabel;
    public final ImageView fifthIcon;
    public final SignUpEditText nameInput;
    public final TextView sixthLabel;
    public final ImageView sixthIcon;
    public final LinearLayout sixthRow;
    public final TextView seventhLabel;
    public final SignUpSpinner genderSpinner;
    public final TextView eighthLabel;
    public final ImageView eighthIcon;
    /**
     * The ordinals do not reliably pair a label with an icon or row of the same number. For
     * example, there is no eleventhLabel, while eleventhIcon exists, and ninthLabel and tenthLabel
     * have no matching icon.
     */
    public final TextView ninthLabel;
    public final TextView tenthLabel;
    public final ImageView eleventhIcon;
    public final TextView twelfthLabel;
    public final ImageView thirteenthIcon;
    public final LinearLayout thirteenthRow;
    public final Toolbar toolbar;
    public final TextView fourteenthLabel;
    public final ImageView fourteenthIcon;
    public final LinearLayout fifteenthRow;
    public final ImageView fifteenthIcon;
    public final ImageView sixteenthIcon;
    public final SignUpEditText emailInput;
    public final TextView seventeenthLabel;
    public final TextView eighteenthLabel;
    public final ImageView eighteenthIcon;
    /**
     * These start null and are only declared here. A subclass holds the setter values in them, so
     * any code that reads them must allow for null.
     */
    protected Boolean isAgreed;
    protected Boolean isLoading;
    protected Boolean isPasswordVisible;

    /**
     * After localFieldCount come 37 view parameters, matching the 37 view fields, and they must be
     * passed in exactly this order. Many neighbouring parameters share a type, such as TextView,
     * ImageView or LinearLayout, so an argument shifted by one position still compiles but binds
     * the wrong view.
     */
    protected FragmentSignUpKrBinding(Object bindingComponent, View root, int localFieldCount, TextView firstLabel, ImageView firstIcon, LinearLayout firstRow, TextView secondLabel, ImageView secondIcon, LinearLayout secondRow, TextView thirdLabel, ConstraintLayout formLayout, TextView fourthLabel, ImageView fourthIcon, LinearLayout fourthRow, TextView fifthLabel, ImageView fifthIcon, SignUpEditText nameInput, TextView sixthLabel, ImageView sixthIcon, LinearLayout sixthRow, TextView seventhLabel, SignUpSpinner genderSpinner, TextView eighthLabel, ImageView eighthIcon, TextView ninthLabel, TextView tenthLabel, ImageView eleventhIcon, TextView twelfthLabel, ImageView thirteenthIcon, LinearLayout thirteenthRow, Toolbar toolbar, TextView fourteenthLabel, ImageView fourteenthIcon, LinearLayout fifteenthRow, ImageView fifteenthIcon, ImageView sixteenthIcon, SignUpEditText emailInput, TextView seventeenthLabel, TextView eighteenthLabel, ImageView eighteenthIcon) {
        super(bindingComponent, root, localFieldCount);
        this.firstLabel = firstLabel;
        this.firstIcon = firstIcon;
        this.firstRow = firstRow;
        this.secondLabel = secondLabel;
        this.secondIcon = secondIcon;
        this.secondRow = secondRow;
        this.thirdLabel = thirdLabel;
        this.formLayout = formLayout;
        this.fourthLabel = fourthLabel;
        this.fourthIcon = fourthIcon;
        this.fourthRow = fourthRow;
        this.fifthLabel = fifthLabel;
        this.fifthIcon = fifthIcon;
        this.nameInput = nameInput;
        this.sixthLabel = sixthLabel;
        this.sixthIcon = sixthIcon;
        this.sixthRow = sixthRow;
        this.seventhLabel = seventhLabel;
        this.genderSpinner = genderSpinner;
        this.eighthLabel = eighthLabel;
        this.eighthIcon = eighthIcon;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
        this.eleventhIcon = eleventhIcon;
        this.twelfthLabel = twelfthLabel;
        this.thirteenthIcon = thirteenthIcon;
        this.thirteenthRow = thirteenthRow;
        this.toolbar = toolbar;
        this.fourteenthLabel = fourteenthLabel;
        this.fourteenthIcon = fourteenthIcon;
        this.fifteenthRow = fifteenthRow;
        this.fifteenthIcon = fifteenthIcon;
        this.sixteenthIcon = sixteenthIcon;
        this.emailInput = emailInput;
        this.seventeenthLabel = seventeenthLabel;
        this.eighteenthLabel = eighteenthLabel;
        this.eighteenthIcon = eighteenthIcon;
    }

    /**
     * Inflates with the default binding component.
     */
    public static FragmentSignUpKrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSignUpKrBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast succeeds only if the layout resource is bound to a FragmentSignUpKrBinding
        // subclass. attachToParent decides whether the inflated root is added to parent or only
        // takes its layout parameters.
        return (FragmentSignUpKrBinding) ViewDataBinding.inflateInternal(inflater, com.fastretailing.renleria.R.layout.fragment_sign_up_kr, parent, attachToParent, bindingComponent);
    }

    /**
     * None of the three setters has an implementation here. The matching protected fields
     * isAgreed, isLoading and isPasswordVisible are where a subclass can keep the values.
     */
    public abstract void setIsAgreed(Boolean isAgreed);

    public abstract void setIsLoading(Boolean isLoading);

    public abstract void setIsPasswordVisible(Boolean isPasswordVisible);
}
