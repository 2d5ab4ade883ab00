/*
 * Provides the shared base for web-backed screens: screen-name tracking, bottom navigation
 * visibility on MainActivity, and HybridWebViewClient, which decides which URLs stay in the web
 * view and which go to native screens or other apps. shouldOverrideUrlLoading shows the bottom
 * navigation for ordinary links and hides it when it hands a link elsewhere. Page finish and load
 * errors also hide it. The externallyOpened flag is shared by the client and subclasses: it is set
 * on the first http navigation and during a store fallback, cleared when a launch fails or a
 * subclass resets it, and it selects which branch of the URL routing runs.
 */
package com.dorritor.circle.architecture.ui.hybrid

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.base.ScreenTrackingCallback
import com.dorritor.circle.architecture.deeplink.DeeplinkRouter
import com.dorritor.circle.data.model.BackPressEvent
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent
import com.dorritor.circle.ui.base.firebase.definition.SourceType
import com.dorritor.circle.ui.main.MainActivity
import email.EmailIntentHelper
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.extensions.customAlert
import app.extensions.isValidUri
import app.extensions.openUrl
import app.navigation2.Navigator

abstract class BaseWebFragment : NewBaseFragment(), ScreenTrackingCallback {
    private var currentScreenFirebaseName: String = ""
    /**
     * When false, the next http URL only sets the flag and loads in place. When true, http URLs
     * load without change and links carrying af_dp are checked against the coupon schemes.
     */
    var externallyOpened: Boolean = false

    override fun hideBottomNavigation() {
        (activity as? MainActivity)?.setBottomNavigationVisibility(View.GONE)
    }

    override fun showBottomNavigation() {
        (activity as? MainActivity)?.setBottomNavigationVisibility(View.VISIBLE)
    }

    override fun getCurrentScreenFirebaseName(): String = currentScreenFirebaseName

    override fun onBindViewModel() {
    }

    open fun createWebViewClient(): WebViewClient {
        return HybridWebViewClient()
    }

    /**
     * Until this is called, events tracked by this class carry an empty screen name.
     */
    override fun setCurrentScreenFirebaseName(currentScreenFirebaseName: String) {
        this.currentScreenFirebaseName = currentScreenFirebaseName
    }

    /**
     * Tracks this event when user opens any screen from background
     */
    override fun trackEventScreenOpenFromBackGround(comeBackFromBackGroundEvent: ComeBackFromBackGroundEvent) {
        // prevSource marks the screen as reopened from the background rather than reached from
        // another screen.
        analyticsHelper.track(
            ScreenInteraction(
                screenName = getCurrentScreenFirebaseName(),
                prevSource = SourceType.BACKGROUND.type
            )
        )
    }

    override fun trackUsrOnDeviceBackPressEvent(backPressEvent: BackPressEvent) {
        analyticsHelper.track(UserInteraction(source = getCurrentScreenFirebaseName(), actionOn = "BtnDeviceBack"))
    }

    /**
     * Returns true when the URL starts with any of the eight coupon scheme prefixes held in string
     * resources; the match is case-sensitive.
     */
    private fun isCouponScheme(url: String, ctx: Context): Boolean {
        return when {
            url.startsWith(ctx.getString(R.string.couponSchemeGU)) || url.startsWith(
                ctx.getString(R.string.couponSchemeUQ)
            )
                    || url.startsWith(ctx.getString(R.string.couponSchemePLST))
                    || url.startsWith(ctx.getString(R.string.couponSchemeTwGU))
                    || url.startsWith(ctx.getString(R.string.couponSchemeHkUQ))
                    || url.startsWith(ctx.getString(R.string.couponSchemeHkGU))
                    || url.startsWith(ctx.getString(R.string.couponSchemeCommonHkGU))
                    || url.startsWith(ctx.getString(R.string.couponSchemeCommonHkUQ)) -> true

            else -> false
        }
    }

