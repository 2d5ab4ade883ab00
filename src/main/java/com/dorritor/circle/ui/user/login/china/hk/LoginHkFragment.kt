/*
 * Runs the Hong Kong login for either of two brands on the shared WebView login screen.
 * newInstance stores the brand flag in the arguments, onCreate copies it into isFrom, and
 * reloadUrl builds the matching login URL because both URLs start empty. When the page posts its
 * JSON result, that result is parsed into a LoginHkRequest and passed to loginHkAction. The
 * loginHk observer then either saves the session, registers the push token and opens the main
 * screen, or prepares the sign-up flow.
 */
package com.dorritor.circle.ui.user.login.china.hk

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.extensions.singleIoToMain
import app.login.HkDeleteLoginResponse
import app.login.HkDeleteUqLoginResponse
import app.login.LoginHkRequest
import app.login.LoginTwResult
import com.dorritor.circle.architecture.common.ResourceObserver
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.dorritor.circle.data.model.AccessToken
import com.dorritor.circle.data.model.AccountType
import com.dorritor.circle.data.source.remote.network.ApiClient
import com.dorritor.circle.data.source.remote.response.LoginSocialNetworkResponse
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.user.UserActivity
import com.dorritor.circle.ui.user.login.china.BaseChinaLoginFragment
import com.dorritor.circle.ui.user.login.china.BaseChinaLoginViewModel

