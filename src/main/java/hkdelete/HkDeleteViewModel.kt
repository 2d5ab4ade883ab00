package hkdelete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.account.DeleteAccountModel
import app.account.DeleteAccountUseCase
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import com.dorritor.circle.ui.setting.language.LanguageType
import deletion.BaseDeleteViewModel

/**
 * Hong Kong delete-account page: each request sent through requestDeleteAccount starts a new
 * delete call, whose result follows in deleteAccountConfirmLiveData.
 */
class HkDeleteViewModel(
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val preferenceStorage: PreferenceStorage
) : BaseDeleteViewModel() {

    private val deleteAccountRequests = MutableLiveData<DeleteAccountModel>()

    val deleteAccountConfirmLiveData: LiveData<Resource<DeleteAccountConfirmResponse>> =
        deleteAccountRequests.switchMap { deleteAccountUseCase(it) }

    /** The page's JavaScript bridge calls this off the main thread, hence postValue. */
    fun requestDeleteAccount(deleteAccountModel: DeleteAccountModel) {
        deleteAccountRequests.postValue(deleteAccountModel)
    }

    /** Hong Kong and Taiwan app languages log in with "zh_HK"; every other language with "en_GB". */
    val hkLoginLanguage: String
        get() = if (preferenceStorage.getAppLanguageCode == LanguageType.HONGKONG.languageCode
            || preferenceStorage.getAppLanguageCode == LanguageType.TAIWAN.languageCode
        ) "zh_HK" else "en_GB"
}
