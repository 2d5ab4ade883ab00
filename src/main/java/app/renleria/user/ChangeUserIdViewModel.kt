package app.renleria.user

import app.user.usecase.GetUserInfoUseCase
import app.viewmodel.UserProfileController
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import search.history.EncodedSearchUseCase
import search.history.SearchHistoryDeleteUseCase

class ChangeUserIdViewModel internal constructor(
    private val changeUserIDUseCase: EncodedSearchUseCase,
    private val changeUserIDPatchUseCase: SearchHistoryDeleteUseCase,
    private val settingAccountUseCase: GetUserInfoUseCase,
    userDataSyncDelegate: UserProfileController
) : ViewModel(), UserProfileController by userDataSyncDelegate {

    private var currentUserName = ""

    /** Debounces user name input before it is posted. */
    private val userNameSubject = PublishSubject.create<String>()

    /**
     * The raw text is kept at once, so getCurrentUserName returns the latest input even before the
     * 200 ms debounce emits.
     */
    fun onUserNameChanged(userName: String) {
        userNameSubject.onNext(userName)
        currentUserName = userName
    }

    /**
     * Each call adds a new subscription whose disposable is not kept, so calling it twice posts
     * every debounced name twice.
     */
    fun subscribeUserNameInput() {
        userNameSubject.debounce(200, TimeUnit.MILLISECONDS)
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
     * Each debounced name runs the validation use case again, and the result is exposed as this
     * LiveData.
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
        // Posts an empty token, which runs settingAccountUseCase with an empty string.
        accountSettingInput.value = ""
    }

    fun getCurrentUserName(): String {
        return currentUserName
    }

    companion object
}
