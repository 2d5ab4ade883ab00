/*
 * Exposes a single title TextView and declares a title string variable whose setter is abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding6 extends ViewDataBinding {
    public final TextView titleText;
    /**
     * There is no getter, so the current title can be read only from subclasses or from code in
     * this package.
     */
    protected String mTitle;

    protected TitleBinding6(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setTitle(String title);
}
