package com.dorritor.circle.ui.user.login.plst

import com.dorritor.circle.data.model.AccountType
import com.dorritor.circle.data.model.Language
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.user.login.base.LoginBaseWebViewFragment
import okhttp3.Response as ApiResponse

/**
 * Specializes the shared web-view login for the PLST brand in Japan. It supplies the base class
 * with the account type, region, redirect URI and scope URL. initView asks the base class for the
 * auth scope, and the returned response text is loaded into the WebView as a URL. Both URLs are
 * built from the same ApiClient base URL setting.
 */
class LoginUqPlstWebViewFragment : LoginBaseWebViewFragment() {

    private var frToken: String? = null

    private var language: Language? = null

    /**
     * Computed once when the fragment is constructed, unlike GET_SCOPE_URL, which is rebuilt on
     * every read.
     */
    private var redirectUri = "${ApiClient.setting(ApiClient.PLST_JP_BASE_URL_SETTING)}v2/jp/auth"

    override fun initView() {
        getAuthScope()
    }

    override fun getCurrentScreenFirebaseName(): String {
        return "LogIn-UQGUJPWebview"
    }

    override fun accountType(): AccountType {
        return AccountType.PLST
    }

    override fun redirectUri(): String {
        return redirectUri
    }

    override fun getCurrentRegionType(): RegionType {
        return RegionType.JAPAN
    }

    override fun handleAuthScopeData(responseData: String, response: ApiResponse) {
        // The response text is treated as the URL to open, with no further checks.
        binding.webView.loadUrl(responseData)
    }

    override fun getAuthScopeUrl(): String {
        return GET_SCOPE_URL
    }

    companion object {

        /**
         * A getter, so the base URL setting is read again on each access, and the brand and region
         * are fixed as query parameters.
         */
        val GET_SCOPE_URL get() = "${ApiClient.setting(ApiClient.PLST_JP_BASE_URL_SETTING)}v1/auth-scopes?brand=PLST&region=JP"

        fun newInstance(): LoginUqPlstWebViewFragment {
            return LoginUqPlstWebViewFragment()
        }
    }
}
