/*
 * Extension helpers on Context that turn a weekday number into a localized name, build a package
 * Uri and report failures to the user. The API error handlers map an ApiException through
 * mappingToApiErrorMessage and then choose between a blocking error dialog built by
 * showAlertWithAction and a snackbar built by showToastWithAction or an inline variant. For
 * HTTP_FORBIDDEN and MAINTENANCE_MODE, the dialog's OK button runs an action that navigates back,
 * finishes the current activity or ends the process. handleApiExceptionReload adds a retry action
 * and sends every other case back to handleApiException.
 */
package com.dorritor.circle.architecture.extension

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import com.fastretailing.renleria.R
import com.google.android.material.snackbar.Snackbar
import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.api.ApiErrorType
import com.dorritor.circle.architecture.data.api.mappingToApiErrorMessage
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.ui.main.MainActivity
import dialog.AlertDialogBuilder
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.util.Calendar
import kotlin.system.exitProcess
import app.toast2.ToastData
import util.AppHolder
import com.dorritor.circle.architecture.utils.UiUtils

/**
 * 週の曜日
 *
 * @param dayOfWeek 週の曜日
 */
fun Context.getWeekdayName(dayOfWeek: Int): String = when (dayOfWeek) {
    // Only Monday to Saturday are matched, so Calendar.SUNDAY and any out-of-range value such as 0
    // or 8 both return the Sunday string.
    Calendar.MONDAY -> resources.getString(R.string.shared_week_monday)
    Calendar.TUESDAY -> resources.getString(R.string.shared_week_tuesday)
    Calendar.WEDNESDAY -> resources.getString(R.string.shared_week_wednesday)
    Calendar.THURSDAY -> resources.getString(R.string.shared_week_thursday)
    Calendar.FRIDAY -> resources.getString(R.string.shared_week_friday)
    Calendar.SATURDAY -> resources.getString(R.string.shared_week_saturday)
    else -> resources.getString(R.string.shared_week_sunday)
}

/**
 * Builds an opaque "package:" Uri from this context's own package name, for example "package:"
 * followed by the app id.
 */
fun Context.buildPackageUri(): Uri {
    return Uri.parse("package:$packageName")
}

/**
 * Show error from API
 *
 * @param throwable error to show, only [ApiException] is handled
 * @param view View to show a snackbar from. No snackbar is shown if don't pass it
 * @param anchorView View the snackbar is anchored to
 * @param defaultWordingRes wording resource passed to [mappingToApiErrorMessage]
 */
fun Context.handleApiException(
    throwable: Throwable,
    view: View? = null,
    anchorView: View? = null,
    @StringRes defaultWordingRes: Int? = R.string.shared_dialog_buttonOK,
) {
    // Any other Throwable is ignored silently: no dialog, no snackbar.
    if (throwable !is ApiException) return

    val message = throwable.mappingToApiErrorMessage(defaultWordingRes)
    // A wording resource on the error type takes priority over the mapped message text; getText
    // keeps any styling until toString() below flattens it.
    val msg = message.errorType.wordingRes?.let { getText(it) } ?: message.message
    when {
        message.isDialogStyle -> {
            // Stays a no-op unless the error type matches below, so an ordinary error dialog just
            // closes on OK.
            var action: () -> Unit = {}
            when (message.errorType) {
                // DO NOT SHOW ANY DIALOG WHEN SESSION EXPIRED
                ApiErrorType.HTTP_UNAUTHORIZED -> return

                ApiErrorType.HTTP_FORBIDDEN -> {
                    // Runs only when OK is pressed, and it acts on the activity that is current at
                    // that moment, not when the error occurred. If that activity is null, neither
                    // branch of the when matches, so nothing happens.
                    action = {
                        (AppHolder.app as? MainApplication)?.currentActivity.run {
                            when (this) {
                                is MainActivity -> {
                                    (currentFragment as? NewBaseFragment)?.let {
                                        // MainActivity backs out only when its current
                                        // NewBaseFragment is attached and has at least one child
                                        // back-stack entry. Otherwise the tap does nothing, and
                                        // MainActivity is never finished here because its branch
                                        // is checked before the general Activity branch.
                                        if (it.isAdded && it.childFragmentManager.backStackEntryCount >= 1) {
                                            onBackPressed()
                                        }
                                    }
                                }
                                is Activity -> finish()
                            }
                        }
                    }
                }

                ApiErrorType.MAINTENANCE_MODE -> {
                    // finishAffinity closes the task's activities, then exitProcess(0) terminates
                    // the whole process, so nothing after this action runs.
                    action = {
                        (AppHolder.app as? MainApplication)?.currentActivity?.finishAffinity()
                        exitProcess(0)
                    }
                }

                else -> { // Do nothing
                }
            }
            // The dialog cannot be cancelled and has only an OK button, so the user must press OK
            // and the chosen action always runs.
            showAlertWithAction(
                getString(R.string.shared_dialog_titleError),
                msg.toString(),
                false,
                hasNegativeButton = false,
                positiveButtonRes = R.string.shared_dialog_buttonOK,
                action = action,
            )
        }

        message.isToastStyle -> {
            // Toast-style errors need a parent view. Without one, and when the message is neither
            // dialog- nor toast-style, nothing is shown.
            val parent = view ?: return
            showToastWithAction(
                parent,
                anchorView,
                ToastData(
                    msg.toString(),
                    message.actionId,
                    message.needAction,
                    message.isPositiveToast ?: false,
                ),
            )
        }
    }
}

