/*
 * Holds the message text, avatar and login button of the guest-user feed layout and creates
 * instances by inflating that layout. Both inflate overloads end in inflateInternal with
 * R.layout.fragment_feed_guest_user; the shorter one supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fastretailing.renleria.R;

public abstract class FeedGuestUserBinding extends ViewDataBinding {

    @NonNull
    public final TextView messageText;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final Button loginButton;

    protected FeedGuestUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView messageText, ImageView avatarImage, Button loginButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.avatarImage = avatarImage;
        this.loginButton = loginButton;
    }
    @NonNull
    public static FeedGuestUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters, and it may be null.
        return FeedGuestUserBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeedGuestUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is needed because inflateInternal returns the base binding type; the concrete
        // class comes from the layout's mapping.
        return (FeedGuestUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_feed_guest_user, root, attachToRoot, component);
    }

}
