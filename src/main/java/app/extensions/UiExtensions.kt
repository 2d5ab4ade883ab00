/*
 * Extension functions on Context, Activity and FragmentActivity that show or hide the soft
 * keyboard, read system bar and screen sizes, set status bar colours, add or replace fragments,
 * schedule an alarm broadcast and show alert dialogs. Most dialogs go through customAlert, which
 * builds a CustomAlertImpl, applies the caller's block and returns it unshown, so each caller ends
 * with show(). The two API error dialogs share one filter that stays silent for status codes 401
 * and 426 and for errors with no text. The update prompt uses MaterialAlertDialogBuilder instead
 * and rebinds its buttons once the dialog is shown.
 */
package app.extensions

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.app.Activity
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.alert.CustomAlertImpl
import app.dialog2.DialogBuilder
import app.dialog2.DimenUtils
import androidx.core.content.res.ResourcesCompat as FontLoader
import com.fastretailing.renleria.R
import com.dorritor.circle.data.source.remote.response.ForceUpdateResponse
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.BaseViewModel
import com.dorritor.circle.util.AlarmReceiver
import ui.common.HighlightTouchListener
import java.util.Calendar

/**
 * The keyboard is requested only when the view accepts focus, and the request runs 100 ms later on
 * the view's own message queue; SHOW_IMPLICIT marks it as not asked for directly by the user.
 */
fun Context.focusAndShowKeyboard(view: View) {
    if (view.requestFocus()) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        view.postDelayed({
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }, 100)
    }
}

/**
 * Makes the same delayed request as focusAndShowKeyboard without asking for focus first, so it
 * relies on the view already having it.
 */
fun Context.showKeyboardDelayed(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    view.postDelayed({
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }, 100)
}

/**
 * Returns the builder without showing it; callers chain show() on the result.
 */
fun Context.customAlert(init: DialogBuilder.() -> Unit): DialogBuilder {
    val dialog = CustomAlertImpl(this)
    dialog.init()
    return dialog
}

/**
 * Plain-function form of customAlert with the context passed explicitly, exported to the JVM under
 * the name customAlertFor.
 */
@JvmName("customAlertFor")
fun customAlert(context: Context, init: DialogBuilder.() -> Unit): DialogBuilder = context.customAlert(init)

/* :: Activity
  --------------------------------------- */

fun Activity.navigateBackForced() {
    // Does nothing for activities that are not BaseActivity; for BaseActivity the back-press
    // handling flag is set before onBackPressed, so that call runs with the flag on.
    if (this is BaseActivity) {
        setHandlingBackPress(true)
        onBackPressed()
    }
}

//region :: Dialog

fun Context.showPermissionSettingsDialog(
    titleMsg: String,
    msg: String,
    onCancelClicked: () -> Unit,
    onSettingClicked: () -> Unit
) {
    customAlert {
        setTitle(titleMsg)
        setMessage(msg)
        setCancelable(false)
        // The cancel label sits on the positive button and the settings label on the item action;
        // with setCancelable(false) these two callbacks are the only way out of the dialog.
        setPositiveButton(getString(R.string.shared_dialog_buttonCancel)) {
            onCancelClicked()
        }
        setItemAction(getString(R.string.editProfile_dialogCameraPermission_buttonSettings)) {
            onSettingClicked()
        }
    }.show()
}
//endregion

//region :: FragmentManager: FragmentActivity

fun FragmentActivity.findFragmentById(id: Int): Fragment? {
    return this.supportFragmentManager.findFragmentById(id)
}
//endregion

//region :: Typeface

val Context.boldTypeface: Typeface get() = FontLoader.getFont(this, R.font.karla_bold)!!

/**
 * Uses the platform status_bar_height dimension when its identifier resolves (getIdentifier
 * returns 0 when it does not). Otherwise an integer resource is treated as dp, scaled by display
 * density and rounded up: 25 at density 1.5 is 37.5, giving 38 px.
 */
fun Context.getStatusBarHeight(): Int {
    var result = 0
    val resourceId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
    if (resourceId > 0) {
        val pixelsFromResources = DimenUtils.getDimenPixelSize(this, resourceId)
        result = pixelsFromResources
    } else {
        // Uses the usual value set in the resources if can't relate the resourceId for getting the pixelsFromResources
        val defaultStatusBarHeight = this.resources.getInteger(R.integer.defaultStatusBarLowerAndroidM)
        val densityScale = this.resources.displayMetrics.density
        result = Math.ceil(defaultStatusBarHeight.toDouble() * densityScale).toInt()
    }
    return result
}

