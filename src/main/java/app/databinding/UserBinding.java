/*
 * Abstract base for user item bindings. It holds an avatar image, a label and a nested
 * action-button binding, plus the user and view model variables that subclasses bind through the
 * two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.comment.UserViewModel;

import com.dorritor.circle.data.model.User;

public abstract class UserBinding extends ViewDataBinding {

    // fields
    public final ImageView avatar;
    /**
     * This is a child binding rather than a view, so its own views are reached through it.
     */
    public final SuggestBindingBase actionButton;
    public final TextView label;
    // variables
    protected User mUser;
    protected UserViewModel mViewModel;

    protected UserBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView avatar
        , SuggestBindingBase actionButton
        , TextView label
        ) {
        // localFieldCount is passed unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.actionButton = actionButton;
        this.label = label;
    }

    /**
     * Subclasses store the user and schedule a rebind.
     */
    public abstract void setUser(User user);

    public abstract void setViewModel(UserViewModel viewModel);
}
