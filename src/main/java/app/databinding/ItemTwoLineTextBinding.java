/*
 * Holds two TextViews, a first and a second line, which a subclass supplies through the protected
 * constructor. No data is bound.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTwoLineTextBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    /**
     * Both parameters are TextViews, so swapping the arguments would compile but reverse the
     * lines.
     */
    protected ItemTwoLineTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView firstText
        , android.widget.TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
