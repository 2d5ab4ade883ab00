/*
 * Abstract base for a card binding that holds its views as public final fields, including
 * headerBar as a nested binding. It also holds a TipsCardModel that subclasses set through
 * setModel. The constructor only stores what the subclass passes in, so a null view argument stays
 * null in its field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.tips2.TipsCardModel;

public abstract class SectionBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final SuggestBindingBase headerBar;

    public final ConstraintLayout contentLayout;

    public final ImageView imageView;
    public final TextView primaryText;

    public final TextView secondaryText;
    public final ImageView iconView;
    public final TextView tertiaryText;
    public final ImageView closeIcon;

    /**
     * Left for subclasses to assign in setModel; nothing in this class reads it.
     */
    protected TipsCardModel model;

    protected SectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout _rootLayout, SuggestBindingBase _headerBar, ConstraintLayout _contentLayout, ImageView _imageView, TextView _primaryText, TextView _secondaryText, ImageView _iconView, TextView _tertiaryText, ImageView _closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = _rootLayout;
        this.headerBar = _headerBar;
        this.contentLayout = _contentLayout;
        this.imageView = _imageView;
        this.primaryText = _primaryText;
        this.secondaryText = _secondaryText;
        this.iconView = _iconView;
        this.tertiaryText = _tertiaryText;
        this.closeIcon = _closeIcon;
    }

    public abstract void setModel(TipsCardModel model);
}
