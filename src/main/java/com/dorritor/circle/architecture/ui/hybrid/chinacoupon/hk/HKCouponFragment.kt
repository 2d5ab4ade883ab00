/*
 * Shows a Hong Kong coupon page in a WebView and turns the login message the page posts into a
 * coupon request. createWebViewHelper must run before bindObservers, onMessageReceived and
 * reloadUrl, because it sets the lateinit hkCouponViewModel they all use. It also seeds isFrom
 * from the saved account type. isFromUrl then updates isFrom for each brand login URL it is given,
 * and onMessageReceived reads isFrom to choose how to parse the message. The HkRequestBody goes to
 * the view model, and its couponLiveData drives the success or error page.
 */
package com.dorritor.circle.architecture.ui.hybrid.chinacoupon.hk

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.dorritor.circle.architecture.data.entities.response.CouponResponse
import com.dorritor.circle.architecture.ui.hybrid.chinacoupon.BaseChinaCouponFragment
import com.dorritor.circle.data.model.AccountType
import com.dorritor.circle.data.source.LocalRepository
import app.deeplink.isConsentGranted
import androidx.lifecycle.ViewModel as BaseViewModel2
import app.coupon.domain.HkRequestBody
import app.coupon.HkCouponViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.login.HkDeleteLoginResponse
import app.login.HkDeleteUqLoginResponse
import com.dorritor.circle.architecture.common.ResourceObserver

/**
 * Hong Kong coupon page; the WebView posts a login message, which is turned into a coupon request
 * tagged UNIQLO or GU by isFrom.
 */
class HKCouponFragment : BaseChinaCouponFragment() {

    companion object HKCouponCompanion {

        private val RENLERIA_URL = "https://www.outfit-site.example/hk"

        /**
         * Stores the URL in the fragment arguments under KEY_COUPON_URL; nothing in this class
         * reads it back.
         */
        fun newInstance(url: String) = HKCouponFragment().apply {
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
     * Both start empty and stay empty until reloadUrl or a setter fills them, so uqCouponUrl and
     * guCouponUrl return an empty string before that.
     */
    private var uniqloLoginUrl = ""
    private var guLoginUrl     = ""

    fun setUniqloLoginUrl(uniqloLoginUrl: String) {
        this.uniqloLoginUrl = uniqloLoginUrl
    }

    fun setGuLoginUrl(guLoginUrl: String) {
        this.guLoginUrl = guLoginUrl
    }

    /**
     * The brand URLs are read through getters each time, so later changes made by reloadUrl or the
     * setters are seen by callers.
     */
    override fun getCouponBaseUrl() = renleriaUrl
    override val guCouponUrl get() = guLoginUrl
    override val uqCouponUrl get() = uniqloLoginUrl

    /**
     * A brand-one HK URL sets isFrom to true (UNIQLO) and a brand-two /hk URL sets it to false
     * (GU). Any other URL returns true and leaves isFrom unchanged. Example: after a brand-two HK
     * login URL, the next message is parsed as a GU response.
     */
    override fun isFromUrl(url: String): Boolean {
        if (url != null && url.startsWith("https://m.brand-one-hk.example/")) {
            isFrom = true
            return isFrom
        } else if (url != null && url.startsWith("https://m.brand-two.example/hk")) {
            isFrom = false
            return isFrom
        }
        return true
    }

    private lateinit var hkCouponViewModel: HkCouponViewModel

    override fun createWebViewHelper(): BaseViewModel2 {
        hkCouponViewModel = ViewModelProvider(viewModelStore, viewModelFactory)[HkCouponViewModel::class.java]
        // isFrom is true for any account type other than GU_HK, so only a GU_HK account starts out
        // on the GU path.
        isFrom = hkCouponViewModel.getAccountType() != AccountType.GU_HK
        return hkCouponViewModel
    }

    override fun bindObservers() {
        // The success value is ignored: any success shows the success page, and every error goes
        // to handleCouponError.
        hkCouponViewModel.couponLiveData.observe(viewLifecycleOwner, object : ResourceObserver<Any>() {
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

                    // Example: with C0002 granted, ad tracking limited and C0004 denied, the
                    // result is the local UUID. With C0002 granted and tracking not limited, it is
                    // the advertising id. With C0002 denied and C0004 granted, it is the AppsFlyer
                    // UID.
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

                // A null id skips the request, and no error page is shown, so the message is
                // dropped without a trace.
                id?.let {
                    // isFrom is read when the message arrives, so the last login URL seen
                    // decides whether the message is parsed as a UNIQLO or a GU login response.
                    val body = when(isFrom) {
                        true -> {
                            // A message Gson cannot parse throws here and ends in the catch, which
                            // shows the error page; region is always sent as HK.
                            val deeplink = Gson().fromJson(message, HkDeleteUqLoginResponse::class.java)
                            HkRequestBody(
                                brand = "UNIQLO",
                                ecAccessToken = deeplink.data.accessToken,
                                region = "HK",
                                deviceId = id
                            )
                        }
                        else -> {
                            val deeplink = Gson().fromJson(message, HkDeleteLoginResponse::class.java)
                            HkRequestBody(
                                brand = "GU",
                                ecAccessToken = deeplink.data.accessToken,
                                region = "HK",
                                deviceId = id
                            )
                        }
                    }
                    // This only starts the request; its outcome arrives through couponLiveData,
                    // observed in bindObservers.
                    hkCouponViewModel.requestCoupon(body)
                }
            } catch (e: Exception) {
                // failures while building the coupon request show the error page
                if (e is CancellationException) throw e
                // Reached for any exception except cancellation, which is rethrown first so that a
                // cancelled coroutine never shows the error page.
                showErrorPage()
            }
        }
    }

    override fun reloadUrl() {
        // The UNIQLO URL takes its language path segment from the view model (a language of "en"
        // gives .../en/login?...), while the GU URL is fixed.
        uniqloLoginUrl = "https://m.brand-one-hk.example/${hkCouponViewModel.getHkLoginLanguage()}/login?prompt=sh-coupon&redirect=account"
        guLoginUrl     = "https://m.brand-two.example/hk/login?prompt=sh-coupon&redirect=account"
    }
}
