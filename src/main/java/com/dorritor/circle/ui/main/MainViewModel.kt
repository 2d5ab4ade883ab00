/*
 * Gives the main screen account state from the local repository and upload visibility from the
 * upload repository. Each property reads its repository again on every access and keeps nothing.
 */
package com.dorritor.circle.ui.main

import androidx.lifecycle.ViewModel
import android.net.Uri

import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.UploadCameraRepository
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.response.UploadVisibilityResponse

import io.reactivex.Single

class MainViewModel(private val localRepository: LocalRepository, private val uploadCameraRepository: UploadCameraRepository) :
    ViewModel(), MainViewContract {
    override val accountType: Int
        get() = localRepository.accountLoginType

    override val uploadVisibilityFromServer: Single<UploadVisibilityResponse>
        get() = uploadCameraRepository.getUserUploadVisibility()

    /**
     * Accepts only when the URL has at most one id_user_app query value and idUserApp parses as a
     * non-negative Int. For example, "42" passes, while "-1", "abc" and "" fail, and a URL with
     * two such values fails whatever idUserApp is.
     */
    override fun validateIdUserApp(idUserApp: String?, url: String): Boolean {
        val uri = Uri.parse(url)
        val listIdUserApp = uri.getQueryParameters(ID_USER_APP)
        return  ((listIdUserApp.size <= 1)
            && idUserApp != null
            && idUserApp != ""
            && idUserApp.toIntOrNull() != null
            && idUserApp.toInt() >= 0)
    }

    override fun isLogin(): Boolean {
        // As a side effect, copies any stored token into the shared API client. The result is then
        // just whether a token exists.
        localRepository.accessToken?.let {
            ApiClient.getInstance(null).token = it.token
        }
        return localRepository.accessToken != null
    }

    fun isAnonymousUser(): Boolean = localRepository.isAnonymousUser()

    fun getIsStart(): Boolean = localRepository.getIsGetStart()

    fun setIsGetStart(isGetStart: Boolean) {
        localRepository.setIsGetStart(isGetStart)
    }

    fun setFirstOpenApp() {
        localRepository.setFirstOpenApp()
    }

    companion object {
        private const val ID_USER_APP = "id_user_app"
    }
}
