/*
 * Turns API errors into either a blocking dialog or a snackbar, and also offers a retry snackbar,
 * a locale-tag shortener, weekday names, a confirm dialog and an app-settings Uri.
 * `showApiErrorMessage` and `showApiErrorWithDismiss` share one mapping through
 * `mappingToApiErrorMessage`. In both, dialog style beats toast style, and a toast needs a
 * `rootView`. Dialogs go through `showConfirmDialog` and snackbars through `showSnackbar`, except
 * the dismiss variant, which builds its snackbar inline to attach a dismiss callback.
 * `showReloadableError` hands the 401, forbidden and maintenance codes, and unknown codes, back to
 * `showApiErrorMessage`; for all other errors it shows a try-again snackbar.
 */
package app.deeplink

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.support.ApiErrorMapper
import app.support.AppStarter
import app.toast2.ToastData
import com.fastretailing.renleria.R
import com.google.android.material.snackbar.Snackbar
import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.api.ApiErrorType
import com.dorritor.circle.architecture.data.api.mappingToApiErrorMessage
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.ui.main.MainActivity
import java.util.Calendar
import java.util.Locale
import kotlin.system.exitProcess

/**
 * API 錯誤
 */
fun Context.showApiErrorMessage(
    throwable: Throwable,
    rootView: View? = null,
    anchor: View? = null,
    defaultMessageId: Int? = R.string.shared_dialog_buttonOK
) {
    // Non-API throwables are ignored, so nothing at all is shown for them.
    if (throwable is ApiException) {
        val errorMessage = throwable.mappingToApiErrorMessage(defaultMessageId)
        // A wording resource on the error type takes priority over the mapped message; `getText`
        // keeps any styling until `toString` below.
        val message = errorMessage.errorType.wordingRes?.let {
            getText(it)
        } ?: errorMessage.message

        // Branches are checked in order, so an error that is both dialog and toast style shows
        // only a dialog, and a toast without `rootView` shows nothing.
        when {
            errorMessage.isDialogStyle -> {
                // Stays a no-op for every error type except forbidden and maintenance, so OK just
                // closes the dialog.
                var onAction: () -> Unit = {}
                when (errorMessage.errorType) {
                    // Unauthorized returns before any dialog is built.
                    ApiErrorType.HTTP_UNAUTHORIZED -> return

                    // On OK for forbidden: in `MainActivity`, go back only if the current fragment
                    // is added and has at least one child back-stack entry. Any other top activity
                    // is finished.
                    ApiErrorType.HTTP_FORBIDDEN -> onAction = {
                        val topActivity =
                            (AppStarter.getApplication() as? MainApplication)?.topActivity
                        when (topActivity) {
                            is MainActivity -> {
                                val currentFragment =
                                    topActivity.currentFragment() as? NewBaseFragment
                                if (currentFragment?.isAdded == true && currentFragment.childFragmentManager.backStackEntryCount >= 1) {
                                    topActivity.onBackPressed()
                                }
                            }

                            else -> topActivity?.finish()
                        }
                    }

                    // Maintenance closes every activity in the task, then ends the process with
                    // exit code 0, so nothing after the tap runs.
                    ApiErrorType.MAINTENANCE_MODE -> onAction = {
                        (AppStarter.getApplication() as? MainApplication)?.topActivity?.finishAffinity()
                        exitProcess(0)
                    }

                    else -> Unit
                }
                // The OK text is passed as `negativeButtonRes`, which `showConfirmDialog` puts on
                // the builder's positive button. With no cancel button and no cancelling, this is
                // the only way out.
                showConfirmDialog(
                    title = getString(R.string.shared_dialog_titleError),
                    message = message.toString(),
                    isCancelable = false,
                    hasCancelButton = false,
                    negativeButtonRes = R.string.shared_dialog_buttonOK,
                    action = onAction
                )
            }

            // The snackbar appears above `anchor` when one is given; a null `isPositiveToast`
            // counts as a negative toast.
            errorMessage.isToastStyle && rootView != null -> {
                showSnackbar(
                    view = rootView,
                    anchor = anchor,
                    toastData = ToastData(
                        messageText = message.toString(),
                        actionRes = errorMessage.actionId,
                        hasAction = errorMessage.needAction,
                        isPositive = errorMessage.isPositiveToast ?: false
                    )
                )
            }
        }
    }
}

