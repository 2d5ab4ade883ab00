/*
 * Extension helpers for hosting activities: fragment transactions, error, update and permission
 * dialogs, keyboard and status-bar control, screen measurements, cookie cleanup, a daily alarm,
 * and device or app state checks. The dialog helpers all build through createCustomAlert, except
 * the update dialog, which builds its own Material dialog. The error helpers filter some
 * ApiException status codes before any dialog is built. The measurement helpers build on each
 * other: full height is screen height plus navigation bar height when hasNavigationBar holds.
 */
package com.dorritor.circle.extension

import android.app.Activity
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.PowerManager
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.widget.Button
import androidx.annotation.IdRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.fastretailing.renleria.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.response.ForceUpdateResponse
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.BaseViewModel
import com.dorritor.circle.util.AlarmReceiver
import com.dorritor.circle.util.EnableHighLightView
import java.util.Calendar
import com.dorritor.circle.ui.base.alert.CircleAndroidAlertBuilder
import androidx.fragment.app.FragmentManager
import org.jetbrains.anko.AlertBuilder
import app.extensions.dpToPx
import kotlin.math.ceil

fun FragmentActivity.addFragment(
    @IdRes containerViewId: Int,
    fragment: BaseFragment,
    t: FragmentTransaction.() -> Unit = {},
    tag: String? = null
) {
    // The fragment's simple class name is its tag, so a second fragment of the same class is
    // ignored while one is already attached.
    if (supportFragmentManager.findFragmentByTag(fragment::class.java.simpleName) == null) {
        // The fragment being covered is told through onMoveToNextScreen before the new one is
        // added, and only if it is a BaseFragment.
        val currentFragment = findFragmentById(containerViewId) as? BaseFragment
        currentFragment?.onMoveToNextScreen()
        val transaction = supportFragmentManager.beginTransaction()
        // The caller's block runs before add, so settings such as animations apply to this
        // transaction.
        transaction.t()
        transaction.add(containerViewId, fragment, fragment::class.java.simpleName).apply {
            // A back stack entry is made only when a tag is given, so with no tag, back does not
            // remove this fragment.
            if(tag != null) addToBackStack(tag)
        }
        transaction.commit()
        // Pending transactions run right away, so the fragment is attached when this returns.
        supportFragmentManager.executePendingTransactions()
    }
}

fun FragmentActivity.clearFragmentBackStack() {
    // A null name with the inclusive flag pops every entry on the back stack.
    supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
}

