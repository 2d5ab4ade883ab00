/*
 * Shows a Taiwan coupon page in a WebView and turns the login message it posts into a coupon
 * request sent through TwCouponViewModel. createWebViewHelper creates that view model and must run
 * before bindObservers and onMessageReceived, which use the lateinit twViewModel. isFromUrl only
 * reports whether a URL is a brand-one login and does not change isFrom, so the brand for a
 * message comes from isFrom as the base class holds it. onMessageReceived picks a consent-based
 * device id and takes one brand block from the parsed response. The result comes back through
 * couponLiveData to the success or error page.
 */
package com.dorritor.circle.architecture.ui.hybrid.chinacoupon.tw

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.dorritor.circle.architecture.data.entities.response.CouponResponse
import com.dorritor.circle.architecture.ui.hybrid.chinacoupon.BaseChinaCouponFragment
import com.dorritor.circle.data.source.LocalRepository
import app.deeplink.isConsentGranted
import androidx.lifecycle.ViewModel as BaseViewModel2
import app.coupon.domain.TwRequestBody
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.dorritor.circle.architecture.domain.usecases.user.login.LoginTwEcResponse
import com.dorritor.circle.architecture.common.ResourceObserver
import app.coupon.inject.TwCouponViewModel

class TWCouponFragment : BaseChinaCouponFragment() {

    companion object TWCouponCompanion {

        private val RENLERIA_URL = "https://www.outfit-site.example/tw"

        /**
         * Stores the URL in the fragment arguments under KEY_COUPON_URL; nothing in this class
         * reads it back.
         */
        fun newInstance(url: String) = TWCouponFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_COUPON_URL", url)
            }
        }

        fun getRenleriaUrl() = RENLERIA_URL
    }

    @Inject override lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var otPublishersHeadlessSDK: OTPublishersHeadlessSDK

    private val renleriaUrl = RENLERIA_URL

    /**
     * Both login URLs are fixed at construction, and no method in this class changes them.
     */
    private var guLoginUrl = "https://m.brand-two.example/tw/login?prompt=sh-coupon&redirect=account"
    private var uniqloLoginUrl = "https://m.brand-one.example/tw/login?prompt=sh-coupon&redirect=account"

    /**
     * The brand URLs are exposed through getters that return the fixed fields above.
     */
    override fun getCouponBaseUrl() = renleriaUrl
    override val guCouponUrl get() = guLoginUrl
    override val uqCouponUrl get() = uniqloLoginUrl

    /**
     * url.toString() makes null into "null", so a null URL gives false; the match is on the start of
     * the URL, not its end.
     */
    override fun isFromUrl(url: String): Boolean = url.toString().startsWith("https://m.brand-one.example/")

    /**
     * Assigned only in createWebViewHelper; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var twViewModel: TwCouponViewModel

    /**
     * No initial brand is set here, so isFrom keeps whatever the base class holds.
     */
    override fun createWebViewHelper(): BaseViewModel2 {
        // Fetching through the fragment's own viewModelStore keeps one view model per fragment,
        // surviving configuration changes.
        twViewModel = ViewModelProvider(viewModelStore, viewModelFactory)[TwCouponViewModel::class.java]
        return twViewModel
    }

    override fun bindObservers() {
        // The success value is ignored: any success shows the success page, and every error goes
        // to handleCouponError.
        twViewModel.couponLiveData.observe(viewLifecycleOwner, object : ResourceObserver<Any>() {
            override fun onSuccess(data: Any) {
                showSuccessPage()
            }

            override fun onError(throwable: Throwable) {
                handleCouponError(throwable)
            }
        })
    }

    override fun onMessageReceived(message: String) {
        // Runs in lifecycleScope, so it is cancelled with the fragment's lifecycle; with no
        // context the coroutine ends with neither a request nor the error page.
        lifecycleScope.launch {
            try {

                val context = context ?: return@launch

                // Advertising id, AppsFlyer id or local UUID, depending on the user's consent
                val id = withContext(Dispatchers.IO) {
                    // Runs on Dispatchers.IO because the advertising id lookup blocks and may not
                    // be called on the main thread.
                    val getFirebaseConsent = isConsentGranted(
                        sdk = otPublishersHeadlessSDK,
                        category = "C0002",
                        log = "firebase"
                    )

                    val getAppsFlyerConsent = isConsentGranted(
                        sdk = otPublishersHeadlessSDK,
                        category = "C0004",
                        log = "AppsFlyerLib"
                    )

                    // Example: with C0002 granted, ad tracking limited and C0004 granted, the
                    // result is the AppsFlyer UID. With both categories denied, it is the local
                    // UUID.
                    when {
                        getFirebaseConsent -> {
                            when {
                                // On the not-limited path getAdvertisingIdInfo is called twice:
                                // once for the flag and once for the id.
                                AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled -> {
                                    when {
                                        getAppsFlyerConsent -> AppsFlyerLib.getInstance()
                                            .getAppsFlyerUID(context)
                                        else -> LocalRepository(context).getUUID()
                                    }
                                }
                                else -> AdvertisingIdClient.getAdvertisingIdInfo(context).id
                            }
                        }
                        else -> when {
                            getAppsFlyerConsent -> AppsFlyerLib.getInstance().getAppsFlyerUID(context)
                            else -> LocalRepository(context).getUUID()
                        }
                    }

                }

                // A null id means no request; a parse failure or a missing brand response lands in
                // the catch below and is reported.
                id?.let {
                    // The whole message is parsed once, holding both brand blocks, and only one is
                    // used. Example: with isFrom true, uqResponse's accessToken is sent with brand
                    // UNIQLO.
                    val deeplink = Gson().fromJson(message, LoginTwEcResponse::class.java)
                    // The same isFrom value picks both the response block and loginType, so the
                    // token and the type always name the same brand.
                    val accountData = when (isFrom) {
                        true -> deeplink.uqResponse
                        else -> deeplink.guResponse
                    }
                    val body = TwRequestBody(
                        brand = when (isFrom) {
                            true -> "UNIQLO"
                            else -> "GU"
                        },
                        accessToken = accountData.accessToken,
                        deviceId = id
                    )
                    // This only starts the request; its outcome arrives through couponLiveData,
                    // observed in bindObservers.
                    twViewModel.submitTwRequest(body)
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine stops when the lifecycle ends, rather
                // than being treated as a failure and showing the error page.
                if (e is CancellationException) throw e
                // failures while building the coupon request show the error page
                showErrorPage()
            }
        }
    }
}
