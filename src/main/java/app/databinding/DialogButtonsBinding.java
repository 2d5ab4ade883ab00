package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding for a dialog layout with a title, a message and left and right MaterialButtons.
 */
public abstract class DialogButtonsBinding extends ViewDataBinding {

    protected DialogButtonsBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout rootFrame
        , TextView messageText
        , MaterialButton leftButton
        , TextView titleText
        , MaterialButton rightButton
        ) {
        // The views come in the order the generated subclass passes them. The message is given
        // before the left button, and the title after it.
        super(bindingComponent, root, localFieldCount);
        this.rootFrame = rootFrame;
        this.titleText = titleText;
        this.leftButton = leftButton;
        this.messageText = messageText;
        this.rightButton = rightButton;
    }

    public final FrameLayout rootFrame;
    public final TextView titleText;
    public final MaterialButton leftButton;
    public final TextView messageText;
    public final MaterialButton rightButton;
}
