/*
 * Hosts web view sign-in for one region chosen when the fragment is created. newInstance stores
 * the RegionType in the arguments, and initView reads it back into regionType before calling
 * getAuthScope. The auth scope URL, account type and login region code all come from regionType.
 * When the auth scope data arrives, handleAuthScopeData loads it into the web view as a URL,
 * adding an X-SH-WAVE2 header when the WAVE_2_0_CATALOG flag is on.
 */
package com.dorritor.circle.ui.user.login.globalaccountpflogin

import android.os.Bundle
import com.dorritor.circle.data.model.getUQAccountTypeByRegion
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.user.login.base.LoginBaseWebViewFragment
import ui.common.FeatureFlags
import okhttp3.Response as ApiResponse

class GlobalAccountPFLoginFragment : LoginBaseWebViewFragment() {
    /**
     * Stays GLOBAL until initView runs, so any override called earlier reports the GLOBAL region.
     */
    var regionType = RegionType.GLOBAL
    override fun getCurrentScreenFirebaseName() = "LogIn-UQGUJPWebview"
    /**
     * Built once, when the instance is created, from the configured global account base URL, and
     * is the same for every region.
     */
    private var redirectUri = "${ApiClient.setting(ApiClient.GLOBAL_ACCOUNT_BASE_URL_SETTING)}v2/jp/auth"

    override fun getCurrentRegionType() = regionType

    override fun redirectUri() = redirectUri

    override fun accountType() = getUQAccountTypeByRegion(regionType)

    override fun handleAuthScopeData(
        responseData: String,
        response: ApiResponse
    ) {
        val bridge = binding.webView
        // The flag defaults to false, so if it is unset the page loads without the extra header.
        if (FeatureFlags.isEnabled(requireContext(), "WAVE_2_0_CATALOG", false)) {
            // Tell the server that the wave 2 catalog is enabled
            val map = LinkedHashMap<String, String>()
            map["X-SH-WAVE2"] = "true"
            bridge.loadUrl(responseData, map)
            return
        }
        bridge.loadUrl(responseData)
    }

    override fun currentLoginRegion() = regionType.regionCode()

    private fun getScopeURL(loginRegion: RegionType) =
        "${ApiClient.setting(ApiClient.GLOBAL_ACCOUNT_BASE_URL_SETTING)}v1/auth-scopes?brand=UNIQLO&region=${loginRegion.regionCode()}"

    companion object {
        internal val supportRegionList = listOf(
            RegionType.THAILAND,
            RegionType.PHILIPPINES,
            RegionType.SINGAPORE,
            RegionType.MALAYSIA,
            RegionType.CANADA,
            RegionType.AUSTRALIA,
            RegionType.INDONESIA,
            RegionType.INDIA,
            RegionType.VIETNAM,
            RegionType.KOREA,
            RegionType.UK,
            RegionType.FRANCE,
            RegionType.ITALY,
            RegionType.GERMANY,
            RegionType.SPAIN,
            RegionType.SWEDEN,
            RegionType.DENMARK
        )

        private const val LOGIN_REGION_TYPE = "loginRegionType"

        fun newInstance(regionType: RegionType): GlobalAccountPFLoginFragment {
            return GlobalAccountPFLoginFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(LOGIN_REGION_TYPE, regionType)
                }
            }
        }
    }

    override fun getAuthScopeUrl() = getScopeURL(regionType)

    override fun initView() {
        // Falls back to GLOBAL when the argument is missing or is not a RegionType; this must come
        // before getAuthScope because getAuthScopeUrl reads regionType.
        regionType = requireArguments().getSerializable(LOGIN_REGION_TYPE) as? RegionType ?: RegionType.GLOBAL
        getAuthScope()
    }
}
