/*
 * Holds direct, final references to the views of a filter list layout, so callers reach each check
 * box, text view and container without looking it up by id. No bindable variable is declared here.
 * Because the class is abstract, it is only instantiated through a subclass that receives the
 * views from the inflated tree and supplies ViewDataBinding's abstract binding steps.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FilterListBinding extends ViewDataBinding {

    /**
     * Every view field is public and final: the constructor sets it once, any holder of the
     * binding can read it, and no one can swap it for another view.
     */
    public final AppCompatCheckBox checkBox1;
    public final TextView text1;
    public final LinearLayout layout1;
    public final TextView text2;
    public final ConstraintLayout container1;
    public final TextView text3;
    public final AppCompatCheckBox checkBox2;
    public final TextView text4;
    public final LinearLayout layout2;
    public final AppCompatCheckBox checkBox3;
    public final TextView text5;
    public final LinearLayout layout3;
    public final RelativeLayout relativeLayout1;
    public final TextView text6;
    public final AppCompatCheckBox checkBox4;
    public final LinearLayout layout4;
    public final CoordinatorLayout coordinatorLayout1;
    public final TextView text7;
    public final AppCompatCheckBox checkBox5;
    public final TextView text8;
    public final LinearLayout layout5;
    public final TextView text9;
    public final AppCompatCheckBox checkBox6;
    public final LinearLayout layout6;

    /**
     * Arguments are stored exactly in the order given, with no null check beyond the declared
     * parameter types. _localFieldCount passes through to ViewDataBinding, which uses it to size
     * its table of observed fields.
     */
    protected FilterListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox checkBox1, TextView text1, LinearLayout layout1, TextView text2, ConstraintLayout container1, TextView text3, AppCompatCheckBox checkBox2, TextView text4, LinearLayout layout2, AppCompatCheckBox checkBox3, TextView text5, LinearLayout layout3, RelativeLayout relativeLayout1, TextView text6, AppCompatCheckBox checkBox4, LinearLayout layout4, CoordinatorLayout coordinatorLayout1, TextView text7, AppCompatCheckBox checkBox5, TextView text8, LinearLayout layout5, TextView text9, AppCompatCheckBox checkBox6, LinearLayout layout6) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox1 = checkBox1;
        this.text1 = text1;
        this.layout1 = layout1;
        this.text2 = text2;
        this.container1 = container1;
        this.text3 = text3;
        this.checkBox2 = checkBox2;
        this.text4 = text4;
        this.layout2 = layout2;
        this.checkBox3 = checkBox3;
        this.text5 = text5;
        this.layout3 = layout3;
        this.relativeLayout1 = relativeLayout1;
        this.text6 = text6;
        this.checkBox4 = checkBox4;
        this.layout4 = layout4;
        this.coordinatorLayout1 = coordinatorLayout1;
        this.text7 = text7;
        this.checkBox5 = checkBox5;
        this.text8 = text8;
        this.layout5 = layout5;
        this.text9 = text9;
        this.checkBox6 = checkBox6;
        this.layout6 = layout6;
    }

}