class LoginHkFragment : BaseChinaLoginFragment() {
    companion object {
        /**
         * isUQ is stored under KEY_IS_UQ_DELETE and read back in onCreate; it selects the brand's
         * URL, response format and account type.
         */
        fun newInstance(isUQ: Boolean): LoginHkFragment {
            return LoginHkFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(KEY_IS_UQ_DELETE, isUQ)
                }
            }
        }
    }

    private var isFrom = false // isFrom = true if UNIQLO, false if GU

    private lateinit var hkViewModel: LoginHkViewModel

    /**
     * Both start empty, so initUI calls reloadUrl on the first view creation of each instance; a
     * recreated view reuses the filled field.
     */
    override var guUrl: String = ""
    override var uqUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the key are missing, isFrom stays false, since getBoolean defaults
        // to false.
        arguments?.let {
            setFrom(it.getBoolean(KEY_IS_UQ_DELETE))
        }
    }

    /**
     * The two brands post differently shaped JSON: the flag-true page returns a ticket and access
     * token, the other a user ID and access token. A malformed message or a null data object
     * throws here, and the base MessageHandlers turns that into the error dialog.
     */
    override fun onMessageInterceptSuccess(message: String) {
        if (isFrom()) {
            val responseUQBody = Gson().fromJson(message, HkDeleteUqLoginResponse::class.java)
            val requestModel = LoginHkRequest(
                regionCd = "HK",
                token = "",
                ticket = responseUQBody.data.ticket,
                accessToken = responseUQBody.data.accessToken,
                brandCd = if (isFrom()) "UNIQLO" else "GU"
            )
            hkViewModel.loginHkAction(requestModel)
        } else {
            val responseGuBody = Gson().fromJson(message, HkDeleteLoginResponse::class.java)
            val requestModel = LoginHkRequest(
                regionCd = "HK",
                token = "",
                userId = responseGuBody.data.userId,
                userAccessToken = responseGuBody.data.accessToken,
                brandCd = if (isFrom()) "UNIQLO" else "GU"
            )
            hkViewModel.loginHkAction(requestModel)
        }
    }

    /**
     * Uses the factory the base class needs set beforehand; the result is scoped to this
     * fragment's viewModelStore, so it survives configuration changes with the fragment.
     */
    override fun initViewModel(): BaseChinaLoginViewModel {
        hkViewModel = ViewModelProvider(viewModelStore, viewModelProvider).get(
            LoginHkViewModel::class.java
        )
        return hkViewModel
    }

    override fun isFrom(): Boolean {
        return isFrom
    }

    override fun setFrom(isFrom: Boolean) {
        this.isFrom = isFrom
    }

    override fun reloadUrl() {
        if (isFrom()) {
            // Only the selected brand's field is filled. The language segment comes from
            // hkViewModel, which initViewModel has created by this point.
            uqUrl = "https://m.brand-store.example/${hkViewModel.getHkLoginLanguage()}/login?prompt=sh-login"
        } else {
            guUrl = "https://m.second-brand.example/hk/login?prompt=sh-login"
        }
    }

    /**
     * Called at the end of onViewCreated, after the page load has started; observing with
     * viewLifecycleOwner drops the observer when the view is destroyed.
     */
    override fun bindObservers() {
        with(hkViewModel) {
            loginHk.observe(
                viewLifecycleOwner,
                object : ResourceObserver<LoginTwResult>() {
                    // Shows the same blocking dialog as a bridge parsing failure.
                    override fun onError(throwable: Throwable) {
                        this@LoginHkFragment.showEmailJsonErrorDialog()
                    }

                    override fun onSuccess(data: LoginTwResult) {
                        activity?.runOnUiThread {
                            // The result is stored on the activity in both outcomes; only
                            // isSuccess and the token come from the response.
                            val userModel = LoginSocialNetworkResponse(
                                data.isSuccess, true, "", "", data.token, ""
                            )
                            (activity as? UserActivity)?.response = userModel

                            if (data.isSuccess) {
                                requireActivity().runOnUiThread {
                                    (activity as? UserActivity)?.setContainerVisibility(View.VISIBLE)
                                }
                                // The previous session is logged out first. Only after that is the
                                // new token set on ApiClient and saved, the email-login flag
                                // cleared, and the HK account type for the chosen brand recorded.
                                viewModel.logout()
                                ApiClient.getInstance(null).setToken(data.token)
                                (viewModel.saveAccessToken(AccessToken(data.token)))
                                viewModel.setIsLoginEmail(false)
                                viewModel.setAccountType(
                                    if (isFrom()) AccountType.UNIQLO_HK.value else AccountType.GU_HK.value
                                )

                                // Each outcome of the token fetch reaches flowToNextScreen once. A
                                // non-empty token navigates through doFinally after the upload
                                // succeeds or fails, and an empty result navigates at once.
                                // Failure and cancellation go through their own listeners, since
                                // the complete listener ignores them.
                                FirebaseMessaging.getInstance().token
                                    .addOnCompleteListener { task ->
                                        if (task.isSuccessful) {
                                            if (task.result != null && !TextUtils.isEmpty(task.result)) {
                                                val token = task.result
                                                token?.let {
                                                    viewModel.pushDeviceToken(it)
                                                        .singleIoToMain()
                                                        .doFinally {
                                                            flowToNextScreen()
                                                        }
                                                        .subscribe()
                                                }
                                            } else {
                                                flowToNextScreen()
                                            }
                                        } else {
                                            // Failure and cancel are handled by the listeners below.
                                        }
                                    }
                                    .addOnCanceledListener { flowToNextScreen() }
                                    .addOnFailureListener { flowToNextScreen() }
                            } else {
                                // No finished account yet: the region and token are still set, the
                                // activity's pending redirect, web URL and location are cleared,
                                // and the brand's account type is recorded before the sign-up
                                // gender step opens.
                                viewModel.setLocaleForApp()
                                viewModel.setAppRegion(RegionType.HK.regionCode())
                                ApiClient.getInstance(null).setToken(data.token)
                                (activity as? UserActivity)?.isPendingLoginRedirect = false
                                (activity as? UserActivity)?.setWebUrl(null)
                                (activity as? UserActivity)?.setLocation(null)
                                (activity as? UserActivity)?.accountType = if (isFrom()) AccountType.UNIQLO_HK else AccountType.GU_HK
                                requireActivity().runOnUiThread {
                                    (activity as? UserActivity)?.showSignUpGender()
                                }
                            }
                        }

                    }
                }
            )
        }
    }

    /**
     * Sets the HK region before navigating; if the fragment is no longer attached to a
     * UserActivity, only the region is set.
     */
    private fun flowToNextScreen() {
        viewModel.setAppRegion(RegionType.HK.regionCode())
        if (activity is UserActivity)
            (activity as UserActivity).navigateToMainWithSource(getCurrentScreenFirebaseName())
    }

    override fun getCurrentScreenFirebaseName(): String {
        return ""
    }

    override fun onBindViewModel() {

    }
}
