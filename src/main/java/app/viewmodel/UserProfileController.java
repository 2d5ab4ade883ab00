/*
 * Declares profile screen inputs and outputs: callbacks to pick a business model, follow,
 * unfollow, reload and set loading or refresh flags, plus typed LiveData for follow results,
 * unfollow targets, Unit errors, loading, the current profile and an Event-wrapped boolean.
 */
package app.viewmodel;

import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel;
import com.dorritor.circle.data.model.FollowBusinessModel;
import com.dorritor.circle.architecture.common.Event;
import androidx.lifecycle.LiveData;
import kotlin.Unit;

public interface UserProfileController {
    void onBusinessModelSelected(UserInfoBusinessModel model);
    void onFollowClicked(FollowBusinessModel model);
    void onUnfollowClicked(FollowBusinessModel model);

    void setFollowLoading(boolean flag);
    LiveData<Boolean> getFollowEvent();
    LiveData<FollowBusinessModel> getUnfollowEvent();

    void reloadProfile();
    void setRefreshing(boolean flag);
    LiveData<Unit> getErrorEvent();
    LiveData<FollowBusinessModel> getLoadingEvent();
    LiveData<UserInfoBusinessModel> getCurrentUserProfile();
    LiveData<Event<Boolean>> getBusinessModelEvent();

}
