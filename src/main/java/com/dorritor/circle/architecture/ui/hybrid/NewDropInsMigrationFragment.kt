/*
 * Hosts a web page that collects a new ID for an account migration, sends the request and shows
 * its outcome. The page calls JsBridge.receiveIDFromJS, which parses both IDs and asks
 * WebViewViewModel to run the request. The result comes back through dropInsMigrationResult,
 * observed in onViewCreated. Input errors and HTTP 406 and 409 go back to the page through the
 * Runnable tasks, which call window.AppBridge.sendErrorMessage on the UI thread. Success, or a 403
 * or 404 after the user confirms a dialog, clears the parent fragment's child back stack, and
 * success also asks the shared NotificationViewModel to reload.
 */
package com.dorritor.circle.architecture.ui.hybrid

import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.fastretailing.renleria.R
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.util.showAlertDialog
import app.deeplink.showApiErrorMessage as showErrorSnackbar
import app.coupon.domain.DropInsMigrationRequest
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import java.net.HttpURLConnection
import javax.inject.Inject
import logging.Logger
import com.dorritor.circle.architecture.ui.notification.NotificationViewModel
import com.dorritor.circle.architecture.common.ResourceObserver

class NewDropInsMigrationFragment : BaseHybridFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This fragment does not own it; it is shared with the first child fragment of the parent. It
     * stays null when there is no parent fragment, and then onSuccess skips the reload.
     */
    private var migrationViewModel: NotificationViewModel? = null

    companion object Factory {
        /**
         * The values are stored under KEY_WEB_URL and KEY_SHOW_BACK_ICON in the arguments bundle,
         * so they survive fragment recreation. With the defaults the URL is empty and the back
         * icon is shown.
         */
        fun newInstance(
            webUrl: String = "",
            showBackIcon: Boolean = true,
        ) = NewDropInsMigrationFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_WEB_URL", webUrl)
                putBoolean("KEY_SHOW_BACK_ICON", showBackIcon)
            }
        }
    }

    override fun inflateBinding() {
        // Scoping NotificationViewModel to that fragment's viewModelStore returns the instance it
        // already holds, or creates one there, so requestReload in onSuccess acts on the instance
        // that fragment uses.
        parentFragment?.childFragmentManager?.fragments?.get(0)?.let {
            val notificationVM = ViewModelProvider(it.viewModelStore, viewModelFactory)
                .get(NotificationViewModel::class.java)
            migrationViewModel = notificationVM
        }
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(WebViewViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The interface is added before loadWebUrl because injected objects only appear to
        // JavaScript once a page loads.
        getOrCreateWebView()?.addJavascriptInterface(JsBridge(), "AndroidHandler")
        loadWebUrl(webUrl)

        viewModel.dropInsMigrationResult.observe(
            viewLifecycleOwner,
            object : ResourceObserver<Boolean>() {
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    // Every error hides the bottom navigation, which onLoading showed. Only
                    // ApiException gets further handling; any other throwable ends here after the
                    // base handling.
                    hideBottomNavigation()
                    if (throwable is ApiException) {
                        // A null status code leaves no HTTP code to classify, so the generic
                        // snackbar is shown.
                        if (throwable.statusCode == null) {
                            context?.let {
                                it.showErrorSnackbar(
                                    throwable,
                                    binding.root
                                )
                            }
                        } else when (throwable.statusCode) {
                            // These four codes are grouped here and split again below. Any other
                            // code falls to the snackbar branch at the end.
                            406, 409, HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_NOT_FOUND -> {
                                when (throwable.statusCode) {
                                    // 406 and 409 are reported inside the web page rather than
                                    // natively. For example, a 409 sends the already-registered
                                    // text to sendErrorMessage.
                                    406 -> {
                                        val msg = context?.getString(R.string.migrateInsAccount_error_newSystemIdNotValid)
                                        // requireActivity throws when the fragment is detached.
                                        // The empty catch drops the message in that case instead
                                        // of crashing.
                                        try {
                                            requireActivity().runOnUiThread(SendIdNotValidErrorTask(this@NewDropInsMigrationFragment, msg))
                                        } catch (e : Exception) {}
                                    }
                                    409 -> {
                                        val msg = context?.getString(R.string.migrateInsAccount_error_newSystemIdRegistered)
                                        try {
                                            requireActivity().runOnUiThread(SendIdAlreadyRegisteredErrorTask(this@NewDropInsMigrationFragment, msg))
                                        } catch (e : Exception) {}
                                    }
                                    // 403 and 404 end the flow. The dialog can only be closed with
                                    // OK, and OK logs the tap and clears the back stack like
                                    // success does, but without requesting a reload.
                                    HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_NOT_FOUND -> {
                                        context?.let {ctx->
                                            val title =
                                                this@NewDropInsMigrationFragment.getString(R.string.migrateInsAccount_accountErrorDialog_title)
                                            ctx.showAlertDialog(
                                                title = title,
                                                cancelable = false,
                                                showCancelButton = false,
                                                okMessageId = R.string.shared_dialog_buttonOK,
                                                okAction = {
                                                    analyticsHelper.logInteraction(
                                                        UserInteraction(
                                                            source = "Notifications-MigrateInsAccount",
                                                            actionOn = "BtnOK"
                                                        )
                                                    )
                                                    try {
                                                        // A null name with POP_BACK_STACK_INCLUSIVE pops
                                                        // every entry of the parent's child fragment
                                                        // manager. Any failure is only logged.
                                                        parentFragment?.childFragmentManager?.popBackStack(
                                                            null,
                                                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                                                        )
                                                    } catch (e: Exception) {
                                                        Logger.d(e)
                                                    }
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                            else -> {
                                context?.let {
                                    it.showErrorSnackbar(
                                        throwable,
                                        binding.root
                                    )
                                }
                            }
                        }
                    }

                }

                override fun onLoading() {
                    super.onLoading()
                    showBottomNavigation()
                }

                // The Boolean payload is ignored. The shared notification state is reloaded before
                // the back stack is popped.
                override fun onSuccess(data: Boolean) {
                    hideBottomNavigation()
                    migrationViewModel?.requestReload()
                    try {
                        parentFragment?.childFragmentManager?.popBackStack(
                            null,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    } catch (e: Exception) {
                        Logger.d(e)
                    }
                }
            }
        )
    }

    /**
     * The page sees this as AndroidHandler. Its method runs on a WebView background thread, not
     * the main thread, so replies to the page are posted with runOnUiThread.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun receiveIDFromJS(newUserId: String) {
            analyticsHelper.logInteraction(
                UserInteraction(
                    source = currentScreenFirebaseName,
                    actionOn = "BtnConfirm"
                )
            )
            // The current user ID must be a non-null numeric string. A null value throws from !!
            // and non-digits throw from toInt; either way a snackbar is shown and no request is
            // sent. For example, "123" becomes 123, while "abc" stops here.
            val userId = try{
                viewModel.userId!!.toInt()
            } catch (e : Exception) {
                context?.let {
                    it.showErrorSnackbar(
                        ApiException(it.getString(R.string.notification_message_error))
                    )
                }
                return
            }
            // Any exception here is reported to the page as an invalid ID. That includes
            // NumberFormatException when newUserId is not an Int, such as "12a", "", or
            // "99999999999", which exceeds the Int range.
            try {
                viewModel.requestDropInsMigration(DropInsMigrationRequest(userId, newUserId.toInt()))
            } catch (e: Exception) {
                try {
                    requireActivity().runOnUiThread(SendInvalidIdErrorTask(this@NewDropInsMigrationFragment))
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Unlike the two tasks below, this one looks up its message only when it runs. It uses the
     * same not-valid text that a 406 sends.
     */
    private class SendInvalidIdErrorTask(private val fragment: NewDropInsMigrationFragment) :
        Runnable {
        override fun run() {
            val msg = fragment.context?.getString(R.string.migrateInsAccount_error_newSystemIdNotValid)
            fragment.getOrCreateWebView()
                ?.loadUrl("javascript:window.AppBridge.sendErrorMessage('$msg')")
        }
    }

    /**
     * The message is spliced into a single-quoted JavaScript string and delivered by loading a
     * javascript: URL into the web view.
     */
    private class SendIdNotValidErrorTask(
        private val fragment: NewDropInsMigrationFragment,
        private val message: String?
    ) : Runnable {
        override fun run() {
            fragment.getOrCreateWebView()
                ?.loadUrl("javascript:window.AppBridge.sendErrorMessage('$message')")
        }
    }

    private class SendIdAlreadyRegisteredErrorTask(
        private val fragment: NewDropInsMigrationFragment,
        private val message: String?
    ) : Runnable {
        override fun run() {
            fragment.getOrCreateWebView()
                ?.loadUrl("javascript:window.AppBridge.sendErrorMessage('$message')")
        }
    }
}
