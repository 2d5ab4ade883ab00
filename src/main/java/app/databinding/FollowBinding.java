/*
 * Abstract data-binding base for a follower row. It exposes a follow button, an avatar image, a
 * nested user-cell binding and two count labels, and it declares setters through which a subclass
 * receives the bound user model and view model.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowViewModel;
import follower.FollowerBusinessModel;

public abstract class FollowBinding extends ViewDataBinding {

    /**
     * Held for the subclass; setUser is the declared way to change it, and it starts null.
     */
    protected FollowerBusinessModel mUser;
    protected FollowViewModel mViewModel;
    public final Button followButton;
    public final ImageView avatarImage;
    /**
     * A nested binding for an included layout rather than a plain view.
     */
    public final SuggestBindingBase userCell;
    public final TextView followerCountText;
    public final TextView followingCountText;

    protected FollowBinding(Object bindingComponent, View root, int localFieldCount, Button followButton, ImageView avatarImage, SuggestBindingBase userCell, TextView followerCountText, TextView followingCountText) {
        super(bindingComponent, root, localFieldCount);
        this.followButton = followButton;
        this.avatarImage = avatarImage;
        this.userCell = userCell;
        this.followerCountText = followerCountText;
        this.followingCountText = followingCountText;
    }

    public abstract void setUser(FollowerBusinessModel user);

    public abstract void setViewModel(FollowViewModel viewModel);
}