fun Context.openBrowserUrl(url: String?) {
    url?.let {
        if (url.isEmpty()) return@let
        var web = url
        // A value with no http prefix gets the https scheme prepended before it is parsed.
        if (!web.startsWith("http") && !web.startsWith("https")) {
            web = "https://$web"
        }
        val intent = Intent(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            setDataAndType(Uri.parse(web), getString(R.string.browserType))
        }
        try {
            // If no app can handle the intent, the exception is swallowed and nothing opens.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}

/**
 * Removes all web cookies except the shop site's cookie, which is restored afterwards.
 */
fun Context.clearWebCookies() {
    try {
        CookieSyncManager.createInstance(this)
        // The shop cookie is read before the wipe so it can be written back afterwards.
        val cookie = CookieManager.getInstance().getCookie("https://www.shop.example/")
        CookieManager.getInstance().removeAllCookies(null)
        if (cookie != null) {
            // getCookie returns pairs joined by semicolons; each is trimmed and set on its own.
            cookie.split(";").forEach {
                CookieManager.getInstance().setCookie("https://www.shop.example/", it.trim())
            }
        }
    } catch (e: Exception) {
    }
}

fun FragmentActivity.replaceFragment(
    @IdRes containerViewId: Int,
    fragment: Fragment,
    t: FragmentTransaction.() -> Unit = {},
    addToBackStack: Boolean = false
) {
    // As in addFragment, the class simple name is the tag and blocks duplicates; unlike
    // addFragment, the commit is not executed at once.
    if (supportFragmentManager.findFragmentByTag(fragment::class.java.simpleName) == null) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.t()
        transaction.replace(containerViewId, fragment, fragment::class.java.simpleName)
        if (addToBackStack) transaction.addToBackStack(fragment::class.java.simpleName)
        transaction.commit()
    }
}

fun Context.isDeviceLocked(): Boolean {
    val keyguardManager: KeyguardManager? =
        this.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
    // Reports not locked when the keyguard service is unavailable.
    return keyguardManager?.inKeyguardRestrictedInputMode() ?: false
}

fun Context.scheduleDailyAlarm() {
    val alarmMgr: AlarmManager? = this.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
    // Request code 0 and the same receiver intent always give a matching PendingIntent, so the
    // cancel below removes any earlier schedule and repeat calls do not stack alarms.
    val alarmIntent: PendingIntent = PendingIntent.getBroadcast(this, 0,
        Intent(this, AlarmReceiver::class.java),
        PendingIntent.FLAG_IMMUTABLE)

    val calendar: Calendar = Calendar.getInstance().apply {
        // The first trigger is this moment one day later with seconds zeroed; called at 09:15:42,
        // it first fires near 09:15:00 the next day.
        add(Calendar.DATE, 1)
        set(Calendar.SECOND, 0)
    }
    alarmMgr?.cancel(alarmIntent)
    // The repeat interval passed here is one day.
    alarmMgr?.setInexactRepeating(AlarmManager.RTC_WAKEUP,
        calendar.timeInMillis,
        AlarmManager.INTERVAL_DAY,
        alarmIntent)
}

/**
 * Shows error alert.
 */
fun Context.showAlertError(
    throwable: Throwable,
    alertTitleResource: Int = R.string.shared_dialog_titleError,
    onYesClicked: () -> Unit = {},
) {
    if (throwable is ApiException) {
        // Status codes 401 and 426 show no dialog at all.
        if (throwable.statusCode == 401) return
        if (throwable.statusCode == 426) return
        else if (TextUtils.isEmpty(throwable.message) && (TextUtils.isEmpty(throwable.messageError))) return
    }

    createCustomAlert {
        val alertTitle = getString(alertTitleResource)
        title = alertTitle
        isCancelable = false

        if (throwable is ApiException) {
            when (throwable.statusCode) {
                // Code 700 and 408 get fixed network and timeout texts; other codes use
                // messageError, and if that is null no message is set.
                700 -> message = getString(R.string.shared_apiError_network)
                408 -> message = getString(R.string.shared_apiError_timeout)
                else -> (throwable as? ApiException)?.messageError?.let { message = it }
            }
        } else {
            // For a non-API error the throwable's own message is shown, or nothing when it is
            // null.
            message = throwable.message.orEmpty()
        }
        // The dialog cannot be cancelled, so OK is the only way out and onYesClicked always runs
        // when it closes.
        positiveButton(R.string.shared_dialog_buttonOK) { onYesClicked() }
    }.show()
}

fun Context.showAlertErrorWithShowAlertCallBack(
    throwable: Throwable,
    onYesClicked: () -> Unit = {},
    showAlertCallback: () -> Unit = {}
) {
    // A finishing activity gets no dialog and its callback is not invoked.
    if ((this as? Activity)?.isFinishing == true) return
    if (throwable is ApiException) {
        if (throwable.statusCode == 401) return
        if (throwable.statusCode == 426) return
        else if (TextUtils.isEmpty(throwable.message) && (TextUtils.isEmpty(throwable.messageError))) return
    }
    // The callback runs only after the filters pass, just before the dialog is built and shown.
    showAlertCallback.invoke()
    createCustomAlert {
        title = getString(R.string.shared_dialog_titleError)
        isCancelable = false

        if (throwable is ApiException) {
            when (throwable.statusCode) {
                700 -> message = getString(R.string.shared_apiError_network)
                408 -> message = getString(R.string.shared_apiError_timeout)
                else -> (throwable as? ApiException)?.messageError?.let { message = it }
            }
        } else {
            message = throwable.message.orEmpty()
        }
        positiveButton(R.string.shared_dialog_buttonOK) { onYesClicked() }
    }.show()
}

fun Context.showAlertUnAuthorized(
    apiException: ApiException,
    onYesClicked: () -> Unit
) {
    // No title is set; the message is always the fixed session-expired text, whatever the
    // exception holds.
    createCustomAlert {
        isCancelable = false
        val message = this@showAlertUnAuthorized.resources.getString(R.string.shared_apiError_sessionExpired)
        this.message = message
        positiveButton(R.string.shared_dialog_buttonOK) { onYesClicked() }
    }.show()
}

/**
 * ForceUpdate Dialog Handler
 */
fun Context.showForceUpdateDialog(
    forceUpdateResponse: ForceUpdateResponse,
    onNotNowClicked: () -> Unit,
    onUpdateClicked: () -> Unit,
) {
    // A status equal to LATEST shows nothing; OUTDATED gives the forced dialog, and any other
    // status gives the optional one.
    if (!TextUtils.equals(forceUpdateResponse.status,
            BaseViewModel.ItemStatus.LATEST.status)) {
        val title: Spanned = Html.fromHtml("<b>" + getString(
            R.string.shared_dialog_titleNewVersionAvailable) + "</b>",
            HtmlCompat.FROM_HTML_MODE_LEGACY)
        // The latest version number is inserted into the message texts below.
        val message = forceUpdateResponse.latestVersion

        if (TextUtils.equals(forceUpdateResponse.status,
                BaseViewModel.ItemStatus.OUTDATED.status)
        ) {
            val alert = MaterialAlertDialogBuilder(this@showForceUpdateDialog).setTitle(title)
                .setMessage(getString(R.string.shared_dialog_messageForceUpdate,
                    message).replace("  ",
                    " "))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.shared_dialog_buttonUpdate), null)
                .create()
            // The button's own click listener replaces the dialog's handler, so tapping Update
            // calls onUpdateClicked without dismissing; the non-cancelable dialog stays up.
            alert.setOnShowListener {di: DialogInterface ->
                val positiveButton: Button = alert.getButton(DialogInterface.BUTTON_POSITIVE)
                positiveButton.setOnClickListener(View.OnClickListener {
                    onUpdateClicked.invoke()
                })
            }
            alert.show()
        } else {
            val alert = MaterialAlertDialogBuilder(this@showForceUpdateDialog).setTitle(title)
                .setMessage(getString(R.string.shared_dialog_messageNewVersionAvailable,
                    message).replace("  ",
                    " "))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.shared_dialog_buttonUpdate), null)
                .setNegativeButton(getString(R.string.shared_dialog_buttonSkip), null)
                .create()
            alert.setOnShowListener {di: DialogInterface ->
                val positiveButton: Button = alert.getButton(DialogInterface.BUTTON_POSITIVE)
                val negativeButton: Button = alert.getButton(DialogInterface.BUTTON_NEGATIVE)
                positiveButton.setOnClickListener(View.OnClickListener {
                    onUpdateClicked.invoke()
                    // In the optional dialog both buttons dismiss explicitly after their callback,
                    // since the replaced listeners no longer do it.
                    alert.dismiss()
                })
                negativeButton.setOnClickListener(View.OnClickListener {
                    onNotNowClicked.invoke()
                    alert.dismiss()
                })
            }
            alert.show()
        }
    }
}

