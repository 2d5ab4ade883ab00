/*
 * Abstract binding that holds an icon and a LinearLayout container plus a String label variable.
 * The concrete subclass's setLabel decides how the label reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LabelImageBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final LinearLayout containerLayout;
    /**
     * Null until setLabel is called.
     */
    protected String label;

    protected LabelImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, LinearLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.containerLayout = containerLayout;
    }

    public abstract void setLabel(String label);
}
