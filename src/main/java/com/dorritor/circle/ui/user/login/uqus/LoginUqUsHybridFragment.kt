/*
 * Runs the US hybrid login web view for the UNIQLO or GU brand chosen at creation. The brand name
 * travels in the fragment arguments and is read back to pick the account type. initView also reads
 * it back before it sets the shared scope URL and starts the auth scope request. The URL in the
 * scope response supplies the new redirect URI and is then loaded into the web view.
 */
package com.dorritor.circle.ui.user.login.uqus

import android.os.Bundle
import com.dorritor.circle.architecture.data.config.RemoteDefaultBrandType
import com.dorritor.circle.data.model.AccountType
import com.dorritor.circle.data.model.Language
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.ui.user.login.base.LoginBaseWebViewFragment
import com.dorritor.circle.ui.setting.region.RegionType
import ui.common.FeatureFlags
import okhttp3.Response as ApiResponse

class LoginUqUsHybridFragment : LoginBaseWebViewFragment() {

    private var language: Language? = null
    private var redirectUri = "${ApiClient.setting(ApiClient.BRAND_JP_BASE_URL_SETTING)}v2/jp/auth"
    private var brandType = RemoteDefaultBrandType.UNIQLO.brandName

    companion object {
        const val BRAND_TYPE = "BRAND_TYPE"
        const val LOGIN_EMAIL_URL_US = "https://www.clothingstore.example/us/auth/v1/"

        /**
         * Shared by all instances; initView writes it just before getAuthScope, and
         * getAuthScopeUrl returns the last value written.
         */
        internal var GET_SCOPE_URL_FOR_USUQ =
            "${ApiClient.setting(ApiClient.BRAND_JP_BASE_URL_SETTING)}v1/auth-scopes?brand=UNIQLO&region=US"

        fun newInstance(
            brand: RemoteDefaultBrandType,
        ): LoginUqUsHybridFragment {
            val fragment = LoginUqUsHybridFragment()
            val bundle = Bundle()
            // Kept as a name string in the arguments so it is still there when the fragment is
            // recreated.
            bundle.putString(BRAND_TYPE, brand.brandName)
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun accountType(): AccountType {
        // A missing bundle or missing key both fall back to the UNIQLO name; GU maps to GU_US and
        // any other name to UNIQLO_US.
        brandType = arguments?.getString(BRAND_TYPE, RemoteDefaultBrandType.UNIQLO.brandName)
            ?: RemoteDefaultBrandType.UNIQLO.brandName
        return when (brandType) {
            RemoteDefaultBrandType.UNIQLO.brandName -> AccountType.UNIQLO_US
            RemoteDefaultBrandType.GU.brandName -> AccountType.GU_US
            else -> AccountType.UNIQLO_US
        }
    }

    override fun initView() {
        brandType = arguments?.getString(BRAND_TYPE, RemoteDefaultBrandType.UNIQLO.brandName)
            ?: RemoteDefaultBrandType.UNIQLO.brandName
        when (brandType) {
            RemoteDefaultBrandType.UNIQLO.brandName -> {
                GET_SCOPE_URL_FOR_USUQ =
                    "${ApiClient.setting(ApiClient.BRAND_JP_BASE_URL_SETTING)}v1/auth-scopes?brand=UNIQLO&region=US"
            }

            RemoteDefaultBrandType.GU.brandName -> {
                GET_SCOPE_URL_FOR_USUQ =
                    "${ApiClient.setting(ApiClient.BRAND_JP_BASE_URL_SETTING)}v1/auth-scopes?brand=UNIQLO&region=US"
            }
            else -> {
                GET_SCOPE_URL_FOR_USUQ =
                    "${ApiClient.setting(ApiClient.BRAND_JP_BASE_URL_SETTING)}v1/auth-scopes?brand=UNIQLO&region=US"
            }
        }
        getAuthScope()
    }

    override fun getAuthScopeUrl(): String {
        return GET_SCOPE_URL_FOR_USUQ
    }

    override fun getCurrentRegionType(): RegionType {
        return RegionType.JAPAN
    }

    override fun getCurrentScreenFirebaseName(): String {
        return "LogIn-UQGUJPWebview"
    }

    override fun currentLoginRegion(): String {
        return RegionType.US.regionCode()
    }

    override fun handleAuthScopeData(responseData: String, response: ApiResponse) {
        // Needs at least two '?' in the URL, or the indexing throws; for p?a&redirect_uri=r?s the
        // parts are p, a&redirect_uri=r and s, and anything after a third '?' is dropped.
        val beginParam = responseData.split("?")[1]
        val endParam = responseData.split("?")[2]
        val redirectParam = "$beginParam?$endParam"
        // Keeps everything after the first redirect_uri=, so r?s in that example, replacing the
        // default that redirectUri() returned earlier; it throws if the marker is absent.
        redirectUri = redirectParam.split("redirect_uri=")[1]
        val headers: MutableMap<String, String> = mutableMapOf()
        if (FeatureFlags.isFlagEnabled(requireContext(), "canary_env_mode", false)) {
            headers["X-Fr-Environment"] = "canary"
        }
        binding.webView.loadUrl(responseData, headers)
    }

    override fun redirectUri(): String = redirectUri
}