    /**
     * Declared inner so it can reach externallyOpened, startActivity and the bottom navigation
     * helpers of the owning fragment; declared open so subclasses can extend it.
     */
    open inner class HybridWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideBottomNavigation()
        }

        override fun onReceivedError(
            view: WebView?, errorCode: Int, description: String?, failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            hideBottomNavigation()
        }

        /**
         * When isValidUri accepts the URL, the URL goes to DeeplinkRouter with the hosting
         * activity and the fragment finishes as soon as the page starts. requireActivity throws if
         * the fragment is detached by then.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            if (url?.isValidUri() == true) {
                DeeplinkRouter.instance.handleDeeplink(Uri.parse(url), requireActivity())
                finish()
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url?.let {
                // Matches case-insensitively, so FILE.PDF also goes to openUrl instead of the web
                // view.
                if (url.endsWith(".pdf", true)) {
                    openUrl(url)
                    return true
                }

                // Only a store details URL that has an id query parameter is sent out; one without
                // it continues to the later checks.
                if (Uri.parse(url).let { value: Uri ->
                        url.startsWith(PLAY_STORE_URL) && value.queryParameterNames.contains(
                            PLAY_STORE_ID
                        )
                    }) {
                    openUrl(url)
                    return true
                }

                if (url.startsWith(FALLBACK_URL_PREFIX)) {
                    try {
                        val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        val fallbackUrl = intent.getStringExtra(BROWSER_FALLBACK_URL)
                        if (fallbackUrl != null && isWebScheme(fallbackUrl)) {
                            view?.loadUrl(fallbackUrl)
                            return true
                        }
                    } catch (ignore: Exception) {
                    }
                }
                /** Open ins_account_form event from WebView into native app */
                if (url.startsWith(SITE_URL) && url.contains(INS_ACCOUNT_FORM_URL)) {
                    // The parent fragment must implement Navigator; otherwise the URL falls
                    // through to the remaining checks.
                    val navigator: Navigator? =
                        this@BaseWebFragment.parentFragment as? Navigator
                    if (navigator != null) {
                        navigator.openCoordinate(
                            INS_ACCOUNT_FORM_SCREEN_ID, url, "Notifications-MigrateInsAccount"
                        )
                        return true
                    }
                }
                // Open mailto: event from WebView into mail application
                if (url.startsWith(MAIL_TO)) {
                    // Drops the seven-character prefix and trims the rest, so "mailto: someone "
                    // becomes "someone". That value goes to EmailIntentHelper with two empty
                    // strings.
                    val mailToUrl = url.substring(MAIL_TO_LENGTH, url.length).trim()
                    EmailIntentHelper.sendEmail(this@BaseWebFragment, mailToUrl, "", "")
                    return true
                }

                // Shown here for ordinary links; each branch below that hands the URL elsewhere
                // hides it again.
                showBottomNavigation()

                // Links containing onelink.me always leave the web view, whatever the value of
                // externallyOpened.
                if (url.contains("onelink.me")) {
                    hideBottomNavigation()
                    launchViewIntent(url)
                    return true
                } else {
                    context?.let {
                        if (externallyOpened) {
                            // Takes the af_dp query value as the target link. If parsing fails or
                            // the value is absent, the whole URL is used instead.
                            val afDp = if (url.contains("af_dp")) {
                                try {
                                    val uri = Uri.parse(url)
                                    uri.getQueryParameter("af_dp") ?: url
                                } catch (e: Exception) {
                                    url
                                }
                            } else {
                                url
                            }
                            // The coupon check is made on the extracted af_dp value, but the
                            // intent is started with the full URL.
                            if (url.contains("af_dp") && this@BaseWebFragment.isCouponScheme(
                                    afDp, it
                                )
                            ) {
                                hideBottomNavigation()
                                try {
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    startActivity(intent)
                                    view?.goBack()
                                } catch (e: ActivityNotFoundException) {
                                    // When no app handles the link, the regex takes the package
                                    // name from the URI fragment, so "package=com.example.app;"
                                    // yields com.example.app, and that package's store page opens.
                                    // The flag stays set until BaseHybridFragment.onActivityResult
                                    // clears it.
                                    externallyOpened = true

                                    val uri = Uri.parse(url)
                                    uri.fragment?.let { fragment ->
                                        Regex("""(?<=package=).*?(?=;)""").find(fragment)
                                            ?.value?.let { packageName ->
                                                startActivityForResult(
                                                    Intent(
                                                        Intent.ACTION_VIEW,
                                                        Uri.parse("$PLAY_STORE_URL$packageName")
                                                    ), WEB_VIEW_PLAY_STORE_LAUNCH_REQUEST_CODE
                                                )
                                                view?.goBack()
                                            }
                                    }
                                } catch (ignore: Exception) {
                                }
                                // Returns true even when nothing could be launched, so the web
                                // view never loads this link itself.
                                return true
                            } else if (this@BaseWebFragment.isCouponScheme(
                                    url, it
                                )
                            ) {
                                hideBottomNavigation()
                                openExternalUri(url, view)
                                return true
                            } else if (url.startsWith(it.getString(R.string.urlSchemeApp))) {
                                hideBottomNavigation()
                                handleAppDeepLink(url, view)
                                return true
                            } else {
                                return false
                            }
                        } else {
                            // The first http navigation sets the flag and loads in place; later
                            // ones take the branch above.
                            if (url.startsWith("http")) {
                                externallyOpened = true
                                return false
                            } else if (this@BaseWebFragment.isCouponScheme(
                                    url, it
                                )
                            ) {
                                hideBottomNavigation()
                                openExternalUri(url, view)
                                return true
                            } else if (url.startsWith(it.getString(R.string.urlSchemeApp))) {
                                hideBottomNavigation()
                                handleAppDeepLink(url, view)
                                return true
                            }
                        }
                    }
                }
            }
            // Reached for a null URL, when the fragment has no context, and for links no branch
            // claimed, such as a non-http, non-coupon link before any external open. The web view
            // then loads the URL.
            hideBottomNavigation()
            return false
        } // end of shouldOverrideUrlLoading

        /**
         * Compares the scheme case-insensitively, so HTTPS passes; a URL without a scheme returns
         * false.
         */
        private fun isWebScheme(url: String): Boolean {
            val scheme = Uri.parse(url).scheme ?: return false
            return scheme.equals("http", true) || scheme.equals("https", true)
        }

        private fun launchViewIntent(url: String) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }

        /**
         * goBack runs only after startActivity succeeds, taking the web view off the page that
         * triggered the scheme. On failure the flag is cleared and a non-cancelable error dialog
         * with one OK button is shown; context!! throws if the fragment is detached.
         */
        private fun openExternalUri(url: String, view: WebView?) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
                view?.goBack()
            } catch (e: Exception) {
                externallyOpened = false
                context!!.customAlert {
                    setTitle(getString(R.string.shared_dialog_titleError))
                    setMessage(getString(R.string.schemeWebView_cannotOpenSchemeDialog_title))
                    setCancelable(false)
                    setNegativeButton(R.string.shared_dialog_buttonOK) { }
                }.show()
            }
        }

        /**
         * Handles an app deep link opened from the web page.
         */
        fun handleAppDeepLink(url: String, view: WebView?) {
            try {
                DeeplinkRouter.instance.handleDeeplink(Uri.parse(url), requireActivity())
                view?.goBack()
            } catch (e: Exception) {
                externallyOpened = false
                context!!.customAlert {
                    setTitle(getString(R.string.shared_dialog_titleError))
                    setMessage(getString(R.string.schemeWebView_cannotOpenSchemeDialog_title))
                    setCancelable(false)
                    setNegativeButton(R.string.shared_dialog_buttonOK) { }
                }.show()
            }
        }
    }

    companion object {
        /**
         * Public so BaseHybridFragment can match it in onActivityResult.
         */
        const val WEB_VIEW_PLAY_STORE_LAUNCH_REQUEST_CODE = 1111
        private const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id="
        private const val PLAY_STORE_ID = "id"
        private const val FALLBACK_URL_PREFIX = "intent://"
        private const val BROWSER_FALLBACK_URL = "browser_fallback_url"
        private const val SITE_URL = "https://www.fashionapp.example/"
        private const val INS_ACCOUNT_FORM_URL = "ins_account_form"
        private const val INS_ACCOUNT_FORM_SCREEN_ID = 6868
        private const val MAIL_TO = "mailto:"
        /**
         * Equals the length of MAIL_TO and must change with it.
         */
        private const val MAIL_TO_LENGTH = 7
    }
}
