/*
 * Abstract binding base that exposes one title TextView and keeps a user account and a title
 * string in protected fields, with setUser and setTitle left for subclasses to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import account.UserAccount;

public abstract class UserTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    protected UserAccount user;

    protected String title;

    protected UserTitleBinding(Object bindingComponent, View root, int localFieldCount, @NonNull TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
    }

    public abstract void setUser(UserAccount user);

    public abstract void setTitle(String title);

}