/**
 * API 錯誤 + onDismissListener
 */
fun Context.showApiErrorWithDismiss(
    throwable: Throwable,
    rootView: View? = null,
    anchor: View? = null,
    defaultMessageId: Int? = R.string.shared_dialog_buttonOK,
    onDismiss: () -> Unit = { }
) {
    // Filtering and the dialog path match `showApiErrorMessage`; only the toast branch differs.
    if (throwable is ApiException) {
        val errorMessage = throwable.mappingToApiErrorMessage(defaultMessageId)
        val message = errorMessage.errorType.wordingRes?.let {
            getText(it)
        } ?: errorMessage.message

        when {
            // `onDismiss` is wired only in the snackbar branch, so the dialog and unauthorized
            // paths never call it.
            errorMessage.isDialogStyle -> {
                var onAction: () -> Unit = {}
                when (errorMessage.errorType) {
                    ApiErrorType.HTTP_UNAUTHORIZED -> return

                    ApiErrorType.HTTP_FORBIDDEN -> onAction = {
                        val topActivity =
                            (AppStarter.getApplication() as? MainApplication)?.topActivity
                        when (topActivity) {
                            is MainActivity -> {
                                val currentFragment =
                                    topActivity.currentFragment() as? NewBaseFragment
                                if (currentFragment?.isAdded == true && currentFragment.childFragmentManager.backStackEntryCount >= 1) {
                                    topActivity.onBackPressed()
                                }
                            }

                            else -> topActivity?.finish()
                        }
                    }

                    ApiErrorType.MAINTENANCE_MODE -> onAction = {
                        (AppStarter.getApplication() as? MainApplication)?.topActivity?.finishAffinity()
                        exitProcess(0)
                    }

                    else -> Unit
                }
                showConfirmDialog(
                    title = getString(R.string.shared_dialog_titleError),
                    message = message.toString(),
                    isCancelable = false,
                    hasCancelButton = false,
                    negativeButtonRes = R.string.shared_dialog_buttonOK,
                    action = onAction
                )
            }

            errorMessage.isToastStyle && rootView != null -> {
                val toastData = ToastData(
                    messageText = message.toString(),
                    actionRes = errorMessage.actionId,
                    hasAction = errorMessage.needAction,
                    isPositive = errorMessage.isPositiveToast ?: false
                )

                // The duration is in milliseconds: 3000 with an action and 2000 without, the same
                // as `showSnackbar`.
                val snackbar = Snackbar.make(
                    rootView,
                    toastData.messageText,
                    if (toastData.hasAction) 3000 else 2000
                )
                    .setAnchorView(anchor)
                    .setActionTextColor(toastData.getIconColor(this))
                    .setBackgroundTint(toastData.getBackgroundColor(this))
                    .setTextColor(toastData.getTextColor(this))

                // `onDismissed` fires for any dismissal (timeout, action tap, swipe or replacement
                // by another snackbar), so `onDismiss` runs once for each snackbar shown.
                snackbar.addCallback(object : Snackbar.Callback() {
                    override fun onDismissed(snackbar: Snackbar, event: Int) {
                        super.onDismissed(snackbar, event)
                        onDismiss()
                    }
                })

                if (toastData.hasAction) {
                    // Tapping the action dismisses the snackbar, which in turn triggers
                    // `onDismiss` through the callback above.
                    snackbar.setAction(toastData.getActionText(this)) {

                    }
                }

                val textView =
                    snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                // Allows up to five lines of message text before it is cut off.
                textView.maxLines = 5
                snackbar.show()
            }
        }
    }
}

