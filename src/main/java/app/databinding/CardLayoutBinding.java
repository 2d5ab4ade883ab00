/*
 * Abstract data-binding base that keeps typed, final references to five views of a card layout
 * (two ImageViews and three ConstraintLayouts), all handed in once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardLayoutBinding extends ViewDataBinding {
    public final ImageView avatar;
    public final ConstraintLayout badge;
    public final ConstraintLayout body;
    public final ImageView footer;
    public final ConstraintLayout header;

    /**
     * Passes the binding component, root view and observed-field count to ViewDataBinding before
     * storing the view references.
     */
    protected CardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar, ConstraintLayout badge, ConstraintLayout body, ImageView footer, ConstraintLayout header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.badge = badge;
        this.body = body;
        this.footer = footer;
        this.header = header;
    }
}
