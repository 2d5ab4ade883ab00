package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel
import com.dorritor.circle.data.model.FollowBusinessModel

/**
 * The setter names and exposed stream names do not line up, so each setter notes which stream
 * carries its value.
 */
class FollowStateHolder:UserProfileController {

    private val followBusinessModel = MutableLiveData<FollowBusinessModel>()

    private val followBusinessUpdate = MutableLiveData<FollowBusinessModel>()

    private val pinStatus = MutableLiveData<Event<Boolean>>()

    private val userInfoBusinessModel = MutableLiveData<UserInfoBusinessModel>()

    private val hideTutorial = MutableLiveData<Boolean>()

    private val refreshEvent = MutableLiveData<Unit>()

    override fun getUnfollowEvent(): LiveData<FollowBusinessModel> =
        followBusinessModel

    override fun getLoadingEvent(): LiveData<FollowBusinessModel> =
        followBusinessUpdate

    override fun getErrorEvent(): LiveData<Unit> =
        refreshEvent

    override fun getBusinessModelEvent(): LiveData<Event<Boolean>> =
        pinStatus

    override fun getCurrentUserProfile(): LiveData<UserInfoBusinessModel> =
        userInfoBusinessModel

    override fun getFollowEvent(): LiveData<Boolean> =
        hideTutorial

    /**
     * Read through loadingEvent, not unfollowEvent.
     */
    override fun onUnfollowClicked(followBusinessModel: FollowBusinessModel) {
        return this.followBusinessUpdate.setValue(followBusinessModel)
    }

    /**
     * Read through currentUserProfile.
     */
    override fun onBusinessModelSelected(userInfoBusinessModel: UserInfoBusinessModel) {
        return this.userInfoBusinessModel.setValue(userInfoBusinessModel)
    }

    /**
     * Read through errorEvent.
     */
    override fun reloadProfile() {
        refreshEvent.setValue(Unit)
    }

    /**
     * Read through followEvent.
     */
    override fun setFollowLoading(loading: Boolean) {
        hideTutorial.setValue(loading)
    }

    /**
     * Wrapped in Event and read through businessModelEvent.
     */
    override fun setRefreshing(refreshing: Boolean) {
        pinStatus.setValue(Event(refreshing))
    }

    /**
     * Read through unfollowEvent.
     */
    override fun onFollowClicked(followBusinessModel: FollowBusinessModel) {
        return this.followBusinessModel.setValue(followBusinessModel)
    }
}
