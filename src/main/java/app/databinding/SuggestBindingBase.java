/*
 * Declares an abstract binding base that holds three views (a title text, an icon image and a root
 * constraint layout) and three variables that subclasses set through abstract setters. The
 * constructor passes its first three arguments to the library base, then stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SuggestBindingBase extends androidx.databinding.ViewDataBinding {
    // views
    public final ImageView iconView;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    // variables
    protected Boolean enabled;
    /**
     * enabled, hint and keyword are protected so a subclass's setters and binding pass can read
     * them directly.
     */
    protected String hint;
    protected String keyword;

    /**
     * Parameters come in title, icon, root order, which a subclass must follow when passing its
     * cast slots.
     */
    protected SuggestBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ImageView iconView
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.iconView = iconView;
                this.rootLayout = rootLayout;
                this.titleView = titleView;
    }
    public abstract void setEnabled(java.lang.Boolean enabled);
    public abstract void setHint(java.lang.String hint);
    public abstract void setKeyword(java.lang.String keyword);
}
