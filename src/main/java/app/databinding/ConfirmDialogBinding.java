/*
 * Gives typed access to a dialog's title text view and its two buttons, stored once in final
 * fields by the protected constructor after the base binding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton mCancel;
    @NonNull
    public final Button mConfirm;
    @NonNull
    public final TextView mTitle;
    /**
     * The cancel view must be a MaterialButton, while the confirm view only needs to be a Button,
     * matching the field types.
     */
    protected ConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton cancel
        , Button confirm
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCancel = cancel;
        this.mConfirm = confirm;
        this.mTitle = title;
    }
}
