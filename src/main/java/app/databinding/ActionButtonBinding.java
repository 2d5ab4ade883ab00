/*
 * Holds the views of a layout with an icon, a label and a submit button, together with one
 * nullable notification model; concrete subclasses implement setData to store the model and push
 * its values into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.notification.NotificationViewModel;

public abstract class ActionButtonBinding extends ViewDataBinding {

    @Nullable
    protected NotificationViewModel data;

    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final Button submitButton;

    /**
     * The three views arrive in button, icon, label order but are assigned by name, so the
     * parameter order matters only to a subclass calling this constructor.
     */
    protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button submitButton
        , ImageView iconImage
        , TextView labelText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.submitButton = submitButton;
    }

    public abstract void setData(@Nullable NotificationViewModel data);

}
