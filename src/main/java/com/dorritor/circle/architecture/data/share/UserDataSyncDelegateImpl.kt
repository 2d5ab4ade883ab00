/*
 * Backs each UserDataSyncDelegate stream with a private MutableLiveData and writes to it from the
 * matching update method, handing out only the read-only LiveData view. Each setter replaces the
 * stored value, which LiveData dispatches to active observers and replays to later ones, and no
 * setter queues or merges values.
 */
package com.dorritor.circle.architecture.data.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel
import com.dorritor.circle.data.model.FollowBusinessModel

class UserDataSyncDelegateImpl : UserDataSyncDelegate {

    private val _getFollowStatus = MutableLiveData<FollowBusinessModel>()
    private val _getBlockStatus = MutableLiveData<FollowBusinessModel>()
    /**
     * Holds Event wrappers, so userInfo observers receive a new object for each update.
     */
    private val _updateUserInfo = MutableLiveData<Event<Boolean>>()
    private val _currentUserProfile = MutableLiveData<UserInfoBusinessModel>()
    private val _userDataImport = MutableLiveData<Boolean>()
    private val _userInfoRedDot = MutableLiveData<Unit>()

    override val followStatusOfUser: LiveData<FollowBusinessModel>
        get() = _getFollowStatus

    override fun updateFollowStatusOfUser(followBusinessModel: FollowBusinessModel) {
        // Uses setValue, so callers must be on the main thread; follow and block status sit in
        // separate holders even though both carry FollowBusinessModel.
        _getFollowStatus.value = followBusinessModel
    }

    override val blockStatusOfUser: LiveData<FollowBusinessModel>
        get() = _getBlockStatus

    override fun updateBlockStatusOfUser(followBusinessModel: FollowBusinessModel) {
        _getBlockStatus.value = followBusinessModel
    }

    override val userInfo: LiveData<Event<Boolean>>
        get() = _updateUserInfo

    override fun updateUserInfo(isUpdate: Boolean) {
        // A new Event is created on every call, so two calls with the same flag still store
        // distinct objects.
        _updateUserInfo.value = Event(isUpdate)
    }

    override val currentUserProfile: LiveData<UserInfoBusinessModel>
        get() = _currentUserProfile

    override fun updateUserProfile(userInfoBusinessModel: UserInfoBusinessModel) {
        _currentUserProfile.value = userInfoBusinessModel
    }

    override val userDataImport: LiveData<Boolean>
        get() = _userDataImport

    override fun updateUserDataImport(isUpdate: Boolean) {
        _userDataImport.value = isUpdate
    }

    override val userInfoRedDot: LiveData<Unit>
        get() = _userInfoRedDot

    override fun hideUserInfoRedDot() {
        // setValue dispatches even when the value has not changed, so each call notifies observers
        // again even though Unit is always stored.
        _userInfoRedDot.value = Unit
    }
}