/**
 * Returns 0 when the platform defines no navigation_bar_height; otherwise it returns the resource
 * size whether or not a bar is on screen, which is why fullScreenHeight checks hasNavigationBar
 * first.
 */
fun Context.getNavigationBarHeight(): Int {
    val resourceId = this.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        this.resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
}

/**
 * Height comes from getMetrics on the default display, which can leave out system decorations such
 * as a navigation bar; if no WindowManager is available, the fresh metrics stay at 0 and so does
 * the result.
 */
val Context.screenHeight: Int
    get() {
        val measurement = DisplayMetrics()
        val wm = getSystemService(android.content.Context.WINDOW_SERVICE) as? WindowManager
        wm?.defaultDisplay?.getMetrics(measurement)
        return measurement.heightPixels
    }

/**
 * Bottom edge of the part of the window not covered by system UI; it moves up when the soft
 * keyboard overlaps the window.
 */
val Activity.visibleFrameBottom: Int get() = Rect().apply { window.decorView.getWindowVisibleDisplayFrame(this) }.bottom

/**
 * A null activity returns at once. Translucent status is cleared so statusBarColor takes effect,
 * then the bar is painted black, and setting systemUiVisibility to 0 drops the light-status-bar
 * flag so icons are drawn light; it also clears every other visibility flag on the decor view.
 */
fun Activity?.setStatusBarDark() {
    if (this == null) return

    with(this.window) {
        this.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        this.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        this.statusBarColor = this@setStatusBarDark.resources.getColor(R.color.black, null)
        this.decorView.systemUiVisibility = 0
    }
}

/**
 * Mirror of setStatusBarDark: a white bar with SYSTEM_UI_FLAG_LIGHT_STATUS_BAR so icons are drawn
 * dark; assigning the whole value replaces any other visibility flags.
 */
