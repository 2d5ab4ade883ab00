/*
 * Runs the US Uniqlo-login deletion in a hybrid web view. initView requests the auth scope from
 * the global account endpoint for brand UNIQLO and region US, and handleAuthScopeData turns the
 * returned string into a POST. The redirect URI parsed from that string is kept in a field, so
 * redirectUri() only reports it after that handler has run.
 */
package com.dorritor.circle.ui.setting.delete.uqus

import android.os.Bundle
import com.dorritor.circle.data.source.remote.network.ApiClient

import com.dorritor.circle.ui.setting.delete.base.DeleteBaseHybridFragment
import com.dorritor.circle.ui.setting.region.RegionType

import okhttp3.Response

class DeleteUqUsLoginHybridFragment: DeleteBaseHybridFragment() {

    override fun initView() {
        getAuthScope()
    }

    override fun handleAuthScopeData(
        responseData: String,
        response: Response
    ) {
        // responseData needs at least two "?" or the indexing throws. For example,
        // "h/p?x=1&redirect_uri=r?y=2" posts body "x=1&redirect_uri=r?y=2" to "h/p" and sets
        // redirectUri to "r?y=2". Text after a third "?" is dropped.
        val url = responseData.split("?")[0]
        val parameters = responseData.split("?")[1] +
                "?" +
                responseData.split("?")[2]

        val googleParameter = parameters
        redirectUri = parameters.split("redirect_uri=")[1]
        binding.webView.postUrl(
            url,
            googleParameter.toByteArray()
        )
    }

    override fun redirectUri(): String {
        return redirectUri
    }

    override fun getRegionType(): RegionType {
        return RegionType.US
    }

    companion object {
        fun newInstance(reason: Int): DeleteUqUsLoginHybridFragment {
            val fragment = DeleteUqUsLoginHybridFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_REASON_DELETE", reason)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays empty until handleAuthScopeData sets it.
     */
    private var redirectUri: String = ""

    override fun getAuthScopeUrl(): String {
        return "${ApiClient.setting(ApiClient.GLOBAL_ACCOUNT_BASE_URL_SETTING)}v1/auth-scopes?brand=UNIQLO&region=US"
    }

}
