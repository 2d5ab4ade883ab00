package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.fastretailing.renleria.R;
import com.google.android.material.button.MaterialButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ConfirmDialogBinding2: the views it finds by id (and the included layouts), and the
 * variables it binds.
 */
public abstract class ButtonPairBinding extends ViewDataBinding {
    public final MaterialButton cancle;
    public final Button confirm;
    public final TextView title;

    protected ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton cancle, Button confirm, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancle = cancle;
        this.confirm = confirm;
        this.title = title;
    }
}
