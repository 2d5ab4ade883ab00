/*
 * Abstract binding for a toolbar layout with an action button, a menu button, an icon, title,
 * subtitle and message texts, and a progress bar. It exposes the views as public final fields,
 * with no model state or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ToolbarActionsBinding extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final TextView titleView;

    public final AppCompatImageButton menuButton;

    public final AppCompatImageView iconView;

    public final TextView subtitleView;

    public final ProgressBar progressBar;

    public final TextView messageView;

    public final Toolbar toolbar;

    /**
     * Three TextViews sit in different positions in this list, so a subclass passing them out of
     * order would compile and bind the wrong views.
     */
    protected ToolbarActionsBinding(Object bindingComponent, View root, int localFieldCount
            , MaterialButton actionButton
            , TextView titleView
            , AppCompatImageButton menuButton
            , AppCompatImageView iconView
            , TextView subtitleView
            , ProgressBar progressBar
            , TextView messageView
            , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.menuButton = menuButton;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
        this.messageView = messageView;
        this.toolbar = toolbar;
    }

}
