package app.ui.splash

/**
 * What the splash screens read and record about this launch: get-start and first-open flags,
 * the stored session and region, and the user's app settings.
 */
interface AppLaunchState {
    fun getIsGetStart(): Boolean

    fun isFirstOpenApp(): Boolean

    /** True when an access token is stored (it is then handed to the API client). */
    fun hasToken(): Boolean

    fun getRegionCode(): String?

    fun setFirstOpenApp()

    fun setUserId(userId: String)

    fun setDataForApp(language: String?, accountId: String?, region: Int?)
}
