/*
 * Runs the Hong Kong account deletion flow inside a web login page supplied by the base class.
 * onCreate reads the deletion reason and the UQ flag from the arguments, and reloadUrl uses that
 * flag to pick which login URL to fill. When the page's message is intercepted, it is parsed into
 * one of two response shapes and the access token goes into a delete request on the view model.
 * The result comes back through the LiveData observed in bindObservers. viewModel is lateinit, so
 * createWebViewModel must run before any other override touches it.
 */
package com.dorritor.circle.ui.setting.delete.china.hk

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.account.DeleteAccountModel
import app.login.HkDeleteLoginResponse
import app.login.HkDeleteUqLoginResponse
import hkdelete.HkDeleteViewModel
import com.dorritor.circle.architecture.common.ResourceObserver
import deletion.BaseDeleteViewModel
import com.google.gson.Gson
import com.dorritor.circle.data.source.remote.response.DeleteAccountConfirmResponse
import com.dorritor.circle.ui.setting.delete.china.BaseChinaDeleteFragment
import com.dorritor.circle.ui.setting.region.RegionType

class DeleteHkFragment : BaseChinaDeleteFragment() {

    override fun getCurrentScreenFirebaseName(): String =
        ""

    override var isFrom: Boolean = false

    var reasonDelete = 0

    override fun onBindViewModel() {}
    var loginUrl = ""
    var fallbackUrl = ""
    private lateinit var viewModel: HkDeleteViewModel

    companion object {

        /**
         * The argument keys written here must match the ones onCreate reads back.
         */
        fun newInstance(reason: Int, isUqDelete: Boolean): DeleteHkFragment {
            val fragment = DeleteHkFragment()
            val bundle = Bundle()
            bundle.putInt("KEY_REASON_DELETE", reason)
            bundle.putBoolean("KEY_IS_UQ_DELETE", isUqDelete)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, isFrom stays false and reasonDelete stays 0; a missing key also
        // yields false or 0 from the Bundle getters.
        arguments?.run {
            isFrom = getBoolean("KEY_IS_UQ_DELETE")
            reasonDelete = getInt("KEY_REASON_DELETE")
        }
    }

    /**
     * Keeps the instance in a field so that reloadUrl, onMessageInterceptSuccess and bindObservers
     * all use the same view model, scoped to this fragment's store.
     */
    override fun createWebViewModel(): BaseDeleteViewModel {
        viewModel =
            ViewModelProvider(viewModelStore, viewModelProvider).get(HkDeleteViewModel::class.java)
        return viewModel
    }

    /**
     * message is the JSON text posted by the login page; Gson throws if it is malformed, and then
     * no delete request is sent.
     */
    override fun onMessageInterceptSuccess(message: String) {
        // The UQ and GU login pages post differently shaped responses
        val deleteAccountModel = if (isFrom) {
            val response = Gson().fromJson(message, HkDeleteUqLoginResponse::class.java)
            DeleteAccountModel(
                reason = reasonDelete,
                regionCode = RegionType.HK.regionCode(),
                accessToken = response.data.accessToken
            )
        } else {
            val response = Gson().fromJson(message, HkDeleteLoginResponse::class.java)
            DeleteAccountModel(
                reason = reasonDelete,
                regionCode = RegionType.HK.regionCode(),
                accessToken = response.data.accessToken
            )
        }
        // The outcome is not returned here; it arrives through deleteAccountConfirmLiveData in
        // bindObservers.
        viewModel.requestDeleteAccount(deleteAccountModel)
    }

    override fun bindObservers() {
        // Tying the observer to viewLifecycleOwner drops it when the view is destroyed, so no
        // callbacks reach a dead view.
        viewModel.deleteAccountConfirmLiveData.observe(viewLifecycleOwner,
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
     * Only the URL for the current flag is assigned; the other field keeps its previous value. The
     * UQ URL embeds viewModel.hkLoginLanguage, so the view model must already exist.
     */
    override fun reloadUrl() {
        if (isFrom) {
            fallbackUrl = "https://m.first-store-hk.example/${viewModel.hkLoginLanguage}/login?prompt=sh-delete"
        } else
            loginUrl = "https://m.second-store.example/hk/login?prompt=sh-delete"
    }

    /**
     * Returns loginUrl as last set by reloadUrl.
     */
    override fun getGuDeleteUrl(): String {
        return loginUrl
    }

    /**
     * Returns fallbackUrl as last set by reloadUrl.
     */
    override fun getUqDeleteUrl(): String {
        return fallbackUrl
    }

}
