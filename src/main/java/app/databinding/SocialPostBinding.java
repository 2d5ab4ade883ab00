/*
 * Holds the views of a social post row (avatar, social text content and follow button) plus two
 * bound values that subclasses set. The author field is typed as a notification UI model and the
 * post field as a notification activity view model. Both setters accept null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.notification.NotificationUiModel;
import com.dorritor.circle.architecture.ui.notification.activity.NotificationActivityViewModel;

public abstract class SocialPostBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final com.dorritor.circle.architecture.widget.socialTextView.SocialTextView contentView;
    @NonNull
    public final android.widget.Button followButton;
    protected NotificationUiModel mAuthor;
    protected NotificationActivityViewModel mPost;

    protected SocialPostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatar
        , com.dorritor.circle.architecture.widget.socialTextView.SocialTextView contentView
        , android.widget.Button followButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.contentView = contentView;
        this.followButton = followButton;
    }

    public abstract void setAuthor(@Nullable NotificationUiModel Author);

    public abstract void setPost(@Nullable NotificationActivityViewModel Post);
}
