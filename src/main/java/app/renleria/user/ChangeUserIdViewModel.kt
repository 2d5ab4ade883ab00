/*
 * Backs a user-id change screen with three LiveData pipelines, each run through switchMap into a
 * use case. Typed names go from onUserNameChanged through a PublishSubject, a 200 ms debounce and
 * postValue into userNameInput, which drives ChangeUserIDUseCase and userNameValidation.
 * requestUserIdChange and accountSettingInput feed the patch and account-setting use cases
 * directly. A PublishSubject keeps no history, so names typed before subscribeUserNameInput or
 * resetUserIdCheck runs are never checked. UserProfileController calls are forwarded to the
 * delegate that is passed in.
 */
package app.renleria.user

import com.dorritor.circle.architecture.domain.usecases.setting.account.SettingAccountUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.change.ChangeUseIDPatchUseCase
import com.dorritor.circle.architecture.domain.usecases.setting.change.ChangeUserIDUseCase
import app.viewmodel.UserProfileController
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

class ChangeUserIdViewModel internal constructor(
    private val changeUserIDUseCase: ChangeUserIDUseCase,
    private val changeUserIDPatchUseCase: ChangeUseIDPatchUseCase,
    private val settingAccountUseCase: SettingAccountUseCase,
    userDataSyncDelegate: UserProfileController
) : ViewModel(), UserProfileController by userDataSyncDelegate {

    private var currentUserName = ""

    /** Debounces user name input before it is posted. */
    private val userNameSubject = PublishSubject.create<String>()

    fun onUserNameChanged(userName: String) {
        userNameSubject.onNext(userName)
        // The raw value is stored at once, so getCurrentUserName can be ahead of the debounced
        // name.
        currentUserName = userName
    }

    private var userNameDisposable: Disposable? = null

    /**
     * Each call replaces the previous subscription, so every debounced name is posted once.
     */
    fun subscribeUserNameInput() {
        userNameDisposable?.dispose()
        // If "a", "ab" and "abc" each come less than 200 ms apart, only "abc" is posted, 200 ms
        // after the last key.
        userNameDisposable = userNameSubject.debounce(200, TimeUnit.MILLISECONDS)
            .subscribe {
                // Debounce emits on a scheduler thread, so the name is handed to userNameInput
                // through postValue rather than set directly.
                postUserName(it)
            }
    }

    private val userNameInput = MutableLiveData<String>()

    private fun postUserName(userName: String) {
        userNameInput.postValue(userName)
    }

    /**
     * switchMap drops the previous use case LiveData when a new name arrives, so only the newest
     * name's result reaches observers.
     */
    var userNameValidation = userNameInput.switchMap { userName ->
        changeUserIDUseCase(userName)
    }
        private set

    private val userIdInput = MutableLiveData<String>()

    fun requestUserIdChange(idUserApp: String) {
        userIdInput.value = idUserApp
    }

    val userIdChangeResult = userIdInput.switchMap { userId ->
        changeUserIDPatchUseCase(userId)
    }

    private val accountSettingInput = MutableLiveData<String>()

    val accountSettingResult = accountSettingInput.switchMap { token ->
        settingAccountUseCase(token)
    }

    fun clearAccountSettingInput() {
        // Any assignment, including a repeat of the same value, makes switchMap call
        // settingAccountUseCase again.
        accountSettingInput.value = ""
    }

    /** Starts the debounced check of the names typed from now on. */
    fun resetUserIdCheck() = subscribeUserNameInput()

    fun getCurrentUserName(): String {
        return currentUserName
    }

    override fun onCleared() {
        // Disposing here stops a pending debounce from posting after the view model is cleared.
        userNameDisposable?.dispose()
        super.onCleared()
    }

    companion object
}
