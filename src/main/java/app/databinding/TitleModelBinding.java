/*
 * Abstract base for a layout with one TextView, bound from a String text and an
 * ItemDetailViewModel model; subclasses implement both setters to store them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import itemdetail.ItemDetailViewModel;

public abstract class TitleModelBinding extends ViewDataBinding {
    // views
    public final android.widget.TextView textView;
    // variables
    protected String text;
    protected ItemDetailViewModel model;

    protected TitleModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
        this.textView = textView;
    }

    /**
     * Takes a String, so null may be passed.
     */
    public abstract void setText(String Text);

    public abstract void setModel(ItemDetailViewModel Model);
}
