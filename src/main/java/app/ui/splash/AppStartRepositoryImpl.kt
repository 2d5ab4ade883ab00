/*
 * Answers the launch-time questions of AppLaunchState mostly from flags in the local data source,
 * and exposes the term policy from the user repository. The setters write back into the same local
 * data source, so later reads reflect them.
 */
package app.ui.splash

import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.datasource.LocalDataSource
import com.dorritor.circle.data.source.datasource.LoginDataSource
import com.dorritor.circle.data.source.remote.network.ApiClient

class AppStartRepositoryImpl(
    private val localRepository: LocalDataSource,
    private val loginRepository: LoginDataSource,
    private val userRepository: UserRepository
) : AppLaunchState {

    override fun getRegionCode(): String? = localRepository.regionOfApp

    override fun getIsGetStart(): Boolean = localRepository.getIsGetStart()

    /**
     * A stored access token is first handed to the shared ApiClient, so requests made after launch
     * carry it, and the stored token is then read again for the result.
     */
    override fun hasToken(): Boolean {
            val creds = localRepository.accessToken
            if (creds != null) {
                ApiClient.getInstance(null).setToken(creds.token)
            }
            return localRepository.accessToken != null
        }

    val termPolicy
        get() = userRepository.getTermPolicy()

    override fun isFirstOpenApp(): Boolean = localRepository.isFirstOpenApp

    override fun setDataForApp(language: String?, accountId: String?, region: Int?) {
        localRepository.setLanguageForApp(language)
    }

    override fun setFirstOpenApp() {
        localRepository.setFirstOpenApp()
    }

    override fun setUserId(userId: String) {
        localRepository.userId = userId
    }
}
