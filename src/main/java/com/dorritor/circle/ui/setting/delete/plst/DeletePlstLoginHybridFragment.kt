/*
 * Runs the PLST account-deletion flow in a web view: setting up the view requests an auth scope
 * from a fixed Japan-region PLST endpoint, and the returned string is loaded as the page URL.
 */
package com.dorritor.circle.ui.setting.delete.plst

import android.os.Bundle
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.ui.setting.delete.base.DeleteBaseHybridFragment
import com.dorritor.circle.ui.setting.region.RegionType
import okhttp3.Response as ApiResponse

class DeletePlstLoginHybridFragment : DeleteBaseHybridFragment() {

    companion object {
        /**
         * The reason code goes into the arguments bundle under KEY_REASON_DELETE, so it is kept
         * when Android recreates the fragment.
         */
        fun newInstance(reason: Int): DeletePlstLoginHybridFragment =
            DeletePlstLoginHybridFragment().apply {
                arguments = Bundle().apply {
                    putInt("KEY_REASON_DELETE", reason)
                }
            }
    }

    override fun getRegionType() = RegionType.JAPAN // PLST is always JAPAN

    override fun initView() {
        getAuthScope()
    }

    override fun getAuthScopeUrl(): String {
        return "${ApiClient.setting(ApiClient.PLST_JP_DELETE_BASE_URL_SETTING)}v1/auth-scopes?brand=PLST&region=JP"
    }

    /**
     * The response body string itself is used as the URL to open, and the raw response object is
     * ignored here.
     */
    override fun handleAuthScopeData(responseData: String, response: ApiResponse) =
        binding.webView.loadUrl(responseData)
}
