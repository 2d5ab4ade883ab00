/*
 * Abstract binding for two TextViews, with a TipsUser item and a String label as bound variables.
 * A concrete subclass implements both setters and the rebinding that fills the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tips.detail.TipsUser;

public abstract class TextPairBinding2 extends ViewDataBinding {
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Both are null until their setters run.
     */
    protected TipsUser item;
    protected String label;

    protected TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setItem(TipsUser item);

    public abstract void setLabel(String label);
}