/**
 * Same mapping and dialog flow as handleApiException, but the snackbar is built inline so
 * onDismiss can be attached to it.
 */
fun Context.handleApiExceptionForAdsConsent(
    throwable: Throwable,
    view: View? = null,
    anchorView: View? = null,
    @StringRes defaultWordingRes: Int? = R.string.shared_dialog_buttonOK,
    onDismiss: () -> Unit = {},
) {
    if (throwable !is ApiException) return

    val message = throwable.mappingToApiErrorMessage(defaultWordingRes)
    val msg = message.errorType.wordingRes?.let { getText(it) } ?: message.message
    when {
        message.isDialogStyle -> {
            var action: () -> Unit = {}
            when (message.errorType) {
                // DO NOT SHOW ANY DIALOG WHEN SESSION EXPIRED
                ApiErrorType.HTTP_UNAUTHORIZED -> return

                ApiErrorType.HTTP_FORBIDDEN -> {
                    action = {
                        (AppHolder.app as? MainApplication)?.currentActivity.run {
                            when (this) {
                                is MainActivity -> {
                                    (currentFragment as? NewBaseFragment)?.let {
                                        if (it.isAdded && it.childFragmentManager.backStackEntryCount >= 1) {
                                            onBackPressed()
                                        }
                                    }
                                }
                                is Activity -> finish()
                            }
                        }
                    }
                }

                ApiErrorType.MAINTENANCE_MODE -> {
                    action = {
                        (AppHolder.app as? MainApplication)?.currentActivity?.finishAffinity()
                        exitProcess(0)
                    }
                }

                else -> { // Do nothing
                }
            }
            showAlertWithAction(
                getString(R.string.shared_dialog_titleError),
                msg.toString(),
                false,
                hasNegativeButton = false,
                positiveButtonRes = R.string.shared_dialog_buttonOK,
                action = action,
            )
        }

        message.isToastStyle -> {
            val parent = view ?: return
            val toastData = ToastData(
                msg.toString(),
                message.actionId,
                message.needAction,
                message.isPositiveToast ?: false,
            )
            // The duration argument is in milliseconds: 3 seconds when the snackbar carries an
            // action button, 2 seconds otherwise.
            val snackbar = Snackbar.make(
                parent,
                toastData.message,
                if (toastData.needAction) {
                    3000
                } else {
                    2000
                },
            )
                .setAnchorView(anchorView)
                .h0(toastData.getTextColor(this))
                .k0(toastData.getBackgroundTint(this))
                .g0(toastData.getBackgroundColor(this))
                .addCallback(object : Snackbar.Callback() {
                    // Called once per dismissal whatever the cause (timeout, swipe, action tap or
                    // replacement by another snackbar), so onDismiss also runs after the empty
                    // action button is tapped.
                    override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        onDismiss()
                    }
                })
            if (toastData.needAction) {
                // The click handler is empty, so tapping the button only dismisses the snackbar,
                // and that dismissal then triggers onDismiss.
                snackbar.setAction(toastData.getActionText(this)) { }
            }
            // Lets long mapped messages wrap to five lines instead of being cut short.
            snackbar.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 5
            snackbar.show()
        }
    }
}

/**
 * A non-ApiException, or an ApiException with a null statusCode, skips the let block and ends with
 * the generic connection-error toast and its retry button.
 */
