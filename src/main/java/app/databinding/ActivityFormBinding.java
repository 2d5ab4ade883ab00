/*
 * Holds typed references to the views of a form screen: six checkboxes, six linear layouts, nine
 * text views, a toolbar, a constraint layout and a relative layout, each in a public final field.
 * A subclass passes the root view and every view through the protected constructor. That
 * constructor gives the root and the observed-field count to ViewDataBinding, then stores each
 * view. No variables or setters are declared, so the class gives access to views and binds nothing
 * to data.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so an instance comes only from a subclass that finds the views and calls the
 * constructor below.
 */
public abstract class ActivityFormBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox6;
    @NonNull
    public final android.widget.LinearLayout linearLayout1;
    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    @NonNull
    public final android.widget.LinearLayout linearLayout3;
    @NonNull
    public final android.widget.LinearLayout linearLayout4;
    @NonNull
    public final android.widget.LinearLayout linearLayout5;
    @NonNull
    public final android.widget.LinearLayout linearLayout6;
    @NonNull
    public final android.widget.TextView textView1;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.widget.TextView textView5;
    @NonNull
    public final android.widget.TextView textView6;
    @NonNull
    public final android.widget.TextView textView7;
    @NonNull
    public final android.widget.TextView textView8;
    @NonNull
    public final android.widget.TextView textView9;
    // views
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ConstraintLayout constraintLayout1;
    @NonNull
    public final RelativeLayout relativeLayout1;
    /**
     * The parameters come in a different order from the field declarations. Callers must follow
     * this parameter list. Many parameters share a type: nine TextViews, six checkboxes and six
     * LinearLayouts. A swapped argument therefore still compiles but wires the wrong view to a
     * field.
     */
    protected ActivityFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox checkBox1
        , android.widget.TextView textView1
        , android.widget.LinearLayout linearLayout1
        , android.widget.TextView textView2
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout1
        , android.widget.TextView textView3
        , androidx.appcompat.widget.AppCompatCheckBox checkBox2
        , android.widget.TextView textView4
        , android.widget.LinearLayout linearLayout2
        , androidx.appcompat.widget.AppCompatCheckBox checkBox3
        , android.widget.TextView textView5
        , android.widget.LinearLayout linearLayout3
        , android.widget.RelativeLayout relativeLayout1
        , android.widget.TextView textView6
        , androidx.appcompat.widget.AppCompatCheckBox checkBox4
        , android.widget.LinearLayout linearLayout4
        , android.widget.TextView textView7
        , Toolbar toolbar
        , androidx.appcompat.widget.AppCompatCheckBox checkBox5
        , android.widget.TextView textView8
        , android.widget.LinearLayout linearLayout5
        , android.widget.TextView textView9
        , androidx.appcompat.widget.AppCompatCheckBox checkBox6
        , android.widget.LinearLayout linearLayout6
    ) {
        // Java requires this call first. It registers the root view and the number of observable
        // fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.checkBox6 = checkBox6;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        // Each field is assigned once from its same-named parameter, so a field can never later
        // point at another view.
        this.toolbar = toolbar;
        this.constraintLayout1 = constraintLayout1;
        this.relativeLayout1 = relativeLayout1;
    }
}
