/*
 * Extends FragmentChangeCountryConfirmBinding with final references to a toolbar, a progress bar,
 * a title, a description, a button, a checkbox and a checkbox description. The constructor hands
 * all seven views to the parent constructor and then keeps its own copies in m-prefixed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import com.dorritor.circle.databinding.FragmentChangeCountryConfirmBinding;

public abstract class ProgressToolbarBinding extends FragmentChangeCountryConfirmBinding {
    /**
     * The button is typed as a TextView, so any text view in the layout can fill this slot.
     */
    @NonNull
    public final TextView mButton;
    @NonNull
    public final AppCompatCheckBox mCheckbox;
    @NonNull
    public final TextView mCheckboxDes;
    @NonNull
    public final TextView mDes;
    @NonNull
    public final ProgressBar mProgressBar;
    @NonNull
    public final TextView mTitle;
    @NonNull
    public final Toolbar mToolbar;
    protected ProgressToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView button
        , AppCompatCheckBox checkbox
        , TextView checkboxDes
        , TextView des
        , ProgressBar progressBar
        , TextView title
        , Toolbar toolbar
    ) {
        // The parent receives the same views in the same order, so both sets of fields point at
        // the same objects.
        super(_bindingComponent, _root, _localFieldCount, button, checkbox, checkboxDes, des, progressBar, title, toolbar);
        this.mButton = button;
        this.mCheckbox = checkbox;
        this.mCheckboxDes = checkboxDes;
        this.mDes = des;
        this.mProgressBar = progressBar;
        this.mTitle = title;
        this.mToolbar = toolbar;
    }
}
