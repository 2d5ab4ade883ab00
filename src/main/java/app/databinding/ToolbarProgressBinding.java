/*
 * Abstract data-binding base for a screen with a toolbar, a close button, a logo, a title, a
 * progress bar, description and subtitle text, and an action button. It binds no variables and
 * only keeps the views that a subclass passes in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarProgressBinding extends ViewDataBinding {

    public final Button actionButton;
    public final TextView descriptionText;
    public final AppCompatImageButton closeButton;
    public final AppCompatImageView logoImage;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final TextView subtitleText;
    public final Toolbar toolbar;

    /**
     * The argument named button is stored as closeButton. The three TextView arguments share a
     * type, so a subclass must pass them in exactly this order.
     */
    protected ToolbarProgressBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, TextView descriptionText, AppCompatImageButton button, AppCompatImageView logoImage, TextView titleText, ProgressBar progressBar, TextView subtitleText, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
        this.closeButton = button;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }
}
