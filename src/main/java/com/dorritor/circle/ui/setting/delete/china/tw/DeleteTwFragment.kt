/*
 * Runs the Taiwan account deletion flow with the same base-class web login pattern as the Hong
 * Kong screen, with three differences. Both login URLs are fixed at construction, so there is no
 * reloadUrl step. A single response type carries both logins, and the token is sent as
 * ecAccessToken through submitDeleteAccount. The arguments fill isFrom and reasonDelete in
 * onCreate, and createWebViewModel must run before the view model is used.
 */
package com.dorritor.circle.ui.setting.delete.china.tw

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.account.DeleteAccountModel
import com.dorritor.circle.architecture.domain.usecases.user.login.LoginTwEcResponse
import app.provider2.TwDeleteViewModel
import com.dorritor.circle.architecture.common.ResourceObserver
import deletion.BaseDeleteViewModel
import com.google.gson.Gson
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import com.dorritor.circle.ui.setting.delete.china.BaseChinaDeleteFragment
import com.dorritor.circle.ui.setting.region.RegionType

class DeleteTwFragment : BaseChinaDeleteFragment() {

    override fun getCurrentScreenFirebaseName(): String =
        ""

    override var isFrom: Boolean = false

    var reasonDelete = 0

    override fun onBindViewModel() {}
    private var loginUrl = "https://m.second-store.example/tw/login?prompt=sh-delete"
    private var fallbackUrl = "https://m.first-store.example/tw/login?prompt=sh-delete"
    private lateinit var viewModel: TwDeleteViewModel

    companion object {

        fun newInstance(reason: Int, isUqDelete: Boolean): DeleteTwFragment {
            val fragment = DeleteTwFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_REASON_DELETE", reason)
            bundle.putBoolean("KEY_IS_UQ_DELETE", isUqDelete)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, isFrom stays false and reasonDelete stays 0, the Bundle defaults for
        // missing keys.
        arguments?.run {
            isFrom = getBoolean("KEY_IS_UQ_DELETE")
            reasonDelete = getInt("KEY_REASON_DELETE")
        }
    }

    override fun createWebViewModel(): BaseDeleteViewModel {
        viewModel =
            ViewModelProvider(viewModelStore, viewModelProvider).get(TwDeleteViewModel::class.java)
        return viewModel
    }

    override fun onMessageInterceptSuccess(message: String) {
        // A malformed message makes Gson throw, and then submitDeleteAccount is never called.
        val response = Gson().fromJson(message, LoginTwEcResponse::class.java)
        viewModel.submitDeleteAccount(
            DeleteAccountModel(
                reason = reasonDelete,
                regionCode = RegionType.TAIWAN.regionCode(),
                // One response carries both logins; pick the one matching the chosen brand
                ecAccessToken = (if (isFrom) response.uqResponse else response.guResponse).accessToken
            )
        )
    }

    override fun bindObservers() {
        // Results of submitDeleteAccount arrive here; observing with viewLifecycleOwner stops
        // delivery once the view is gone.
        viewModel.getDeleteAccountResult().observe(viewLifecycleOwner,
            object : ResourceObserver<DeleteAccountConfirmResponse>() {
                override fun onSuccess(data: DeleteAccountConfirmResponse) {
                    handleDeleteAccountSuccess()
                }

                override fun onError(throwable: Throwable) {
                    showError(throwable)
                }
            }
        )
    }

    /**
     * Returns the fixed loginUrl, since no other code shown here reassigns it.
     */
    override fun getGuDeleteUrl(): String {
        return loginUrl
    }

    /**
     * Returns the fixed fallbackUrl, which nothing shown here reassigns.
     */
    override fun getUqDeleteUrl(): String {
        return fallbackUrl
    }

}