/**
 * 單一重試按鈕的顯示
 */
fun Context.showReloadableError(
    throwable: Throwable,
    rootView: View,
    reloadAction: () -> Unit
) {
    // The action label is always try-again, whatever the error.
    val actionTextId = R.string.shared_connectionError_buttonTryAgain
    // Either picks the snackbar text or hands the error off and returns early, in which case no
    // retry snackbar appears.
    val message = when {
        throwable is ApiException && throwable.statusCode != null -> {
            when (throwable.statusCode) {
                // These codes need the dialog handling of `showApiErrorMessage` (401 ends silently
                // there), so no try-again option is offered for them.
                401,
                ApiErrorType.HTTP_FORBIDDEN.httpStatusCode,
                ApiErrorType.MAINTENANCE_MODE.httpStatusCode -> {
                    showApiErrorMessage(throwable, rootView)
                    return
                }

                else -> {
                    // A status with a known type uses that type's wording resource, or
                    // `messageError` if it has none; a status with no known type goes to
                    // `showApiErrorMessage` instead.
                    ApiErrorMapper.findErrorType(throwable.statusCode)?.let {
                        val errorMessage =
                            ApiErrorMapper.findErrorType(throwable.statusCode)?.wordingRes?.let {
                                getString(it)
                            } ?: throwable.messageError
                        errorMessage
                    } ?: run {
                        showApiErrorMessage(throwable, rootView)
                        return
                    }
                }
            }
        }
        else -> getString(R.string.shared_connectionError_message)
    }
    // Always a negative-style toast with an action, so `showSnackbar` gives it 3000 ms and
    // attaches the reload.
    val toastData = ToastData(
        messageText = message,
        actionRes = actionTextId,
        hasAction = true,
        isPositive = false
    )
    // `reloadAction` runs only when the try-again action is tapped.
    showSnackbar(rootView, null, toastData) {
        reloadAction()
    }
}

/**
 * 獲取簡潔的語言代碼
 */
@Suppress("ReplaceSplitPairInstanceWithDestructuring")
fun normalizeLocaleTag(input: String): String {
    // 1. 統一符號與清理空白
    val normalized = input.trim().replace('_', '-')
    // Underscores have already become hyphens, so "en_US" and "en-US" both split into the same two
    // parts.
    val parts = normalized.split('-')

    // With two parts, whichever side is written fully in lower case wins: "en-US" gives "en" and
    // "TW-zh" gives "zh".
    return when (parts.size) {
        2 -> {
            val part0 = parts[0].trim()
            val part1 = parts[1].trim()

            val isPart0Lower = part0.isNotEmpty() && part0 == part0.lowercase()
            val isPart1Lower = part1.isNotEmpty() && part1 == part1.lowercase()

            when {
                isPart0Lower && !isPart1Lower -> part0.lowercase()
                isPart1Lower && !isPart0Lower -> part1.lowercase()
                else -> {
                    val locale = Locale.forLanguageTag(normalized)

                    if (locale.language.isNotEmpty()) {
                        locale.language.lowercase()
                    } else {
                        parts[0].lowercase()
                    }
                }
            }
        }

        else -> {
            val lang = Locale.forLanguageTag(normalized).language.lowercase()
            if (lang.isEmpty()) normalized.lowercase() else lang
        }
    }
}

