/*
 * Gives typed, final access to every view of a consent form: a toolbar, a progress overlay, a
 * snackbar anchor, and a content group holding a title, a description, a button and six checkbox
 * rows. Four rows (age, mandatory, marketing information, terms of use) each have a checkbox, a
 * caption TextView and a LinearLayout container. The two personal-information rows have the same
 * three parts under different names. A concrete subclass supplies all twenty-five views in one
 * constructor call, and the fields never change afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConsentFormBinding extends ViewDataBinding {

    /**
     * The age row's checkbox, caption and container appear together, and the same checkbox,
     * Description, View triple repeats for the mandatory, marketingInfo and tou rows.
     */
    @NonNull
    public final AppCompatCheckBox ageCheckbox;

    @NonNull
    public final TextView ageCheckboxDescription;

    @NonNull
    public final LinearLayout ageView;

    @NonNull
    public final TextView button;

    @NonNull
    public final ConstraintLayout contentGroup;

    @NonNull
    public final TextView description;

    @NonNull
    public final AppCompatCheckBox mandatoryCheckbox;

    @NonNull
    public final TextView mandatoryCheckboxDescription;

    @NonNull
    public final LinearLayout mandatoryView;

    @NonNull
    public final AppCompatCheckBox marketingInfoCheckbox;

    @NonNull
    public final TextView marketingInfoCheckboxDescription;

    @NonNull
    public final LinearLayout marketingInfoView;

    /**
     * progressBar is typed as a RelativeLayout, not a ProgressBar, so callers get only the layout
     * container through this field.
     */
    @NonNull
    public final RelativeLayout progressBar;

    /**
     * The personal-information rows name their container with a Group suffix and their caption as
     * the bare TextView, unlike the other four rows.
     */
    @NonNull
    public final TextView providePii;

    @NonNull
    public final AppCompatCheckBox providePiiCheckBox;

    @NonNull
    public final LinearLayout providePiiGroup;

    @NonNull
    public final CoordinatorLayout snackBarAnchorView;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatCheckBox touCheckbox;

    @NonNull
    public final TextView touCheckboxDescription;

    @NonNull
    public final LinearLayout touView;

    @NonNull
    public final TextView transferPii;

    @NonNull
    public final AppCompatCheckBox transferPiiCheckBox;

    @NonNull
    public final LinearLayout transferPiiGroup;

    protected ConsentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatCheckBox ageCheckbox, TextView ageCheckboxDescription,
            LinearLayout ageView, TextView button, ConstraintLayout contentGroup,
            TextView description, AppCompatCheckBox mandatoryCheckbox,
            TextView mandatoryCheckboxDescription, LinearLayout mandatoryView,
            AppCompatCheckBox marketingInfoCheckbox, TextView marketingInfoCheckboxDescription,
            LinearLayout marketingInfoView, RelativeLayout progressBar, TextView providePii,
            AppCompatCheckBox providePiiCheckBox, LinearLayout providePiiGroup,
            CoordinatorLayout snackBarAnchorView, TextView title, Toolbar toolbar,
            AppCompatCheckBox touCheckbox, TextView touCheckboxDescription, LinearLayout touView,
            TextView transferPii, AppCompatCheckBox transferPiiCheckBox,
            LinearLayout transferPiiGroup) {
        // Parameters follow alphabetical field order, not screen order, so a subclass must pass
        // its views in exactly this sequence. Swapping two arguments of the same type would still
        // compile and store the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.ageCheckbox = ageCheckbox;
        this.ageCheckboxDescription = ageCheckboxDescription;
        this.ageView = ageView;
        this.button = button;
        this.contentGroup = contentGroup;
        this.description = description;
        this.mandatoryCheckbox = mandatoryCheckbox;
        this.mandatoryCheckboxDescription = mandatoryCheckboxDescription;
        this.mandatoryView = mandatoryView;
        this.marketingInfoCheckbox = marketingInfoCheckbox;
        this.marketingInfoCheckboxDescription = marketingInfoCheckboxDescription;
        this.marketingInfoView = marketingInfoView;
        this.progressBar = progressBar;
        this.providePii = providePii;
        this.providePiiCheckBox = providePiiCheckBox;
        this.providePiiGroup = providePiiGroup;
        this.snackBarAnchorView = snackBarAnchorView;
        this.title = title;
        this.toolbar = toolbar;
        this.touCheckbox = touCheckbox;
        this.touCheckboxDescription = touCheckboxDescription;
        this.touView = touView;
        this.transferPii = transferPii;
        this.transferPiiCheckBox = transferPiiCheckBox;
        this.transferPiiGroup = transferPiiGroup;
    }
}
