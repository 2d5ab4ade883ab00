/*
 * Holds screen state for the account area: a stored user id turned into LiveData, a list of social
 * login accounts and two string ids, each set through a setter and read by observers.
 */
package account2

import livedata.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.explore.GetStoredStringUseCase
import io.reactivex.subjects.SingleSubject

class UserIdViewModel(getUserIdUseCase: GetStoredStringUseCase) : ViewModel() {
    /**
     * Get user id
     */
    private val userId = getUserIdUseCase.toLiveData()

    val loginAccounts = MutableLiveData<List<SocialAccountItem>>()

    private val faInstanceId = MutableLiveData<String>()
    private val faDetectId = MutableLiveData<String>()
    var faSubject: SingleSubject<String> = SingleSubject.create<String>()

    val userIdValue get() = userId.e()

    /**
     * These expose the same MutableLiveData objects as the private fields, so observers see every
     * value passed to the setters below.
     */
    val faInstanceIdLiveData: MutableLiveData<String> = faInstanceId
    val faDetectIdLiveData: MutableLiveData<String> = faDetectId

    fun setFaInstanceId(faInstanceId: String) {
        this.faInstanceId.setValue(faInstanceId)
    }

    fun setFaDetectId(faDetectId: String) {
        this.faDetectId.setValue(faDetectId)
    }

    fun setLoginAccounts(list: List<SocialAccountItem>) {
        loginAccounts.setValue(list)
    }
}
