/*
 * Abstract binding that pairs an icon ImageView with a label TextView and one Boolean variable,
 * flag, whose setter a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView labelView;
    /**
     * Null until setFlag runs.
     */
    protected Boolean flag;

    protected ImageTextBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setFlag(Boolean flag);
}
