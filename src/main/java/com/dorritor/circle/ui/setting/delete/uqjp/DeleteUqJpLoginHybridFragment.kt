/*
 * Japan-region account deletion screen: initView has the base class fetch the auth scope from the
 * JP settings base URL with brand STORE and region JP. handleAuthScopeData then loads the returned
 * string straight into the WebView as a URL.
 */
package com.dorritor.circle.ui.setting.delete.uqjp

import android.os.Bundle
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.ui.setting.delete.base.DeleteBaseHybridFragment
import com.dorritor.circle.ui.setting.region.RegionType
import okhttp3.Response as ApiResponse

class DeleteUqJpLoginHybridFragment : DeleteBaseHybridFragment() {
    override fun getAuthScopeUrl(): String =
        "${ApiClient.setting(ApiClient.PLST_JP_BASE_URL_SETTING)}v1/auth-scopes?brand=STORE&region=JP"

    override fun getRegionType(): RegionType = RegionType.JAPAN

    companion object {
        fun newInstance(reasonDelete: Int): DeleteUqJpLoginHybridFragment {
            return DeleteUqJpLoginHybridFragment().apply {
                arguments = Bundle().apply {
                    putInt("KEY_REASON_DELETE", reasonDelete)
                }
            }
        }
    }

    override fun handleAuthScopeData(responseData: String, response: ApiResponse) {
        // The response body is used as the page URL itself, with no extra request headers.
        binding.webView.loadUrl(responseData)
    }

    override fun initView() {
        getAuthScope()
    }
}
