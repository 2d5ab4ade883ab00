/*
 * Turns a bio string into a profile update and exposes the result as LiveData. addBio posts an
 * Event that wraps a request in which only the bio is set. switchMap then runs
 * updateUserProfileUseCase on that request and forwards the LiveData it returns. User data sync
 * members are delegated to the injected UserDataSyncDelegate.
 */
package com.dorritor.circle.architecture.ui.user.profile.addbio

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.data.entities.UpdateUserProfileRequest
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate
import com.dorritor.circle.architecture.domain.usecases.user.profile.edit.UpdateUserProfileUseCase

import javax.inject.Inject

class UserProfileAddBioViewModel @Inject constructor(
    val updateUserProfileUseCase: UpdateUserProfileUseCase,
    userDataSyncDelegate: UserDataSyncDelegate,
) : ViewModel(),
    UserDataSyncDelegate by userDataSyncDelegate {

    private val _addBioAction = MutableLiveData<Event<UpdateUserProfileRequest>>()
    /**
     * Reads the request with peekContent. Each new event makes switchMap start a new use case call
     * and stop following the LiveData from the previous call.
     */
    val addBioResult = _addBioAction.switchMap { event ->
        updateUserProfileUseCase(event.peekContent())
    }

    fun addBio(bioStr: String) {
        // Setting value must happen on the main thread. The seventh argument is the bio and the
        // other six are null.
        _addBioAction.value = Event(
            UpdateUserProfileRequest(
                null, null, null, null,
                null, null, bioStr,
            ),
        )
    }

}
