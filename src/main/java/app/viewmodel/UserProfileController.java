package app.viewmodel;

import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel;
import com.dorritor.circle.data.model.FollowBusinessModel;

/**
 * Profile screen contract. The follow and unfollow actions receive the model they act on.
 */
public interface UserProfileController {
    void onBusinessModelSelected(UserInfoBusinessModel model);
    void onFollowClicked(FollowBusinessModel model);
    void onUnfollowClicked(FollowBusinessModel model);

    void setFollowLoading(boolean flag);
    androidx.lifecycle.LiveData getFollowEvent();
    androidx.lifecycle.LiveData getUnfollowEvent();

    /**
     * reloadProfile and setRefreshing go together with the loading and error events below.
     */
    void reloadProfile();
    void setRefreshing(boolean flag);
    androidx.lifecycle.LiveData getErrorEvent();
    androidx.lifecycle.LiveData getLoadingEvent();
    androidx.lifecycle.LiveData getCurrentUserProfile();
    androidx.lifecycle.LiveData getBusinessModelEvent();

}