fun Context.handleApiExceptionReload(
    throwable: Throwable,
    rootView: View,
    reloadAction: () -> Unit,
) {
    // Used as the actionId of every retry toast built here, so the action button runs
    // reloadAction.
    val actionRes = R.string.shared_connectionError_buttonTryAgain
    (throwable as? ApiException)?.statusCode?.let { errorStatusCode ->
        val err = if (errorStatusCode == HTTP_UNAUTHORIZED) {
            // DO NOT SHOW ANY DIALOG WHEN SESSION EXPIRED
            handleApiException(throwable, rootView)
            // This return leaves handleApiExceptionReload itself, not just the let block, so the
            // generic toast below is not shown.
            return
        } else if (errorStatusCode == ApiErrorType.HTTP_FORBIDDEN.httpStatusCode) {
            handleApiException(throwable, rootView)
            return
        } else if (errorStatusCode != ApiErrorType.MAINTENANCE_MODE.httpStatusCode &&
            UiUtils.isNeedShowSnackbar(errorStatusCode) != null
        ) {
            // Uses the wording from UiUtils.isNeedShowSnackbar when it has one, otherwise the
            // exception's messageError.
            val s = UiUtils.isNeedShowSnackbar(errorStatusCode)?.wordingRes?.let { getString(it) }
                ?: throwable.messageError
            // Positional arguments mean: message, retry action label, needAction = true (3-second
            // snackbar with a button), isPositiveToast = false.
            ToastData(
                s,
                actionRes,
                true,
                false,
            )
        } else {
            // Maintenance mode, and any status for which UiUtils.isNeedShowSnackbar returns null,
            // fall back to the normal dialog or snackbar handling without a retry option.
            handleApiException(throwable, rootView)
            return
        }

        showToastWithAction(
            rootView,
            null,
            err,
            reloadAction,
        )
        // Needed so a status-specific toast is not followed by the generic connection-error toast
        // below.
        return
    }
    // Handle default error to view
    val errorDefault = getString(R.string.shared_connectionError_message)
    // Same shape as the status-based toast: a 3-second snackbar whose button calls reloadAction.
    val toastError = ToastData(
        errorDefault,
        actionRes,
        true,
        false,
    )

    showToastWithAction(
        rootView,
        null,
        toastError,
        reloadAction,
    )
}

/**
 * Show alert dialog
 *
 * @param title Title of alert if we need to show
 * @param message Message to be shown
 * @param cancelable Dialog can be dismissed by user or not
 * @param hasNegativeButton To show Negative button and run [cancelAction] from [negativeButtonRes]
 * @param positiveButtonRes String resource of [android.app.AlertDialog.BUTTON_POSITIVE]
 * @param negativeButtonRes String resource of [android.app.AlertDialog.BUTTON_NEGATIVE]
 * @param action Action will be triggered when user click on [android.app.AlertDialog.BUTTON_POSITIVE]
 * @param cancelAction Action will be triggered when user click on [android.app.AlertDialog.BUTTON_NEGATIVE]
 */
fun Context.showAlertWithAction(
    title: String? = null,
    message: String? = null,
    cancelable: Boolean = true,
    hasNegativeButton: Boolean = true,
    @StringRes positiveButtonRes: Int = R.string.shared_dialog_buttonYes,
    @StringRes negativeButtonRes: Int = R.string.shared_dialog_buttonCancel,
    action: () -> Unit = {},
    cancelAction: () -> Unit = {},
) {
    val builder = AlertDialogBuilder(this)
    title?.let(builder::setTitle)
    // With cancelable false, back presses and outside touches cannot close the dialog, so only a
    // button can dismiss it.
    builder.setCancelable(cancelable)
    message?.run {
        builder.setMessage(this)
    }
    // When false, no negative button is added and cancelAction can never run.
    if (hasNegativeButton) {
        builder.setNegativeButton(negativeButtonRes) { dialog, which -> cancelAction() }
    }
    builder.setPositiveButton(positiveButtonRes) { _, _ -> action() }
    // The window exists only after show(), so the resizing must follow it. A null window leaves
    // the dialog at its default size.
    builder.show().window?.apply {
        setGravity(Gravity.CENTER)
        val displaySize = Point()
        windowManager.defaultDisplay
            .getSize(displaySize)
        // Stretches the dialog to the full display width in pixels, for example 1080 on a
        // 1080-pixel-wide screen.
        attributes.width = displaySize.x
        // Assigning the modified attributes back calls Window.setAttributes, which is what applies
        // the new width to the already shown window.
        attributes = attributes
    }
}

/**
 * Show snackbar
 *
 * @param view View the snackbar is shown from
 * @param anchorView View the snackbar is anchored to
 * @param toastData Snackbar's data. Contains information like message, color,...
 * @param action Action will be triggered when user click on [Snackbar.setAction] from [toastData]
 */
fun Context.showToastWithAction(
    view: View,
    anchorView: View? = null,
    toastData: ToastData,
    action: () -> Unit = {},
) {
    // The duration is in milliseconds: 3 seconds with an action button, 2 seconds without.
    val snackbar = Snackbar.make(
        view,
        toastData.message,
        if (toastData.needAction) {
            3000
        } else {
            2000
        },
    )
        .setAnchorView(anchorView)
        .h0(toastData.getTextColor(this))
        .k0(toastData.getBackgroundTint(this))
        .g0(toastData.getBackgroundColor(this))
    // Without needAction, no button is added and the action lambda is never called.
    if (toastData.needAction) {
        snackbar.setAction(toastData.getActionText(this)) {
            action()
        }
    }
    // Raises the message's line limit to five so longer error texts stay readable.
    snackbar.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 5
    snackbar.show()
}
