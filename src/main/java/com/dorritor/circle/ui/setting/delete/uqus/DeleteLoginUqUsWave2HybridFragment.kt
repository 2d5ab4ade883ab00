/*
 * Account deletion login WebView that requests the US auth scope but reports itself as a Japan
 * region screen. newInstance stores the deletion reason and a brand name in arguments. initView
 * reads the brand back, sets the shared auth scope URL and then calls getAuthScope, whose result
 * arrives in handleAuthScopeData and is loaded into the WebView. redirectUri hands the base class
 * the v2 JP auth endpoint.
 */
package com.dorritor.circle.ui.setting.delete.uqus

import android.os.Bundle
import com.dorritor.circle.architecture.data.config.RemoteDefaultBrandType
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.ui.setting.region.RegionType
import ui.common.FeatureFlags
import okhttp3.Response as ApiResponse

class DeleteLoginUqUsWave2HybridFragment : DeleteLoginUqUsBaseWebViewFragment() {

    companion object {
        /**
         * This lives in the companion object, so every instance reads and writes one value;
         * initView overwrites it before getAuthScope, and getAuthScopeUrl returns whatever was set
         * last.
         */
        private var authScopeUrl = "${ApiClient.setting(ApiClient.PLST_JP_BASE_URL_SETTING)}v1/auth-scopes?brand=STORE&region=US"

        fun newInstance(
            reasonDelete: Int,
            brandType: String,
        ): DeleteLoginUqUsWave2HybridFragment {
            return DeleteLoginUqUsWave2HybridFragment().apply {
                arguments = Bundle().apply {
                    putInt("KEY_REASON_DELETE", reasonDelete)
                    putString("KEY_DELETE_REGION_TYPE", RemoteDefaultBrandType.UNIQLO.brandName)
                }
            }
        }
    }

    private var jpAuthUrl = "${ApiClient.setting(ApiClient.PLST_JP_BASE_URL_SETTING)}v2/jp/auth"
    private var deleteRegionType = RemoteDefaultBrandType.UNIQLO.brandName
    override fun getCurrentScreenFirebaseName(): String = "LogIn-UQGUJPWebview"
    override fun getCurrentRegionType(): RegionType = RegionType.JAPAN

    override fun redirectUri(): String = jpAuthUrl

    override fun getAuthScopeUrl(): String = authScopeUrl

    override fun handleAuthScopeData(responseData: String, response: ApiResponse) {
        val headers = mutableMapOf<String, String>()
        // When the canary_env_mode flag is on, the page request carries X-Fr-Environment: canary;
        // otherwise the header map stays empty and the URL loads plainly.
        if (FeatureFlags.isEnabled(requireContext(), "canary_env_mode", false)) {
            headers["X-Fr-Environment"] = "canary"
        }
        binding.webView.loadUrl(responseData, headers)
    }

    override fun initView() {
        // brand type of the account to delete, UNIQLO when not given
        deleteRegionType = arguments?.getString("KEY_DELETE_REGION_TYPE", RemoteDefaultBrandType.UNIQLO.brandName) ?: RemoteDefaultBrandType.UNIQLO.brandName
        authScopeUrl = when (deleteRegionType) {
            RemoteDefaultBrandType.UNIQLO.brandName -> {
                "${ApiClient.setting(ApiClient.PLST_JP_BASE_URL_SETTING)}v1/auth-scopes?brand=STORE&region=US"
            }
            RemoteDefaultBrandType.GU.brandName -> {
                "${ApiClient.setting(ApiClient.PLST_JP_BASE_URL_SETTING)}v1/auth-scopes?brand=STORE&region=US"
            }
            else -> {
                "${ApiClient.setting(ApiClient.PLST_JP_BASE_URL_SETTING)}v1/auth-scopes?brand=STORE&region=US"
            }
        }
        // This must come after the assignment above so the fetch uses the URL just set.
        getAuthScope()
    }
}
