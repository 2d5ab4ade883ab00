/*
 * Holds the blocked-users screen state, with one position value steering two requests. A position
 * of -1, set by init and by getBlockUserData, makes data fetch the blocked list while
 * unBlockResource goes absent. Any other position makes unBlockResource unblock that entry of
 * blockUserData, while data goes absent. For example, unBlockUser(2) unblocks the user at index 2,
 * and a later getBlockUserData() fetches the list again.
 */
package com.dorritor.circle.architecture.ui.setting.blockuser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.entities.User
import com.dorritor.circle.architecture.domain.usecases.setting.blockuser.GetBlockUsersUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.blockuser.UnBlockUserUseCase
import com.dorritor.circle.architecture.utils.AbsentLiveData

import javax.inject.Inject

class BlockUserViewModel @Inject constructor(
    private val getBlockUsersUseCase: GetBlockUsersUseCase,
    private val unBlockUserUseCase: UnBlockUserUseCase
) : ViewModel() {
    /**
     * Starts empty, and this class never fills it from the fetched data.
     */
    val blockUserData = MutableLiveData<List<User>>()
    val unBlockPosition = MutableLiveData<Int>()

    init {
        blockUserData.value = emptyList()
        unBlockPosition.value = -1
    }

    // Resetting the position to -1 re-triggers loading of the blocked users list
    @JvmName("reloadBlockUserData")
    fun getBlockUserData() {
        unBlockPosition.value = -1
    }

    fun unBlockUser(position: Int) {
        unBlockPosition.value = position
    }

    /**
     * A non-negative position must be a valid index into blockUserData. A user without idAppUser
     * yields null, so no unblock request is made.
     */
    val unBlockResource: LiveData<Resource<Boolean>> =
        unBlockPosition.switchMap { positionData ->
            when {
                positionData == -1 -> {
                    AbsentLiveData.create()
                }
                blockUserData.value!!.isEmpty() -> {
                    AbsentLiveData.create()
                }
                else -> {
                    blockUserData.value?.get(positionData)?.idAppUser?.let { userId ->
                        unBlockUserUseCase.invoke(userId)
                    }
                }
            }
        }

    val data: LiveData<Resource<List<User>>> =
        unBlockPosition.switchMap { positionData ->
            when {
                // Only -1 fetches, so any unblock position clears this source until a reload.
                positionData == null || positionData != -1 -> {
                    AbsentLiveData.create()
                }
                else -> {
                    getBlockUsersUseCase.invoke(Unit)
                }
            }
        }

}