fun Activity?.setStatusBarLight() {
    if (this == null) return

    with(this.window) {
        this.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        this.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        this.statusBarColor = this@setStatusBarLight.resources.getColor(R.color.white, null)
        this.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

/**
 * For the one login button id, the view and a callback go to HighlightTouchListener and nothing
 * else is attached. Any other non-null view gets a touch listener that hides the keyboard and
 * calls onTouchKeyBoard on every touch event, moves included. A null view gets nothing.
 */
fun Activity.attachKeyboardDismissListener(view: View?, onTouchKeyBoard: () -> Unit) {
    if (view != null && view.id == R.id.loginFragmentLoginTiwtterButton) {
        HighlightTouchListener(view) {
            hideSoftInputFromView(view)
            onTouchKeyBoard()
        }
        return
    }
    view?.setOnTouchListener { _, _ ->
        hideSoftInputFromView(view)
        onTouchKeyBoard()
        // Returning false leaves the event unconsumed, so the view's own press and click handling
        // still runs.
        false
    }
}

/**
 * currentMargin is a dimension resource id, not pixels; the result is its pixel size minus that of
 * changeForTopMargin, and it is negative when the latter is larger.
 */
fun Context.topMarginOffset(currentMargin: Int): Int {
    return DimenUtils.getDimenPixelSize(this, currentMargin) - DimenUtils.getDimenPixelSize(this, R.dimen.changeForTopMargin)
}

fun Context.hideKeyboard(activity: Activity) {
    // Falls back to a new, unattached View when nothing has focus; that view's window token is
    // null.
    var view: View? = activity.currentFocus
    if (view == null) {
        view = View(activity)
    }
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * A null view passes a null token on to the input method manager.
 */
fun Context.hideSoftInputFromView(view: View?) {
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(view?.windowToken, 0)
}

/**
 * Uses the deprecated inKeyguardRestrictedInputMode and reports false when the keyguard service is
 * unavailable.
 */
@Suppress("DEPRECATION")
fun Context.isKeyguardLocked(): Boolean {
    val km = getSystemService(Context.KEYGUARD_SERVICE) as? android.app.KeyguardManager
    return km?.inKeyguardRestrictedInputMode() ?: false
}

/**
 * Returns true if the screen is off.
 */
@Suppress("DEPRECATION")
fun Context.isScreenOff(): Boolean {
    // Only the first entry of the display list decides the answer; with neither service present,
    // the screen is reported as on.
    val dm = getSystemService(Context.DISPLAY_SERVICE) as? android.hardware.display.DisplayManager
    val displays = dm?.displays
    if (displays != null && displays.isNotEmpty()) {
        return displays[0].state == android.view.Display.STATE_OFF
    }
    // Falls back to the power manager when no display is available
    val pm = getSystemService(Context.POWER_SERVICE) as? android.os.PowerManager
    return if (pm != null) !pm.isScreenOn else false
}

/**
 * Reports background unless some process at IMPORTANCE_FOREGROUND lists this package in its
 * pkgList; when the process list is null it reports false, so an unknown state counts as
 * foreground.
 */
fun Context.isAppInBackground(): Boolean {
    val am = getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
    val processInfos = am?.runningAppProcesses ?: return false
    var isInBackground = true
    processInfos.filter {
        it.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }
        .flatMap { it.pkgList.toList() }
        .filter { it == this.packageName }
        .forEach { isInBackground = false }
    return isInBackground
}

//endregion

//region :: Design: android.content.Context

val Context.screenWidth: Int
    get() {
        // getRealSize includes system decorations, unlike the getMetrics call in screenHeight; the
        // cast is a hard cast, so a missing WindowManager throws instead of yielding 0.
        val windowManager = getSystemService(android.content.Context.WINDOW_SERVICE) as android.view.WindowManager
        val size = android.graphics.Point()
        windowManager.defaultDisplay.getRealSize(size)
        return size.x
    }
//endregion

fun Context.hasNavigationBar(): Boolean {
    // Reads the platform's config_showNavigationBar flag; the result is false when that resource
    // is not found.
    val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
    return id > 0 && resources.getBoolean(id)
}

/**
 * Adds the navigation bar height onto screenHeight when a bar is configured, for example 1794 +
 * 126 = 1920 px.
 */
fun Context.fullScreenHeight(): Int {
    if (hasNavigationBar()) {
        return screenHeight + getNavigationBarHeight()
    } else {
        return screenHeight
    }
}

/**
 * Opens the url in a browser, prefixing it with https:// when it has no http scheme.
 */
fun Context.openUrlInBrowser(url: String?) {
    if (url == null || url.isEmpty()) return
    val urlStr = when {
        url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true) -> {
            url
        }
        else -> "https://$url"
    }
    val action = android.content.Intent(android.content.Intent.ACTION_VIEW)
    action.addCategory(android.content.Intent.CATEGORY_BROWSABLE)
    // The MIME type comes from a string resource; when no app can handle the intent,
    // ActivityNotFoundException is swallowed and nothing happens.
    action.setDataAndType(android.net.Uri.parse(urlStr), getString(R.string.browserType))
    try {
        startActivity(action)
    } catch (ignored: android.content.ActivityNotFoundException) {
    }
}

/**
 * Removes all web cookies, restoring the site's cookie afterwards when [keepSiteCookie] is true.
 */
fun Context.clearWebCookies(keepSiteCookie: Boolean = true) {
    // The site's cookie string is read before everything is removed, then split on semicolons, and
    // each trimmed name=value pair is set again for the same base URL. Any exception is swallowed,
    // leaving cookies in whatever state was reached.
    try {
        val baseUrl = "https://www.shop.example/"
        android.webkit.CookieSyncManager.createInstance(this)
        val cookie = android.webkit.CookieManager.getInstance().getCookie(baseUrl)
        android.webkit.CookieManager.getInstance().removeAllCookies(null)
        if (keepSiteCookie && cookie != null) {
            cookie.split(";").forEach {
                android.webkit.CookieManager.getInstance().setCookie(baseUrl, it.trim())
            }
        }
    } catch (ignore: Exception) {
    }
}

/**
 * The fragment's class simple name is its tag, so nothing is done while a fragment of the same
 * class is registered. The current fragment gets onMoveToNextScreen before the transaction. The
 * caller's block runs before replace, so settings such as animations apply to it, and
 * executePendingTransactions completes the change before returning.
 */
fun androidx.fragment.app.FragmentActivity.replaceFragment(containerResId: Int, fragment: com.dorritor.circle.ui.base.BaseFragment, t: androidx.fragment.app.FragmentTransaction.() -> Unit = {}, backStackTag: String? = null) {
    val fragmentClass = fragment::class.java
    if (this.supportFragmentManager.findFragmentByTag(fragmentClass.simpleName) == null) {
        val oldFragment = findFragmentById(containerResId)
        (oldFragment as? com.dorritor.circle.ui.base.BaseFragment)?.onMoveToNextScreen()
        val transaction = this.supportFragmentManager.beginTransaction()
        transaction.t()
        transaction.replace(containerResId, fragment, fragmentClass.simpleName)
        if (backStackTag != null) {
            transaction.addToBackStack(backStackTag)
        }
        transaction.commit()
        this.supportFragmentManager.executePendingTransactions()
    }
}

/**
 * Uses the same tag guard as replaceFragment but adds instead of replacing and uses the class
 * simple name as the back-stack name. It commits without executing pending transactions, so the
 * tag becomes findable only once the transaction runs.
 */
fun androidx.fragment.app.FragmentActivity.addFragmentOnce(containerResId: Int, fragment: androidx.fragment.app.Fragment, t: androidx.fragment.app.FragmentTransaction.() -> Unit = {}, addToBackStack: Boolean = false) {
    val fragmentClass = fragment::class.java
    if (this.supportFragmentManager.findFragmentByTag(fragmentClass.simpleName) == null) {
        val transaction = this.supportFragmentManager.beginTransaction()
        transaction.t()
        transaction.add(containerResId, fragment, fragmentClass.simpleName)
        if (addToBackStack) {
            transaction.addToBackStack(fragmentClass.simpleName)
        }
        transaction.commit()
    }
}

fun androidx.fragment.app.FragmentActivity.popAllFragments() {
    // Pops the top back-stack entry synchronously; on an empty back stack it returns false, which
    // is ignored here.
    supportFragmentManager.popBackStackImmediate()
}

/**
 * Schedules the broadcast handled by [AlarmReceiver] for one day from now, replacing any earlier one.
 */
fun Context.scheduleDailyAlarm() {
    // Request code 0 and an explicit intent to AlarmReceiver yield a matching PendingIntent on
    // each call, so cancel removes the earlier alarm before the new one is set.
    val manager = getSystemService(Context.ALARM_SERVICE) as? AlarmManager
    val alarmIntent = PendingIntent.getBroadcast(
        this,
        0,
        Intent(this, AlarmReceiver::class.java),
        PendingIntent.FLAG_IMMUTABLE
    )
    // The trigger time is now plus one day, with seconds zeroed and milliseconds kept: a call at
    // 10:15:42.300 first fires around 10:15:00.300 the next day. RTC_WAKEUP can wake the device.
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DAY_OF_MONTH, 1)
    calendar.set(Calendar.SECOND, 0)
    manager?.cancel(alarmIntent)
    manager?.setInexactRepeating(
        AlarmManager.RTC_WAKEUP,
        calendar.timeInMillis,
        0L,
        alarmIntent
    )
}

fun Context.showErrorDialog(
    throwable: Throwable,
    titleId: Int = R.string.shared_dialog_titleError,
    onYesClicked: () -> Unit = {}
) {
    // Because && binds tighter than ||, an ApiException is dropped silently when its status is 401
    // or 426, or when both message and messageError are empty.
    if (throwable is com.dorritor.circle.data.source.remote.network.ApiException) {
        if (throwable.statusCode == 401 || throwable.statusCode == 426 || TextUtils.isEmpty(
                throwable.message
            ) && TextUtils.isEmpty(throwable.messageError)
        )
            return
    }
    customAlert {
        setTitle(getString(titleId))
        setCancelable(false)
        if (throwable is com.dorritor.circle.data.source.remote.network.ApiException) {
            // Statuses 408 and 700 map to fixed timeout and network strings; any other status
            // shows messageError, so a 500 with messageError "Out of stock" shows that text. Other
            // throwables show their message, or an empty string when it is null.
            val message = when (throwable.statusCode) {
                408 -> getString(R.string.shared_apiError_timeout)
                700 -> getString(R.string.shared_apiError_network)
                else -> throwable.messageError
            }
            setMessage(message)
        } else {
            setMessage(throwable.message ?: "")
        }
        setNegativeButton(R.string.shared_dialog_buttonOK) {
            onYesClicked()
        }
    }.show()
}

fun Context.showErrorAlertIfActive(
    throwable: Throwable,
    onYesClicked: () -> Unit = {},
    showAlertCallback: () -> Unit = {}
) {
    // Non-Activity contexts always pass this check; an Activity that is finishing gets no dialog
    // and no callback.
    if ((this as? Activity)?.isFinishing != true) {
        if (throwable is com.dorritor.circle.data.source.remote.network.ApiException) {
            if (throwable.statusCode == 401 || throwable.statusCode == 426 || TextUtils.isEmpty(
                    throwable.message
                ) && TextUtils.isEmpty(throwable.messageError)
            )
                return
        }
        // Runs only when a dialog is about to be shown, after the same silent-status filter as
        // showErrorDialog.
        showAlertCallback()
        customAlert {
            setTitle(getString(R.string.shared_dialog_titleError))
            setCancelable(false)
            if (throwable is com.dorritor.circle.data.source.remote.network.ApiException) {
                val message = when (throwable.statusCode) {
                    408 -> getString(R.string.shared_apiError_timeout)
                    700 -> getString(R.string.shared_apiError_network)
                    else -> throwable.messageError
                }
                setMessage(message)
            } else {
                setMessage(throwable.message ?: "")
            }
            setNegativeButton(R.string.shared_dialog_buttonOK) {
                onYesClicked()
            }
        }.show()
    }
}

fun Context.showSessionExpiredDialog(
    apiException: com.dorritor.circle.data.source.remote.network.ApiException,
    onYesClicked: () -> Unit
) {
    // Unlike the other error dialogs it has no title, and its OK button invokes onYesClicked.
    customAlert {
        setCancelable(false)
        setMessage(resources.getString(R.string.shared_apiError_sessionExpired))
        setNegativeButton(R.string.shared_dialog_buttonOK) {
            onYesClicked()
        }
    }.show()
}

/**
 * Shows the given text under the error title and runs onOKClicked when OK is pressed.
 */
fun Context.showMessageDialog(mess: String, onOKClicked: () -> Unit) {
    customAlert {
        setTitle(getString(R.string.shared_dialog_titleError))
        setMessage(mess)
        setCancelable(false)
        setNegativeButton(R.string.shared_dialog_buttonOK) {
            onOKClicked()
        }
    }.show()
}

fun Context.showForceUpdateDialog(
    forceUpdateResponse: ForceUpdateResponse,
    onNotNowClicked: () -> Unit,
    onUpdateClicked: () -> Unit
) {

    // Buttons get null listeners on the builder and are rebound in the show listener, so clicks no
    // longer dismiss the dialog on their own; each handler here runs its callback and then
    // dismisses explicitly. The description's replace turns each pair of spaces into one in a
    // single pass, so three spaces become two.
    fun showSkipUpdateDialog(title: Spanned, description: String) =
        MaterialAlertDialogBuilder(this@showForceUpdateDialog)
            .setTitle(title)
            .setMessage(description.replace("  ", " "))
            .setCancelable(false)
            .setPositiveButton(
                getString(R.string.shared_dialog_buttonUpdate), null
            )
            .setNegativeButton(
                getString(R.string.shared_dialog_buttonSkip), null
            )
            .create()
            .apply {
                setOnShowListener {
                    val updateButton = getButton(DialogInterface.BUTTON_POSITIVE)
                    val skipButton = getButton(DialogInterface.BUTTON_NEGATIVE)

                    updateButton.setOnClickListener {
                        onUpdateClicked()
                        this@apply.dismiss()
                    }

                    skipButton.setOnClickListener {
                        onNotNowClicked()
                        this@apply.dismiss()
                    }
                }
                show()
            }

    // The only button is update, and its handler never dismisses, so with setCancelable(false) the
    // dialog stays on screen after onUpdateClicked runs.
    fun showMandatoryUpdateDialog(title: Spanned, description: String) {
        MaterialAlertDialogBuilder(this@showForceUpdateDialog)
            .setTitle(title)
            .setMessage(description.replace("  ", " "))
            .setCancelable(false)
            .setPositiveButton(
                getString(R.string.shared_dialog_buttonUpdate), null
            ).create().apply {
                setOnShowListener {
                    val updateButton = getButton(DialogInterface.BUTTON_POSITIVE)
                    updateButton.setOnClickListener {
                        onUpdateClicked()
                    }
                }
                show()
            }
    }

    val status = forceUpdateResponse.status
    // A status equal to LATEST's value shows no dialog at all.
    if (status == BaseViewModel.ItemStatus.LATEST.status) return

    // Flag 0 is FROM_HTML_MODE_LEGACY; the b tag makes the title bold.
    val upd =
        Html.fromHtml("<b>${getString(R.string.shared_dialog_titleNewVersionAvailable)}</b>", 0)
    val latestVersion = forceUpdateResponse.latestVersion
    val description: String = when (status) {
        BaseViewModel.ItemStatus.OUTDATED.status -> getString(
            R.string.shared_dialog_messageForceUpdate,
            latestVersion
        )
        else -> getString(R.string.shared_dialog_messageNewVersionAvailable, latestVersion)
    }

    // OUTDATED gets the mandatory dialog with the force-update message; every other status that is
    // not latest gets the skippable one. Both formats latestVersion into the text.
    if (status == BaseViewModel.ItemStatus.OUTDATED.status) {
        showMandatoryUpdateDialog(upd, description)
    } else {
        showSkipUpdateDialog(upd, description)
    }
}
