/*
 * Shows one announcement, loaded from the key passed in the arguments under "from_list". When the
 * loaded model's url is empty, the body text is shown with its URLs turned into clickable spans;
 * otherwise a WebView is added to the container and loads that url. The view model drives the
 * screen through a resource stream for the detail and three one-shot event streams (link sheet,
 * copy, title link), which the fragment observes right after starting the load. Link taps follow
 * one routing order: browser first, then app-scheme intents, then profiles in the parent
 * Navigator. Back presses step through the WebView's history before leaving.
 */
package com.dorritor.circle.architecture.ui.notification.announcement.detail

import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import announcement.AnnouncementBusinessModel as AnnouncementModel
import com.dorritor.circle.extension.openBrowserUrl
import com.fastretailing.renleria.R
import com.dorritor.circle.ui.base.BaseWebView
import com.dorritor.circle.architecture.ui.hybrid.BaseWebFragment
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.ui.main.MainActivity
import app.databinding.NotificationAnnouncementDetailBinding
import app.extensions.formatDateTime
import app.navigation2.Navigator
import app.extensions.showErrorAlertIfActive
import ui.common.ClickableLinkMovementMethod
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import app.deeplink.showSnackbar
import app.support.autoCleared
import app.toast2.ToastData
import app.uri.UriInfo
import java.util.regex.Pattern

class AnnouncementDetailFragment : BaseWebFragment() {

    /**
     * Tied to the view lifecycle, so it may only be read between onCreateView and onDestroyView.
     */
    private var binding: NotificationAnnouncementDetailBinding by autoCleared()
    /**
     * Set in onCreate from the arguments; if "from_list" is missing, any later read throws because
     * the property stays uninitialized.
     */
    private lateinit var announcementKeyInfo: NotificationAnnouncementKeyInfo

    /**
     * Empty until trackScreenView runs, which onViewCreated does before anything else is tracked.
     */
    private var screenFirebaseName: String = ""

    /**
     * Must be assigned before onCreateView, which uses it to build the view model.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var announcementDetailViewModel: AnnouncementDetailViewModel

    /**
     * Last successfully loaded model; link routing reads its linkType, so before the first load
     * the linkType checks are false.
     */
    private var announcementBusinessModel: AnnouncementModel? = null

    override fun shouldHookPopBackStack(): Boolean {
        // Reports the value decided by the most recent onBackPressFragment call.
        return hookPopBackStack
    }

