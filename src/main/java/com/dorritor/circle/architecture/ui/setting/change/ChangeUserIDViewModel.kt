/*
 * Backs a screen that changes a user ID by feeding three input LiveData into use cases through
 * switchMap, so each exposed result follows only the latest input. Names given to setUserName go
 * into a PublishSubject, which createDebounce links to the ID check; names sent before
 * createDebounce runs are not replayed to it. The patch request is driven by setIdUserApp and the
 * account lookup by clearSettingAccountInput, and each result is read through its own getter.
 * UserDataSyncDelegate members are forwarded to the injected delegate.
 */
package com.dorritor.circle.architecture.ui.setting.change

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.data.model.User
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate
import com.dorritor.circle.architecture.common.Resource
import wa.ChangeUserIdResponse
import com.dorritor.circle.architecture.domain.usecases.setting.account.SettingAccountUseCase
import zd.ChangeUserIdPatchUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.change.ChangeUserIDUseCase as ChangeUserIdUseCase

class ChangeUserIDViewModel(
    private val changeUserIDUseCase: ChangeUserIdUseCase,
    private val changeUserIDPatchUseCase: ChangeUserIdPatchUseCase,
    private val settingAccountUseCase: SettingAccountUseCase,
    private val userDataSyncDelegate: UserDataSyncDelegate
) : ViewModel(), UserDataSyncDelegate by userDataSyncDelegate {
    /**
     * Updated on every setUserName call, before the debounce fires, so getUserName returns the
     * newest typed name at once.
     */
    private var userName = ""

    private val userNameSubject: PublishSubject<String> = PublishSubject.create()
    private val changeUserIdInput = MutableLiveData<String>()
    /**
     * switchMap drops the LiveData made for the previous ID, so a slow answer for an older name
     * cannot overwrite the result for a newer one.
     */
    private val changeUserIdResult = Transformations.switchMap(changeUserIdInput) {
        changeUserIDUseCase(it)
    }

    private val idUserAppInput = MutableLiveData<String>()
    private val idUserAppStatus = Transformations.switchMap(idUserAppInput) {
        changeUserIDPatchUseCase.execute(it)
    }

    private val settingAccountInput = MutableLiveData<String>()
    private val userResult = Transformations.switchMap(settingAccountInput) {
        settingAccountUseCase(it)
    }

    fun setIdUserApp(idUserApp: String) {
        idUserAppInput.setValue(idUserApp)
    }

    fun setUserName(userName: String) {
        userNameSubject.onNext(userName)
        this.userName = userName
    }


    private fun postUserId(userId: String) {
        // postValue rather than setValue, because the debounced value arrives on an RxJava
        // scheduler thread, not the main thread.
        changeUserIdInput.postValue(userId)
    }

    // Forwards typed user IDs to the check only after 200 ms without new input
    fun createDebounce() {
        // Each call adds one more subscription, so it should run once; with names sent at 0, 100
        // and 250 ms, only the 250 ms name is posted, at 450 ms.
        userNameSubject
            .debounce(200, TimeUnit.MILLISECONDS)
            .subscribe(::postUserId)
    }

    fun getIdUserAppStatus(): LiveData<Resource<Boolean>> {
        return idUserAppStatus
    }

    fun getChangeUserIdResult(): LiveData<Resource<ChangeUserIdResponse>> {
        return changeUserIdResult
    }

    fun getUserResult(): LiveData<Resource<User>> {
        return userResult
    }

    fun clearSettingAccountInput() {
        // setValue dispatches even when the value is unchanged, so every call runs the account use
        // case again through the switchMap above.
        settingAccountInput.setValue("")
    }

    fun getUserName() = userName

    companion object
}
