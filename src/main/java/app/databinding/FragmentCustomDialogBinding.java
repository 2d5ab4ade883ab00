/*
 * Abstract binding for a dialog layout with four text views (actionText, descriptionText,
 * subtitleText, titleText), exposed as final fields. Callers get an instance only through the
 * static inflate methods. These inflate the fragment_custom_dialog layout through
 * ViewDataBinding.inflateInternal and cast the result to this type. The concrete subclass behind
 * the cast is whatever binding the data binding library maps to that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public abstract class FragmentCustomDialogBinding extends ViewDataBinding {

    public final TextView actionText;
    public final TextView descriptionText;
    public final TextView subtitleText;
    public final TextView titleText;

    protected FragmentCustomDialogBinding(Object bindingComponent, View root, int localFieldCount
        , TextView actionText
        , TextView descriptionText
        , TextView subtitleText
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionText = actionText;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * Passes on the process-wide default binding component, which is null unless one was set
     * through DataBindingUtil.
     */
    public static FragmentCustomDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When attachToRoot is true the inflated views are added to root. The cast holds only if the
     * layout's binding class extends this type.
     */
    public static FragmentCustomDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentCustomDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_custom_dialog, root, attachToRoot, bindingComponent);
    }
}