fun setStatusBarBlack(activity: Activity?){
    activity?.let{it ->
        val window = it.window
        // Translucent mode is cleared and bar-background drawing enabled so the status bar color
        // below takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = it.resources.getColor(R.color.black,null)
        // Clearing every visibility flag leaves light status icons on the black bar.
        window.decorView.systemUiVisibility = 0
    }
}

fun Context.showErrorAlertWithCustomMessage(mess: String, onOKClicked: () -> Unit) {
    createCustomAlert {
        title = getString(R.string.shared_dialog_titleError)
        message = mess
        isCancelable = false
        positiveButton(R.string.shared_dialog_buttonOK) { onOKClicked() }
    }.show()
}

fun Context.requestFocusAndShowKeyboard(view: View) {
    if (view.requestFocus()) {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // The keyboard is asked for after 100 ms and only when focus was granted, giving the view
        // time to take focus.
        view.postDelayed({ imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) },
            100L)
    }
}

fun Context.showKeyboardDelayed(view: View) {
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // Unlike requestFocusAndShowKeyboard, focus is not requested here; the view must already hold
    // it.
    view.postDelayed({ imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) },
        100L)
}

fun Context.showSettingPermissionAlert(
    titleMsg: String,
    msg: String,
    onCancelClicked: () -> Unit,
    onSettingClicked: () -> Unit
) {
    createCustomAlert {
        title = titleMsg
        message = msg
        isCancelable = false
        negativeButton(getString(R.string.shared_dialog_buttonCancel)) { onCancelClicked() }
        positiveButton(
            getString(R.string.editProfile_dialogCameraPermission_buttonSettings)
        ) { onSettingClicked() }
    }.show()
}

