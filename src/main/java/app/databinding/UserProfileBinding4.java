/*
 * Holds the views of a user profile header (follow button, avatar, name, container) and an
 * included badge binding. It also has three bound values: a profile view model, a loading flag and
 * profile info. Subclasses implement the three setters, and the constructor only stores the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class UserProfileBinding4 extends ViewDataBinding {

    @NonNull
    public final android.widget.Button followButton;
    @NonNull
    public final android.widget.ImageView avatar;
    /**
     * An included layout, exposed as its own binding object rather than as a plain view.
     */
    @NonNull
    public final com.dorritor.circle.databinding.ComponentBadgeBinding badge;
    @NonNull
    public final android.widget.TextView nameView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    protected com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel mViewModel;
    /**
     * Boxed Boolean, so the loading state may also be null, not just true or false.
     */
    protected Boolean mIsLoading;
    protected com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel mProfileInfo;

    protected UserProfileBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button followButton
        , android.widget.ImageView avatar
        , com.dorritor.circle.databinding.ComponentBadgeBinding badge
        , android.widget.TextView nameView
        , androidx.constraintlayout.widget.ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.followButton = followButton;
        this.avatar = avatar;
        this.badge = badge;
        this.nameView = nameView;
        this.container = container;
    }

    public abstract void setViewModel(@Nullable com.dorritor.circle.architecture.ui.user.profile.info.UserProfileViewModel ViewModel);

    /**
     * Accepts null, matching the boxed mIsLoading field.
     */
    public abstract void setLoading(@Nullable Boolean Loading);

    public abstract void setProfileInfo(@Nullable com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel ProfileInfo);
}
