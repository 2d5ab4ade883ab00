/*
 * Shows the delete-account page in a hybrid web view for the region held by the view model.
 * initView creates the view model from the injected factory and then starts the base class's
 * auth-scope step. The base class then calls getAuthScopeUrl and getRegionType, and passes the
 * result to handleAuthScopeData, which loads it in the web view. vmp must be injected before
 * initView runs.
 */
package com.dorritor.circle.ui.setting.delete.globalaccountpf

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import okhttp3.Response as ApiResponse
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.ui.setting.delete.base.DeleteBaseHybridFragment
import com.dorritor.circle.ui.setting.region.RegionType
import java.util.LinkedHashMap
import javax.inject.Inject
import ui.common.FeatureFlags

class DeleteGlobalAccountPFLoginFragment : DeleteBaseHybridFragment() {

    private lateinit var deleteGlobalAccountViewModel: DeleteGlobalAccountPFLoginViewModel

    @Inject
    lateinit var vmp: ViewModelProvider.Factory

    companion object {
        /**
         * Stores the reason under KEY_REASON_DELETE in the arguments.
         */
        fun newInstance(reason: Int): DeleteGlobalAccountPFLoginFragment {
            val fragment = DeleteGlobalAccountPFLoginFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_REASON_DELETE", reason)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun initView() {
        // Created before getAuthScope because getAuthScopeUrl and getRegionType both read
        // currentRegionType from this view model.
        deleteGlobalAccountViewModel = ViewModelProvider(
            viewModelStore,
            vmp
        )[DeleteGlobalAccountPFLoginViewModel::class.java]
        getAuthScope()
    }

    override fun getAuthScopeUrl(): String {
        return getScopeURL(deleteGlobalAccountViewModel.currentRegionType)
    }

    private fun getScopeURL(regionType: RegionType): String {
        // Appends the scope path to the configured base URL, with the region's code as the region
        // query value.
        return "${ApiClient.setting(ApiClient.GLOBAL_ACCOUNT_DELETE_BASE_URL_SETTING)}v1/auth-scopes?brand=UNIQLO&region=${regionType.regionCode()}"
    }

    /**
     * Uses the same currentRegionType as the scope URL, so the region reported and the region
     * requested always match.
     */
    override fun getRegionType(): RegionType {
        return deleteGlobalAccountViewModel.currentRegionType
    }

    override fun handleAuthScopeData(responseData: String, response: ApiResponse) {
        // responseData is loaded as a URL, whichever branch runs.
        binding.webView.run {
            // The wave 2 catalog is announced to the page through a request header
            if (FeatureFlags.isEnabled(requireContext(), "WAVE_2_0_CATALOG", false)) {
                // These headers go only with this one request, not with later navigations inside
                // the page.
                val header = LinkedHashMap<String, String>()
                header["X-SH-WAVE2"] = "true"
                loadUrl(responseData, header)
            } else {
                loadUrl(responseData)
            }
        }

    }

}
