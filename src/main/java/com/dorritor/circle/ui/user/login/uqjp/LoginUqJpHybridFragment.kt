/*
 * Drives the Japan hybrid login web view. On view setup it starts the base class's auth scope
 * request with a JP scope URL, and it loads the returned string straight into the web view as a
 * URL. The other overrides give the base class fixed values for account type, region, screen name
 * and redirect URI.
 */
package com.dorritor.circle.ui.user.login.uqjp

import com.dorritor.circle.data.model.AccountType
import com.dorritor.circle.data.model.Language
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.user.login.base.LoginBaseWebViewFragment
import okhttp3.Response as ApiResponse

class LoginUqJpHybridFragment : LoginBaseWebViewFragment(){

    private var frToken: String? = null
    private var language: Language? = null
    private var redirectUri = "${ApiClient.setting(ApiClient.BRAND_JP_BASE_URL_SETTING)}v2/jp/auth"

    companion object {
        const val LOGIN_EMAIL_URL = "https://www.clothingstore.example/jp/auth/v1/"
        /**
         * A getter, so the base URL setting is read again on every access rather than fixed when
         * the class loads.
         */
        val GET_SCOPE_URL get() = "${ApiClient.setting(ApiClient.BRAND_JP_BASE_URL_SETTING)}v1/auth-scopes?brand=UNIQLO&region=JP"

        fun newInstance() = LoginUqJpHybridFragment()
    }

    override fun accountType(): AccountType = AccountType.UNIQLO_JP

    override fun initView() {
        getAuthScope()
    }

    override fun getAuthScopeUrl(): String {
        return GET_SCOPE_URL
    }

    override fun getCurrentRegionType(): RegionType {
        return RegionType.JAPAN
    }

    override fun getCurrentScreenFirebaseName(): String {
        return "LogIn-UQGUJPWebview"
    }

    override fun handleAuthScopeData(responseData: String, response: ApiResponse) {
        binding.webView.loadUrl(responseData)
    }

    override fun redirectUri(): String = redirectUri

}