    private fun observeViewModel() {
        announcementDetailViewModel.detail.observe(viewLifecycleOwner, object : ResourceObserver<AnnouncementModel>() {
            override fun onSuccess(data: AnnouncementModel) {
                // Only text announcements hide the progress bar here; for a web announcement it
                // stays as it is.
                if (data.url.isEmpty()) binding.progressBar.visibility = GONE
                setAnnouncementFormalDetail(data)
            }

            override fun onError(throwable: Throwable) {
                binding.progressBar.visibility = GONE
                handleError(throwable)
            }

            override fun onLoading() {
                binding.progressBar.visibility = VISIBLE
            }
        })

        // Each EventObserver consumes its event once, so a rotation does not reopen the sheet or
        // repeat a copy.
        announcementDetailViewModel.urlLinkEvents.observe(viewLifecycleOwner, EventObserver { urlParam ->
            showBottomSheet(urlParam)
        })
        announcementDetailViewModel.copyEvents.observe(viewLifecycleOwner, EventObserver { copyParam ->
            copyAndToast(copyParam)
        })
        announcementDetailViewModel.titleEvents.observe(viewLifecycleOwner, EventObserver { detailParam ->
            handleLink(detailParam)
        })
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            navigateBack()
        }
    }

    private fun initData() {
        // Relies on announcementKeyInfo having been set in onCreate.
        announcementDetailViewModel.loadAnnouncement(announcementKeyInfo)
    }

    override fun onBackPressFragment() {
        // True only when the web container is visible and the WebView has history; in that case it
        // goes back one page.
        hookPopBackStack = if (binding.container.isVisible && webView?.canGoBack() == true) {
            webView?.goBack()
            true
        } else false
    }

    private var hookPopBackStack = false
    private var webView: WebView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first so screenFirebaseName is filled before the toolbar or the bridges track
        // interactions.
        trackScreenView()
        initView()
        initData()
        observeViewModel()
    }

    override fun onBindViewModel() {
        // NOP.
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment's own viewModelStore, so a new fragment instance gets a new view
        // model.
        announcementDetailViewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory
        )[AnnouncementDetailViewModel::class.java]
        val resources = NotificationAnnouncementDetailBinding.inflate(inflater, container, false).apply {
            // Lets LiveData bound in the layout update with this fragment's lifecycle.
            lifecycleOwner = this@AnnouncementDetailFragment
            binding = this
        }.root
        return resources
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The WebView is stopped, emptied and destroyed together with the view.
        webView?.run {
            stopLoading()
            removeAllViews()
            destroy()
        }
    }

    fun trackScreenView() {
        // Type key 1 gives "Notifications-InboxDetail" with object type "Announcement"; key 2, or
        // any other key, gives the DM name and "DM".
        screenFirebaseName = when (announcementKeyInfo.announcementType == AnnouncementType.NORMAL.key) {
            true -> "Notifications-InboxDetail"
            else -> "Notifications-DMDetail"
        }

        analyticsHelper.track(
            ScreenInteraction(
                screenName = screenFirebaseName,
                objectType = if (announcementKeyInfo.announcementType == AnnouncementType.NORMAL.key) "Announcement" else "DM",
                objectId = announcementKeyInfo.uuid.toString()
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments or the parcelable, nothing is assigned.
        arguments?.let { bundle ->
            bundle.getParcelable<NotificationAnnouncementKeyInfo>("from_list")?.let {
                announcementKeyInfo = it
            }
        }
    }

    override fun getCurrentScreenFirebaseName(): String {
        return screenFirebaseName
    }

    private fun handleError(t: Throwable) {
        // handleApiError is passed as one callback of the alert and a no-op lambda as the other.
        context?.showErrorAlertIfActive(t, { handleApiError(t) }, {})
    }

    private fun handleApiError(t: Throwable) {
        if (t is ApiException) {
            when (t.statusCode) {
                // Status 700 retries the load with the same key; any other ApiException code goes
                // back, and throwables that are not ApiException do nothing here.
                700 -> announcementDetailViewModel.loadAnnouncement(announcementKeyInfo)
                else -> (activity as? MainActivity)?.triggerDeviceBack()
            }
        }
    }

    override fun hideBottomNavigation() {
        binding.progressBar.visibility = GONE
    }

    override fun showBottomNavigation() {
        binding.progressBar.visibility = VISIBLE
    }


    fun navigateBack() {
        // Tracks the return tap under the current screen name before going back.
        analyticsHelper.track(
            UserInteraction(
                source = getCurrentScreenFirebaseName(),
                actionOn = "BtnReturn"
            )
        )
        (activity as? MainActivity)?.triggerDeviceBack()
    }


    private fun setAnnouncementFormalDetail(announcementBusinessModel: AnnouncementModel) {
        this.announcementBusinessModel = announcementBusinessModel
        // An empty url selects the native text layout; any other value selects the web layout.
        if (announcementBusinessModel.url.isEmpty()) {
            linkifyText(announcementBusinessModel.body)
            binding.setAnnouncement(announcementBusinessModel)
            // The announcementId binding variable receives the formatted create time.
            binding.setAnnouncementId(announcementBusinessModel.createTime.formatDateTime())
        } else {
            context?.let { context ->
                val webView = BaseWebView(context)
                // Overview mode with a wide viewport fits the page to the screen width; file
                // access is off and JavaScript is on so the page can call the bridge.
                webView.settings.apply {
                    this.loadWithOverviewMode = true
                    this.useWideViewPort = true
                    this.allowFileAccess = false
                    this.javaScriptEnabled = true
                }
                webView.webViewClient = createWebViewClient()

                binding.container.addView(webView)

                // Only pages of the DM_NEW_MODULE common type get the bridge, exposed to scripts
                // as "messageHandlers".
                if (announcementBusinessModel.commonType == AnnouncementCommonType.DM_NEW_MODULE.value) {
                    val jsBridge = JsBridge()
                    webView.addJavascriptInterface(jsBridge, "messageHandlers")
                }

                webView.loadUrl(announcementBusinessModel.url)
                // Kept for back navigation in onBackPressFragment and for teardown in
                // onDestroyView.
                this.webView = webView

            }
        }
    }

    private fun linkifyText(body: String) {
        val bodySpannable = SpannableString(body)
        // Matches URLs that start with one of the listed schemes followed by "://"; the letter
        // classes are uppercase only, so matching lowercase relies on CASE_INSENSITIVE below.
        val linkRegexPattern = "(?:(?:https?|ftp|file|stylehintapp):\\/\\/)((?:[-A-Z0-9+&#%=~_|$?!,.])*:(?:\\([-A-Z0-9+&#%=~_|$?!,.]*\\)|[-A-Z0-9+&#%=~_|$?!,.])*@)?((?:\\([-A-Z0-9+&#%=~_|$?!:,.]*\\)|[-A-Z0-9+&#%=~_|$?!,]|\\.[-A-Z0-9+&#%=~_]|:[0-9]+)*)(\\/(?:\\([-A-Z0-9+&@#\\/%=~_|$?!:,.]*\\)|[-A-Z0-9+&@#\\/%=~_|$?!:,.])*)?(?:\\([-A-Z0-9+&@#\\/%=~_|$?!:,.]*\\)|[A-Z0-9+&@#\\/%=~_|$])"
        val pattern = Pattern.compile(
            linkRegexPattern,
            Pattern.CASE_INSENSITIVE
        )
        val matcher = pattern.matcher(body)
        var urlString: String
        while (matcher.find()) {
            var matchStart = matcher.start();
            var matchEnd = matcher.end();
            // Skips any match outside the body so substring cannot throw.
            if (matchStart < 0 || matchEnd > body.length) continue
            urlString = body.substring(matchStart, matchEnd)
            bodySpannable.setSpan(UrlClickableSpan(urlString), matchStart, matchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // A transparent highlight keeps a tapped link from being tinted.
        binding.subtitleView.highlightColor =
            ContextCompat.getColor(requireContext(), R.color.colorTransparentWhite100)
        // Without this movement method the ClickableSpans would not receive taps.
        binding.subtitleView.setMovementMethod(ClickableLinkMovementMethod.createInstance())
        binding.subtitleView.setText(bodySpannable, TextView.BufferType.SPANNABLE)
    }

    /**
     * A null url makes taps do nothing.
     */
    private inner class UrlClickableSpan(private val url: String?) :
        ClickableSpan() {
        override fun onClick(view: View) {
            url?.let {
                // linkType 1 sends every link to the browser, ahead of the scheme and profile checks.
                if (it.contains("onelink.me") || announcementBusinessModel?.linkType == 1) {
                    openBrowserUrl(it)
                    return
                }
                 // Opens by intent only when the app scheme string appears and UriInfo resolves
                 // the URI to a code other than -1.
                 if(it.contains(view.context.getString(R.string.urlSchemeApp)) && UriInfo(
                        android.net.Uri.parse(it)).uriCode != -1) {

                    openExternalUrl(it)
                 } else if(url.startsWith("https://www.renleria.com/") && url.contains("ins_account_form")){
                     (parentFragment as? Navigator)?.openCoordinate(6868, url, "Notifications-MigrateInsAccount")
                     return
                } else {
                     (parentFragment as? Navigator)?.openProfile(it)
                 }
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // Links are drawn in the complementary color and underlined.
            ds.color = ContextCompat.getColor(requireContext(), R.color.color_complementary)
            ds.isUnderlineText = true
        }
    }

    private fun openExternalUrl(url: String) {
        val webpage: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        startActivity(intent)
    }

    private fun showBottomSheet(url: String) {
        // Shown through childFragmentManager so the sheet is tied to this fragment.
        val openURLBottomSheet = AnnouncementBottomSheetFragment.newInstance(url)
        openURLBottomSheet.apply {
            show(this@AnnouncementDetailFragment.childFragmentManager,tag)
        }
    }


    private fun copyAndToast(value: String) {
        val textCopied = getString(R.string.announcement_toast_copyContent)
        // The snackbar is shown before the text is put on the clipboard.
        requireContext().showSnackbar(binding.root, toastData = ToastData(textCopied))
        copyToClipboard(value)
    }

    /**
     * Follows the same order as UrlClickableSpan, without the account-form case; a null value is
     * ignored.
     */
    private fun handleLink(value: String?) {
        if (value == null) return
        if (value.contains("onelink.me")) {
            openBrowserUrl(value)
            return
        }

        if (announcementBusinessModel?.linkType == 1) {
            openBrowserUrl(value)
        } else {
            if(value.contains(requireContext().getString(R.string.urlSchemeApp)) && UriInfo(
                    android.net.Uri.parse(value)).uriCode != -1) {
                openExternalUrl(value)
            } else {
                (parentFragment as? Navigator)?.openProfile(value)
            }
        }
    }

    private fun copyToClipboard(copyString: String) {
        // A safe cast, so if the service is not a ClipboardManager the copy is skipped.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

        clipboard?.run {
            // The clip gets no label, only the plain text.
            ClipData.newPlainText(null, copyString).let { clip ->
                this.setPrimaryClip(clip)
            }
        }
    }

    /**
     * Page scripts reach these methods through the "messageHandlers" object; each passes the
     * action to the view model, whose events this fragment observes.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun clickDownloadDataAction(message: String) {
            try {
                analyticsHelper.track(
                    UserInteraction(
                        source = getCurrentScreenFirebaseName(),
                        actionOn = "BtnDownloadData"
                    )
                )
                // The message string from the page is used as the URL to open.
                announcementDetailViewModel.openUrl(message)
            } catch (ex: Exception) {
                // Failures in calls from the web page are ignored.
            }
        }

        @JavascriptInterface
        fun copyToClipboard(copyPassword: String) {
            try {
                // The copy request goes to the view model before tracking, so copyEvents then
                // shows the snackbar and fills the clipboard.
                announcementDetailViewModel.copyText(copyPassword)
                analyticsHelper.track(
                    UserInteraction(
                        source = getCurrentScreenFirebaseName(),
                        actionOn = "BtnCopyPassword"
                    )
                )
            } catch (ex: Exception) {
                // Failures in calls from the web page are ignored.
            }
        }
    }


    companion object Factory {
        /**
         * The bundle key must match the "from_list" key read in onCreate.
         */
        fun newInstance(notificationAnnouncementKeyInfo: NotificationAnnouncementKeyInfo): AnnouncementDetailFragment {
            return AnnouncementDetailFragment().also {
                val bundle = Bundle()
                bundle.putParcelable("from_list", notificationAnnouncementKeyInfo)
                it.arguments = bundle
            }
        }
    }

}
