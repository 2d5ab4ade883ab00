/*
 * Keeps direct references to an icon view and a checkable text view from one inflated layout; both
 * are assigned once in the constructor and never change.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final CheckedTextView checkedItem;

    protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconView, CheckedTextView checkedItem) {
        // The base constructor runs first; the local field count tells it how many observable
        // variables to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.checkedItem = checkedItem;
    }
}
