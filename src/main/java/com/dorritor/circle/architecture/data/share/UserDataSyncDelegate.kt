/*
 * Defines paired read-only LiveData streams and update methods that share follow, block, user
 * info, profile, import and red-dot state between callers.
 */
package com.dorritor.circle.architecture.data.share

import androidx.lifecycle.LiveData
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel
import com.dorritor.circle.data.model.FollowBusinessModel

interface UserDataSyncDelegate {

    /** GetFollowStatus **/
    val followStatusOfUser: LiveData<FollowBusinessModel>

    fun updateFollowStatusOfUser(followBusinessModel: FollowBusinessModel)

    /** GetBlockStatus **/
    val blockStatusOfUser: LiveData<FollowBusinessModel>

    fun updateBlockStatusOfUser(followBusinessModel: FollowBusinessModel)

    /** GetUserInfo **/
    val userInfo: LiveData<Event<Boolean>>

    /**
     * This stream's type is Event of Boolean rather than a raw value, so implementations must wrap
     * the flag.
     */
    fun updateUserInfo(isUpdate: Boolean)

    /** CurrentUserProfile **/
    val currentUserProfile: LiveData<UserInfoBusinessModel>

    fun updateUserProfile(userInfoBusinessModel: UserInfoBusinessModel)

    /** UserDataImport **/
    val userDataImport: LiveData<Boolean>

    fun updateUserDataImport(isUpdate: Boolean)

    /** UserInfo RedDot **/
    val userInfoRedDot: LiveData<Unit>

    /**
     * The matching stream carries Unit, so only the emission matters to observers, not its value.
     */
    fun hideUserInfoRedDot()

}