fun Context.getWeekdayName(weekday: Int): String {
    // `weekday` uses the `Calendar` constants, SUNDAY = 1 through SATURDAY = 7; any value outside
    // them falls back to Sunday's name.
    return when (weekday) {
        Calendar.MONDAY -> resources.getString(R.string.shared_week_monday)
        Calendar.TUESDAY -> resources.getString(R.string.shared_week_tuesday)
        Calendar.WEDNESDAY -> resources.getString(R.string.shared_week_wednesday)
        Calendar.THURSDAY -> resources.getString(R.string.shared_week_thursday)
        Calendar.FRIDAY -> resources.getString(R.string.shared_week_friday)
        Calendar.SATURDAY -> resources.getString(R.string.shared_week_saturday)
        Calendar.SUNDAY -> resources.getString(R.string.shared_week_sunday)
        else -> resources.getString(R.string.shared_week_sunday)
    }
}

/**
 * 顯示 Confirm dialog
 *
 * @param title The title of the dialog
 * @param message The message content
 * @param isCancelable Whether the dialog is cancelable
 * @param hasCancelButton Whether there's a cancel button
 * @param negativeButtonRes Resource ID for negative button text
 * @param positiveButtonRes Resource ID for positive button text
 * @param action Callback for negative button click
 * @param cancelAction Callback for cancel button click
 */
fun Context.showConfirmDialog(
    title: String? = null,
    message: String? = null,
    isCancelable: Boolean = true,
    hasCancelButton: Boolean = true,
    negativeButtonRes: Int = R.string.shared_dialog_buttonYes,
    positiveButtonRes: Int = R.string.shared_dialog_buttonCancel,
    action: () -> Unit = {},
    cancelAction: () -> Unit = {}
) {
    // `MaterialAlertDialogBuilder` applies the app's Material theme to the dialog.
    val builder = MaterialAlertDialogBuilder(this)

    title?.let { builder.setTitle(it) }
    // When false, back presses cannot close the dialog, so only a button tap dismisses it.
    builder.setCancelable(isCancelable)
    message?.let { builder.setMessage(it) }

    // The parameter names are swapped relative to the builder: `positiveButtonRes` labels the
    // builder's negative button and runs `cancelAction`. `negativeButtonRes` labels the positive
    // button and runs `action`.
    if (hasCancelButton) {
        builder.setNegativeButton(positiveButtonRes) { _, _ ->
            cancelAction()
        }
    }

    builder.setPositiveButton(negativeButtonRes) { _, _ ->
        action()
    }

    // `show()` creates the dialog, so its window can be resized only after this call.
    val dialog = builder.show()
    dialog.window?.let { window ->
        window.setGravity(Gravity.CENTER)
        val display = Point()
        window.windowManager.defaultDisplay.getSize(display)
        // Stretches the dialog to the full display width in pixels, for example 1080 on a screen
        // 1080 pixels wide.
        window.attributes.width = display.x
        // Assigning the attributes back is what pushes the new width to the window; changing the
        // field alone does not apply it.
        window.attributes = window.attributes
    }
}

/**
 * 顯示 Snackbar
 */
fun Context.showSnackbar(
    view: View,
    anchor: View? = null,
    toastData: ToastData,
    action: () -> Unit = {}
) {
    // The duration is 3000 ms when an action is shown and 2000 ms otherwise; the colors come from
    // `toastData` resolved against this context.
    val snackbar = Snackbar.make(
        view,
        toastData.messageText,
        if (toastData.hasAction) 3000 else 2000
    )
        .setAnchorView(anchor)
        .setActionTextColor(toastData.getIconColor(this))
        .setBackgroundTint(toastData.getBackgroundColor(this))
        .setTextColor(toastData.getTextColor(this))

    // Without `hasAction` no action is attached, so `action` can never run.
    if (toastData.hasAction) {
        snackbar.setAction(toastData.getActionText(this)) {
            action()
        }
    }

    val textView = snackbar.view
        .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
    // Allows up to five lines of message text before it is cut off.
    textView.maxLines = 5
    snackbar.show()
}

/**
 * Builds a "package:" Uri for this app, for example "package:com.example.app", in the form the
 * app-details settings screen expects.
 */
val Context.appSetting: Uri
    get() {
        return Uri.parse("package:$packageName")
    }