fun setStatusBarWhite(activity: Activity?){
    activity?.let{it ->
        val window = it.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = it.resources.getColor(R.color.white,null)
        // The light status bar flag gives dark icons on the white bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

fun Activity.setupTouchHideKeyboard(view: View?, onTouchKeyBoard: () -> Unit) {
    if (view != null) {
        // The view with this login button id is wrapped in EnableHighLightView; every other view
        // gets a plain touch listener.
        if (view.id == R.id.loginFragmentLoginTiwtterButton)
            EnableHighLightView(view) {
                hideSoftKeyboard(view)
                onTouchKeyBoard.invoke()
            }
        else {
            view.setOnTouchListener { _, _ ->
                hideSoftKeyboard(view)
                onTouchKeyBoard.invoke()
                // Returning false leaves the touch unconsumed, so the view still handles it after
                // the keyboard is hidden.
                false
            }
        }
    }
}

fun FragmentActivity.findFragmentById(@IdRes id: Int): Fragment? {
    return supportFragmentManager.findFragmentById(id)
}

fun Activity.handleBackPress() {
    // Only a BaseActivity forwards the call; other activities ignore it.
    if (this is BaseActivity) {
        onBackPressed()
    }
}

fun Context.createCustomAlert(init: AlertBuilder<DialogInterface>.() -> Unit): AlertBuilder<DialogInterface> {
    // The returned builder is configured but not shown; callers must call show().
    return CircleAndroidAlertBuilder(this).apply { init() }
}

fun Context.loadKarlaBoldFont(): Typeface? {
    // May return null if the font cannot be loaded.
    return ResourcesCompat.getFont(this, R.font.karla_bold)
}

fun Context.getScreenHeight(): Int {
    val windowManager = this.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
    val displayMetrics = DisplayMetrics()
    windowManager?.defaultDisplay?.let {
        it.getMetrics(displayMetrics)
    }
    // If the window manager is unavailable, the metrics stay at their defaults and the height is
    // 0.
    return displayMetrics.heightPixels
}

fun Context.getFullScreenHeight(): Int {
    // For example, a 2200 px screen height with a 132 px navigation bar gives 2332.
    return if (hasNavigationBar()) getScreenHeight() + getNavigationBarHeight() else getScreenHeight()
}

fun Context.getNavigationBarHeight(): Int {
    // The system dimension is looked up by name; an id of 0 means it does not exist, so the height
    // is 0.
    val resourceId = this.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        this.resources.getDimensionPixelSize(resourceId)
    } else 0
}

fun Activity.getVisibleFrameBottom(): Int {
    val r = Rect()
    val view: View = window.decorView
    // The visible frame excludes areas covered by system windows such as the soft keyboard, so the
    // bottom moves up while the keyboard shows.
    view.getWindowVisibleDisplayFrame(r)
    return r.bottom
}

fun Context.getStatusBarHeight(): Int {
    val resId = this.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resId > 0) {
        dpToPx(resId)
    } else {
        // Without the system dimension, the integer resource is scaled by density and rounded up;
        // for example 24 × 2.75 gives 66 and 25 × 1.5 gives 38.
        ceil((this.resources.getInteger(R.integer.defaultStatusBarLowerAndroidM)) * (this.resources.displayMetrics.density)).toInt()
    }
}

fun Context.getAdjustedDimension(resId: Int): Int {
    // Both resource ids go through dpToPx, and the second result is subtracted from the first.
    return dpToPx(resId) - dpToPx(R.dimen.changeForTopMargin)
}

fun Context.getScreenWidth(): Int {
    // This hard cast throws if the service is not a WindowManager, unlike the safe casts
    // elsewhere.
    val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val size = Point()
    // The real size includes system decoration areas.
    wm.defaultDisplay.getRealSize(size)
    return size.x
}

fun Context.hasNavigationBar(): Boolean {
    val id: Int = this.resources.getIdentifier("config_showNavigationBar", "bool", "android")
    // The system flag is read only when its identifier exists; otherwise the answer is false.
    return id > 0 && this.resources.getBoolean(id)
}

fun Context.hideKeyboardFromActivity(activity: Activity) {
    // With no focused view, a new detached view stands in; its window token is null.
    val view: View = activity.currentFocus ?: View(activity)
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.hideSoftKeyboard(view: View?) {
    val inputMethodManager =
        this.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // A null view passes a null token.
    inputMethodManager?.hideSoftInputFromWindow(view?.windowToken, 0)
}

/**
 * Returns true when no foreground process contains this app's package.
 */
fun Context.isAppInForeground(): Boolean {
    val applicationProcesses =
        (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.runningAppProcesses
            ?: return false
    var isInbackground = true
    // Processes below foreground importance are skipped; any foreground process listing this
    // package sets the flag to false.
    applicationProcesses.filter { it.importance ==
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }
        .forEach { process ->
            process.pkgList.filter { it == packageName }
                .forEach { _ ->
                    isInbackground = false
                }
        }
    return isInbackground
}

fun Context.isScreenOff(): Boolean {
    val dm = this.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
    dm?.let {
        val displays = it.displays
        if (displays != null && displays.isNotEmpty()) {
            // Only the first display's state is checked when the display list is present and
            // non-empty.
            return (displays[0].state == Display.STATE_OFF)
        }
    }
    val powerManager: PowerManager? =
        this.getSystemService(Context.POWER_SERVICE) as? PowerManager
    powerManager?.let {
        // When there is no display answer, the power manager's screen-on flag decides.
        return !it.isScreenOn
    }
    // With neither service available, the screen is reported as on.
    return false
}
