/*
 * Runs the Taiwan login screen, whose brand flag comes from the fragment arguments. It turns an
 * intercepted web-login JSON message into a LoginTwRequest and posts it through LoginTwViewModel.
 * On a true result it replaces the session, saves the token and account type, registers the push
 * token if there is one, and then opens the next screen. On a false result it keeps the token only
 * on ApiClient, sets locale and region, and shows gender sign-up. An error shows a dialog.
 */
package com.dorritor.circle.ui.user.login.china.tw

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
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
import app.extensions.singleIoToMain
import app.login.LoginTwEcResponse
import app.login.LoginTwRequest
import app.login.LoginTwResult
import com.dorritor.circle.architecture.common.ResourceObserver

class LoginTwFragment : BaseChinaLoginFragment() {
    companion object {
        /**
         * The flag is stored under KEY_IS_UQ_DELETE and read back into isFrom in onCreate.
         */
        fun newInstance(isUQ: Boolean) = LoginTwFragment().apply {
            arguments = Bundle().apply {
                putBoolean("KEY_IS_UQ_DELETE", isUQ)
            }
        }
    }

    /**
     * True selects the UQ account type and request value, and false selects the GU ones. It stays
     * false when the fragment has no arguments.
     */
    override var isFrom: Boolean = false

    /**
     * Assigned in initViewModel, which must run before bindObservers or onMessageInterceptSuccess
     * use it.
     */
    private lateinit var tWViewModel: LoginTwViewModel

    override fun initViewModel(): BaseChinaLoginViewModel {
        tWViewModel = ViewModelProvider(viewModelStore, viewModelProvider).get(LoginTwViewModel::class.java)
        return tWViewModel
    }

    override fun onBindViewModel() {
    }

    override fun getCurrentScreenFirebaseName(): String = ""

    override fun bindObservers() {
        tWViewModel.loginTw.observe(viewLifecycleOwner, object : ResourceObserver<LoginTwResult>() {
            override fun onError(throwable: Throwable) {
                showEmailJsonErrorDialog()
            }

            override fun onSuccess(data: LoginTwResult) {
                // If the fragment is detached, activity is null and the whole result is dropped.
                activity?.runOnUiThread {
                    // The activity's response carries this outcome in the social-network response
                    // shape, with result and token taken from data.
                    val internResult = LoginSocialNetworkResponse(data.result, true, "", "", data.token, "")
                    (activity as? UserActivity)?.run {
                        this.response = internResult
                    }
                    if (data.result) {
                        requireActivity().runOnUiThread {
                            (activity as? UserActivity)?.containerVisibility = View.VISIBLE
                        }
                        // The old session is logged out before the new token is set on ApiClient
                        // and saved.
                        viewModel.logout()
                        ApiClient.getInstance(null).setToken(data.token)
                        viewModel.saveAccessToken(AccessToken(data.token))
                        viewModel.setIsLoginEmail(false)
                        // isFrom picks between the two Taiwan account types, the same choice made
                        // in the sign-up branch and in the request.
                        viewModel.setAccountType((if (isFrom) AccountType.UNIQLO_TW else AccountType.GU_TW).value)

                        // Registers the push token, if any, before moving on
                        FirebaseMessaging.getInstance().token
                            .addOnCompleteListener { task ->
                                if (task.isSuccessful) {
                                    // A null or empty token skips registration. A non-empty one is
                                    // pushed first, and doFinally calls flowToNextScreen whether
                                    // the push completes or errors.
                                    if (task.result == null || TextUtils.isEmpty(task.result)) {
                                        flowToNextScreen()
                                    } else {
                                        val deviceToken = task.result!!
                                        singleIoToMain(viewModel.pushDeviceToken(deviceToken))
                                            .doFinally {
                                                flowToNextScreen()
                                            }.subscribe()
                                    }
                                }
                                // Failure and cancel end in flowToNextScreen through the listeners
                                // below.
                            }
                            .addOnCanceledListener {
                                flowToNextScreen()
                            }
                            .addOnFailureListener {
                                flowToNextScreen()
                            }
                    } else {
                        // In this branch the token is set on ApiClient but not saved. The pending
                        // redirect and URLs on the activity are cleared before gender sign-up is
                        // shown.
                        viewModel.setLocaleForApp()
                        viewModel.setAppRegion(RegionType.TAIWAN.regionCode())
                        ApiClient.getInstance(null).setToken(data.token)
                        (activity as? UserActivity)?.isPendingLoginRedirect = false
                        (activity as? UserActivity)?.webUrl = null
                        (activity as? UserActivity)?.locationUrl = null
                        (activity as? UserActivity)?.accountType =
                            (if (isFrom) AccountType.UNIQLO_TW else AccountType.GU_TW)
                        requireActivity().runOnUiThread {
                            (activity as? UserActivity)?.showSignUpGender()
                        }
                    }
                }
            }
        })
    }

    /**
     * Every outcome of the push-token step ends here, so the region is set to Taiwan before the
     * activity opens its next screen.
     */
    private fun flowToNextScreen() {
        viewModel.setAppRegion(RegionType.TAIWAN.regionCode())
        (activity as? UserActivity)?.openNextScreen()
    }

    override var uqUrl: String = "https://m.brand-one.example/tw/login?prompt=sh-login"
    override var guUrl: String = "https://m.brand-two.example/tw/login?prompt=sh-login"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isFrom = it.getBoolean("KEY_IS_UQ_DELETE")
        }
    }

    /**
     * The message is parsed as LoginTwEcResponse, and fields from both its uqResponse and
     * guResponse parts go into one request. The channel is fixed to TW, apnsToken is empty, and
     * the accountType string is picked by isFrom.
     */
    override fun onMessageInterceptSuccess(message: String) {
        val json = Gson().fromJson(message, LoginTwEcResponse::class.java)
        val loginTwRequest = LoginTwRequest(
            channel = "TW",
            apnsToken = "",
            fullyQualifiedName = json.uqResponse.fullyQualifiedName,
            email = json.uqResponse.email,
            token = json.uqResponse.token,
            productUserId = json.guResponse.productUserId,
            openId = json.guResponse.openId,
            accessToken = json.guResponse.accessToken,
            accountType = if (isFrom) "UNIQLO" else "GU"
        )
        // Posting the request makes loginTw run the use case, and its result reaches the observer
        // set in bindObservers.
        tWViewModel.loginTwAction(loginTwRequest)
    }

}
