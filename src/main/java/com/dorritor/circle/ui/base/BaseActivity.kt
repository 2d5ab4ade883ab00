/*
 * Supplies the common base for the app's activities: it sets the locale and status-bar style, and
 * restarts from SplashActivity when recreated from saved state or on a configuration change. It
 * tracks which container fragment is current, so fragments are told when they are left or returned
 * to. It listens on RxBus from onCreate until onDestroy for force-update, session-expiry and
 * maintenance events, and answers each with a blocking dialog. The forceUpdateInProgress and
 * unauthorizedInProgress flags keep those dialogs apart, and a Splash that is still redirecting
 * gets the event re-published 500 ms later. Back presses, resume-from-background checks and the
 * Splash startup session check are shared here too, driven by flags that subclasses read and set.
 */
package com.dorritor.circle.ui.base

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.extensions.*
import com.fastretailing.renleria.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.dorritor.circle.App
import com.dorritor.circle.architecture.ui.terms.TermsAndPolicyFragment
import com.dorritor.circle.architecture.ui.user.profile.edit.EditProfileActivity
import com.dorritor.circle.architecture.ui.user.profile.edit.EditProfileFragment
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent
import com.dorritor.circle.data.model.ForceUpdateApiEvent
import com.dorritor.circle.data.model.ForceUpdateEvent
import com.dorritor.circle.data.model.Maintenance
import com.dorritor.circle.data.model.MaintenanceModeEvent
import com.dorritor.circle.data.model.UnAuthorizeEvent
import com.dorritor.circle.data.source.CircleCommonRepository
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.data.source.remote.network.RxBus
import com.dorritor.circle.data.source.remote.response.ForceUpdateResponse
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.splash.SplashActivity
import com.dorritor.circle.ui.user.UserActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.system.exitProcess
import com.dorritor.circle.extension.isAppInForeground
import ui.common.ClickThrottle
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

@Suppress("TooManyFunctions")
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Used as the error path after the favorites sync that follows a session-expiry dialog; every
     * error except an ApiException with status code 700 still ends in the login routing.
     */
    private fun handleApiError(it: Throwable) {
        val apiException = it as? ApiException
        if (apiException != null && apiException.statusCode == 700) {
            // Only the 700 case shows an alert, and it shows nothing else, so the user stays on
            // the current screen.
            runOnUiThread { showErrorAlertIfActive(it) }
        } else {
            checkLoginAndRoute()
        }
    }

    private fun handleMaintenanceMode(maintenanceModeEvent: MaintenanceModeEvent) {
        // Only one maintenance dialog is shown per activity instance; later maintenance events are
        // dropped while one is pending or shown because every dialog ends the process anyway.
        if (maintenanceDialogShown) return
        maintenanceDialogShown = true

        // A maintenance payload carried by the event is shown as it is, and the Remote Config
        // lookup below is skipped.
        if (maintenanceModeEvent.maintenance != null) {
            customAlert(this) {
                setCancelable(false)
                setMessage(maintenanceModeEvent.maintenance.message)
                setNegativeButton(android.R.string.ok) {
                    exitProcess(0)
                }
            }.show()
            return
        }

        // ApiException without maintenance payload → check Firebase Remote Config
        if (maintenanceModeEvent.apiException != null) {
            val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            // Activating before the fetch applies any values fetched earlier, so getString below
            // has a value even if the new fetch fails; the second activate only runs after a
            // successful fetch.
            firebaseRemoteConfig.activate()

            firebaseRemoteConfig.fetch()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        firebaseRemoteConfig.activate()
                    }
                    val json = firebaseRemoteConfig.getString("maintenance_mode")
                    try {
                        // A parse failure, or a null result that makes the maintenanceMode access
                        // throw, falls to the catch, which shows the generic maintenance message.
                        val maintenance = Gson().fromJson(json, Maintenance::class.java)
                        if (maintenance.maintenanceMode) {
                            customAlert(this) {
                                setCancelable(false)
                                setMessage(maintenance.message)
                                setNegativeButton(android.R.string.ok) {
                                    exitProcess(0)
                                }
                            }.show()
                        } else {
                            // Remote Config says maintenance is off, so the guard is released and
                            // a later MaintenanceModeEvent is checked again.
                            maintenanceDialogShown = false
                        }
                    } catch (e: Exception) {
                        customAlert(this) {
                            setCancelable(false)
                            setMessage(getString(R.string.shared_apiError_maintenanceMode))
                            setNegativeButton(android.R.string.ok) {
                                exitProcess(0)
                            }
                        }.show()
                    }
                }
        } else {
            // Neither source has maintenance info — show generic fallback
            customAlert(this) {
                setCancelable(false)
                setMessage(getString(R.string.shared_apiError_maintenanceMode))
                setNegativeButton(android.R.string.ok) {
                    exitProcess(0)
                }
            }.show()
        }
    }

    /**
     * Unlike handleForceUpdateResponse, this path shows the dialog whatever the status or saved
     * version is, and builds the response from the fields of the event's exception.
     */
    internal fun handleWhenForceUpdate(forceUpdateEvent: ForceUpdateEvent) {
        if (forceUpdateInProgress || unauthorizedInProgress) return

        val response = ForceUpdateResponse(
            forceUpdateEvent.apiException.status,
            forceUpdateEvent.apiException.latestVersion,
            forceUpdateEvent.apiException.updateUrl
        )

        // Update does not clear the flag, so once the browser is opened, later force-update and
        // session-expiry events are ignored by this activity instance.
        forceUpdateInProgress = true
        showForceUpdateDialog(response,
            onNotNowClicked = {
                viewModel.saveLatestVersion(response.latestVersion)
                forceUpdateInProgress = false
            },
            onUpdateClicked = {
                openUrlInBrowser(response.updateUrl)
            }
        )
    }

    /**
     * Receives UnAuthorizeEvent from the bus. It returns at once while either dialog flag is set,
     * so at most one of the force-update and session dialogs from these handlers is open at a
     * time.
     */
    internal fun handleWhenSessionExpired(unAuthorizeEvent: UnAuthorizeEvent) {
        if (unauthorizedInProgress || forceUpdateInProgress) return

        // A redirecting Splash clears its redirect flag and re-publishes the event 500 ms later,
        // so the second delivery passes this check and shows the dialog.
        if (this is SplashActivity && isRedirecting()) {
            setRedirecting(false)
            android.os.Handler().postDelayed({
                RxBus.publish(unAuthorizeEvent)
            }, 500)
            return
        }

        // UserActivity is where checkLoginAndRoute leads, so no expiry dialog is raised there.
        if (this is UserActivity) return

        unauthorizedInProgress = true
        // After the user confirms, favorites are synced first and the routing to UserActivity only
        // starts once the sync has finished or failed.
        showSessionExpiredDialog(unAuthorizeEvent.apiException) {
            this@BaseActivity.hideKeyboard(this@BaseActivity)
            sessionExpired = true
            unauthorizedInProgress = false

            viewModel.syncFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        checkLoginAndRoute()
                    },
                    {
                        // A sync failure still reaches checkLoginAndRoute through handleApiError
                        // unless the status code is 700.
                        handleApiError(it)
                    }
                )
        }
    }

    /**
     * Same flow as handleWhenSessionExpired, but without the UserActivity early return, so the
     * dialog can also appear on UserActivity.
     */
    fun handleUnauthorizedEvent(unAuthorizeEvent: UnAuthorizeEvent) {
        if (unauthorizedInProgress || forceUpdateInProgress) return

        if (this is SplashActivity && isRedirecting()) {
            setRedirecting(false)
            android.os.Handler().postDelayed({
                RxBus.publish(unAuthorizeEvent)
            }, 500)
            return
        }

        unauthorizedInProgress = true
        showSessionExpiredDialog(unAuthorizeEvent.apiException) {
            this@BaseActivity.hideKeyboard(this@BaseActivity)
            sessionExpired = true
            unauthorizedInProgress = false

            viewModel.syncFavorites()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        checkLoginAndRoute()
                    },
                    {
                        handleApiError(it)
                    }
                )
        }
    }

    /**
     * Assigned in onCreate; any method that uses it before onCreate, such as checkLoginAndRoute or
     * refreshToken, throws the lateinit access exception.
     */
    private lateinit var viewModel: SessionManager2

    private var anonymousUser: Boolean = false
    private var transitioning = false
    private var wasInBackground = false
    private var handlingBackPress = false
    private var sessionChecked = false
    private var currentFragment: Fragment? = null
    private var ignoreNextComeBack = false
    private var sessionExpired = false
    private var startupHandled = false
    private var resumed = false

    /**
     * -1 means no flags are saved yet; hideSystemUi saves the decor flags only on its first call.
     */
    private var savedSystemUiVisibility = -1

    /**
     * Returning -1 turns off current-fragment tracking in onResumeFragments and in the back-stack
     * listener.
     */
    abstract fun getContainerId(): Int

    /**
     * onResume uses the fragment returned here to decide whether to refocus an EditText, and
     * onBackPressed uses it to check EditProfileFragment.
     */
    abstract fun findContentFragment(): Fragment?

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Holds only the RxBus listeners, which onPause does not clear, so bus events also reach an
     * activity that is paused but not destroyed.
     */
    private val busDisposables: CompositeDisposable = CompositeDisposable()
    /**
     * Must be assigned before onBackPressed reaches the analytics branch for a child back press,
     * or the lateinit access throws.
     */
    lateinit var baseAnalyticsHelper: AnalyticsHelper

    /**
     * Guards handleMaintenanceMode. Once set, it is cleared only when Remote Config reports
     * maintenance off, because every other path ends in exitProcess.
     */
    private var maintenanceDialogShown = false

    /** Hides the system UI */
    fun hideSystemUi() {
        // Clearing FLAG_FORCE_NOT_FULLSCREEN first lets the FLAG_FULLSCREEN set below take effect;
        // applySystemUiFlags sets it again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)

        // Save the current flags the first time only
        if (savedSystemUiVisibility < 0) {
            savedSystemUiVisibility = window.decorView.systemUiVisibility
        }

        // Clears the UI flags and hides the status bar
        window.decorView.systemUiVisibility = 0
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    fun isAnonymousUser() = anonymousUser

    fun isTransitioning() = transitioning

    fun isSessionExpired() = sessionExpired

    fun isStartupHandled() = startupHandled

    fun isHandlingBackPress() = handlingBackPress

    fun getCurrentFragment(): Fragment? = currentFragment

    /**
     * Public to read and private to write, so only this class's force-update handlers change it.
     */
    var forceUpdateInProgress = false
        private set

    /**
     * Set while a session-expiry dialog is open; it also blocks both force-update handlers.
     */
    private var unauthorizedInProgress = false

    fun checkLoginAndRoute() {
        // The Boolean result is not read, so true, false and a mapped error all route the same way
        // to UserActivity.
        viewModel.fetchUserProfile()
            .singleIoToMain()
            // The local session is already cleared when this runs; a failed cache deletion routes
            // the same way as the false result it gives for an IOException.
            .onErrorReturnItem(false)
            .subscribe(
                {
                    // The whole task is finished before UserActivity starts so the user cannot go
                    // back into screens of the expired session.
                    finishAffinity()
                    org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(this, UserActivity::class.java, emptyArray())
                }, { }
            )
    }

    /**
     * Calls `onBackPressed` with [handlingBackPress] set, so the device-back
     * analytics event is skipped.
     */
    fun triggerDeviceBack() {
        handlingBackPress = true
        onBackPressed()
    }

    /**
     * wasInBackground is cleared before the delay, so one return from background posts at most one
     * check.
     */
    open fun resumeComeBackCheck() {
        if (wasInBackground) {
            wasInBackground = false
            // After 500 ms the check is skipped if the device is locked or the screen is off, if
            // another activity has become the App's currentActivity, or if one come-back was set
            // to be ignored.
            Handler().postDelayed({
                if (isKeyguardLocked() || isScreenOff()) {
                    return@postDelayed
                }

                // Check if this is the current visible Activity.
                // If it is not the current one, return.
                val app = applicationContext as? App
                // App.currentActivity is set in onResume, so this compares against the activity
                // resumed most recently.
                if (this != app?.currentActivity) {
                    return@postDelayed
                }

                if (ignoreNextComeBack) {
                    ignoreNextComeBack = false
                    return@postDelayed
                }

                // send an event to inform app come back from background
                RxBus.publish(ComeBackFromBackGroundEvent())
            }, 500)
        }
    }

    /**
     * In MainActivity, back goes first to the child back stack of the current pager page, then to
     * the previous tab, and only then finishes. Other activities finish and set a slide-out
     * animation.
     */
    override fun onBackPressed() {
        if (this is MainActivity) {
            // With no main layout the press is consumed and nothing happens.
            val mainLayout = this.mainLayout() ?: return
            val fragment = mainLayout.mainPagerAdapter.getItem(
                mainLayout.viewPager,
                mainLayout.viewPager.currentItem
            )

            val pageFragment: Fragment? = fragment
            val baseFragment = if (pageFragment is BaseFragment) pageFragment else null
            if (baseFragment == null) {
                finish()
                return
            }

            // Example: a page with two child fragments on its back stack has a count of 2, so back
            // pops a child instead of changing tabs.
            val isChild = baseFragment.childFragmentManager.backStackEntryCount > 0
            if (isChild) {
                // The throttle only limits the analytics event to one per 500 ms; childBackPress
                // below runs on every press.
                ClickThrottle.runIfIntervalPassed(500) {
                    if (handlingBackPress) {
                        handlingBackPress = false
                    } else {
                        baseAnalyticsHelper.trackEvent(
                            UserInteraction(
                                source = baseFragment.getCurrentScreenFirebaseName(),
                                actionOn = "BtnDeviceBack"
                            )
                        )
                    }
                }
                baseFragment.childBackPress()
            } else {
                // setPreviousTab returning false means there is no earlier tab to go back to, so
                // the activity finishes.
                if (!setPreviousTab()) {
                    finish()
                }
            }
        } else {
            // finish() is called before overridePendingTransition, so the animation applies to
            // this exit.
            finish()
            if (this is EditProfileActivity) {
                val editProfileFragment: EditProfileFragment? =
                    findContentFragment() as? EditProfileFragment
                if (editProfileFragment != null) {
                    // When EditProfileFragment reports that it is finishing, both animations are
                    // set to nothing and the slide-out is skipped.
                    if (editProfileFragment.isFinishing()) {
                        overridePendingTransition(R.anim.nothing, R.anim.nothing)
                        return
                    }
                    overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
                }
            } else if (this !is SplashActivity) {
                overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
            }
        }
    }

    /**
     * Runs before onCreate, so anonymousUser is read from LocalRepository here before the view
     * model exists.
     */
    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            val storage = LocalRepository(newBase)
            anonymousUser = storage.isAnonymousUser()
            storage.appLanguageCode?.let {
                // The early return stops super.attachBaseContext from running a second time,
                // because ContextWrapper throws if its base context is set twice.
                LocalRepository(newBase).setLocaleOfApp(it).also { newLocal ->
                    super.attachBaseContext(ContextWrapper(newLocal))
                    return
                }
            }
        }
        // Reached when newBase is null or no app language code is stored.
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarDarkFont(this)

        // Recreated from a saved state: restart the app from Splash
        if (savedInstanceState != null) {
            // Any activity restored from saved state starts SplashActivity, finishes the task and
            // ends the process, so this method does not go on to use the restored state.
            org.jetbrains.anko.internals.AnkoInternals.internalStartActivity(this, SplashActivity::class.java, emptyArray())
            finishAffinity()
            Runtime.getRuntime().exit(0)
        }

        // The view model is built here after super.onCreate and before anything below uses it.
        viewModel = BaseViewModel(
            LocalRepository(this),
            CircleCommonRepository(),
            UserRepository()
        )

        // Replaces the value read in attachBaseContext with the one from the view model.
        anonymousUser = viewModel.isAnonymousUser()
        viewModel.clearLocalData()

        applyActivityTransition()

        // Runs on every back-stack change. It colors the status bar light gray while a
        // TermsAndPolicyFragment is shown in either container, and colorPrimary otherwise.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.findFragmentById(R.id.userActivityContainer) is TermsAndPolicyFragment ||
                supportFragmentManager.findFragmentById(R.id.settingContainer) is TermsAndPolicyFragment) {
                window.statusBarColor =
                    androidx.core.content.ContextCompat.getColor(this@BaseActivity, R.color.colorGrayVeryLight)

            } else {
                window.statusBarColor = androidx.core.content.ContextCompat.getColor(this@BaseActivity, R.color.colorPrimary)
            }
            // UserActivity and activities with no container are skipped, so currentFragment there
            // only changes through onResumeFragments or setCurrentFragment.
            if (getContainerId() != -1 &&
                this@BaseActivity !is UserActivity
            ) {
                val fragmentLookup =
                    supportFragmentManager.findFragmentById(getContainerId())
                // Example: A is current and B is pushed; A is marked moveToNextScreen and gets
                // onMoveToNextScreen, then B becomes current. On pop, A is found with the mark,
                // cleared and given onComeBack(B); then B is marked and gets onMoveToNextScreen.
                if (fragmentLookup is BaseFragment && fragmentLookup.moveToNextScreen) {
                    fragmentLookup.moveToNextScreen = false
                    fragmentLookup.onComeBack(currentFragment)
                }
                (currentFragment as? BaseFragment)?.apply { moveToNextScreen = true }?.onMoveToNextScreen()
                currentFragment = fragmentLookup
            }
        }
        // Each handler below runs on the main thread because it shows dialogs; ForceUpdateApiEvent
        // and MaintenanceModeEvent handlers ignore events while their own dialog is pending.
        busDisposables.add(RxBus.listen(ForceUpdateApiEvent::class.java)
            .observeIoToMain
            .subscribe(
                {
                    handleForceUpdateResponse(it)
                }, { }
            ))

        // This subscription has no error callback, so an error reaching it goes to RxJava's global
        // error handler.
        busDisposables.add(RxBus.listen(UnAuthorizeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    handleWhenSessionExpired(it)
                }
            ))

        busDisposables.add(RxBus.listen(ForceUpdateEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                handleWhenForceUpdate(it)
            })

        busDisposables.add(RxBus.listen(MaintenanceModeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                handleMaintenanceMode(it)
            })
    }

    /**
     * Clearing the bus listeners stops events from reaching a destroyed activity and from holding
     * a reference to it.
     */
    override fun onDestroy() {
        busDisposables.clear()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Only subscriptions added to disposables are cleared; the RxBus listeners from onCreate
        // are kept in busDisposables and stay active until onDestroy.
        disposables.clear()
        resumed = false
    }

    /**
     * The activity registers itself as the App's currentActivity before resumeComeBackCheck runs,
     * so its delayed check compares against itself.
     */
    override fun onResume() {
        super.onResume()
        (applicationContext as? App)?.currentActivity = this
        resumed = true
        resumeComeBackCheck()

        val childFragment = findContentFragment()
        // Only fragments that opt in through shouldHookBaseHideKeyboard get the focused EditText
        // refocused, 300 ms after resume, with the keyboard shown.
        if (childFragment is BaseFragment && childFragment.shouldHookBaseHideKeyboard()) {
            val current = currentFocus
            if (current is EditText) {
                current.postDelayed({ focusAndShowKeyboard(current) }, 300)
            }
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // Keeps currentFragment aligned with the container after fragments resume, so the
        // back-stack listener compares against the right fragment.
        if (getContainerId() != -1) {
            currentFragment =
                supportFragmentManager.findFragmentById(
                    getContainerId()
                )
        }
    }

    override fun onStart() {
        // previousActivity is set after the Splash check and before onResume, so it records the
        // activity that was current before this one resumes.
        super.onStart()

        // sessionChecked makes the Splash startup check run once per activity instance, and it is
        // shared with checkSplashStartup, so only the first of the two to run acts.
        if (this is SplashActivity && !sessionExpired && !startupHandled && !sessionChecked &&
            !isIgnoreRefreshToken()
        ) {
            sessionChecked = true

            // The local session is logged out before the token refresh, and the refresh is skipped
            // when the Splash was opened from a URL scheme.
            viewModel.logout()

            if (!getOpenFromUrlScheme()) {
                viewModel.refreshToken()
            }
            resetAllNotificationReminder(this)
        }

        (application as? App)?.previousActivity =
            (application as? App)?.currentActivity
    }

    /**
     * Any configuration change delivered to the activity restarts the app at Splash in a new task
     * with the stack above it cleared.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val intent = org.jetbrains.anko.internals.AnkoInternals.createIntent(this, SplashActivity::class.java, emptyArray())

        // clear stack and back to Splash
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // start in a new task
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    fun setAnonymousUser(value: Boolean) {
        anonymousUser = value
    }

    fun setWasInBackground(value: Boolean) {
        wasInBackground = value
    }

    fun setHandlingBackPress(value: Boolean) {
        handlingBackPress = value
    }

    fun setIgnoreNextComeBack(value: Boolean) {
        ignoreNextComeBack = value
    }

    fun setCurrentFragment(value: Fragment?) {
        currentFragment = value
    }

    fun setStartupHandled(value: Boolean) {
        startupHandled = value
    }

    fun setSessionExpired(value: Boolean) {
        sessionExpired = value
    }

    fun setTransitioning(value: Boolean) {
        transitioning = value
    }

    override fun onStop() {
        super.onStop()
        // Despite its name, isAppInForeground() is true when the app is in the background, so this
        // stores whether the app went to background; resumeComeBackCheck uses it on the next resume.
        wasInBackground = isAppInForeground()
        ignoreNextComeBack = false
    }

    /** Runs the Splash startup session check once: logs out the local session,
     * refreshes the token unless opened from a URL scheme and resets the
     * notification reminders.
     */
    fun checkSplashStartup() {
        // The conditions and the sessionChecked guard match onStart, so calling this after onStart
        // has run the check does nothing.
        if (this is SplashActivity && !sessionExpired && !startupHandled && !sessionChecked &&
            !isIgnoreRefreshToken()
        ) {
            sessionChecked = true
            viewModel.logout()
            if (!getOpenFromUrlScheme()) {
                viewModel.refreshToken()
            }
            resetAllNotificationReminder(this)
        }
    }

    fun refreshNotificationBadge() {
        viewModel.getNotificationBadgeFromServer()
    }

    fun refreshToken() {
        viewModel.refreshToken()
    }

    /**
     * Apply Dark font on status bar
     */
    open fun setStatusBarDarkFont(activity: Activity) {
        // The light-status-bar flag is ORed in, so the other decor flags already set are kept.
        @Suppress("DEPRECATION")
        activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /**
     * Starting an activity for a result counts as leaving the current fragment, so it gets
     * onMoveToNextScreen, as it would on a fragment push.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        (currentFragment as? BaseFragment)?.onMoveToNextScreen()
    }

    /**
     * Control transition animation for Activity
     */
    private fun applyActivityTransition() {
        // A missing intent or extra counts as not opened from a URL scheme.
        val openFromUrlScheme = intent?.getBooleanExtra("KEY_OPEN_FROM_URL_SCHEME", false) ?: false
        val action = intent?.action
        // && binds tighter than ||. Activities other than Splash and Main slide in unless opened
        // from a URL scheme, and Splash slides in unless launched with ACTION_VIEW.
        if (this !is SplashActivity && this !is MainActivity && !openFromUrlScheme ||
            this is SplashActivity && Intent.ACTION_VIEW != action
        ) {
            overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
        }
        // UserActivity also matches the first condition, and this later call sets the fade
        // animation for it.
        if (this is UserActivity) {
            overridePendingTransition(R.anim.splash_fade_in, R.anim.splash_fade_out)
        }
    }

    /**
     * Receives ForceUpdateApiEvent. An OUTDATED status always shows the dialog; any other status
     * shows it only when it is not LATEST and latestVersion differs from the version saved by Not
     * now.
     */
    private fun handleForceUpdateResponse(forceUpdateApiEvent: ForceUpdateApiEvent) {
        if (forceUpdateInProgress || unauthorizedInProgress) return

        val forceUpdateResponse = forceUpdateApiEvent.forceUpdateResponse
        // Example: saved version "2.0" and a non-OUTDATED response with latestVersion "2.0"
        // returns here; latestVersion "2.1" goes on to the dialog.
        if (forceUpdateResponse.status != BaseViewModel.ItemStatus.OUTDATED.status) {
            val latestVersion = forceUpdateResponse.latestVersion
            if (TextUtils.equals(latestVersion, viewModel.getLatestVersion()) ||
                forceUpdateResponse.status == BaseViewModel.ItemStatus.LATEST.status
            ) {
                return
            }
        }

        // Unlike the session handlers, the redirect flag is left set, so the event keeps being
        // re-published every 500 ms until isRedirecting() returns false.
        if (this is SplashActivity && isRedirecting()) {
            android.os.Handler().postDelayed({
                RxBus.publish(forceUpdateApiEvent)
            }, 500)
            return
        }

        // Set before the dialog is shown so a second event arriving meanwhile is dropped by the
        // guard above.
        forceUpdateInProgress = true
        showForceUpdateDialog(
            forceUpdateResponse = forceUpdateResponse,
            onNotNowClicked = {
                viewModel.saveLatestVersion(forceUpdateResponse.latestVersion)
                forceUpdateInProgress = false
                if (this@BaseActivity is SplashActivity) {
                    // On Splash, dismissing with Not now continues startup with the stored user
                    // data, if there is any.
                    val userDataApp = this@BaseActivity.getUserDataApp()
                    if (userDataApp != null) {
                        this@BaseActivity.applyUserData(userDataApp)
                    }
                }
            },
            onUpdateClicked = {
                forceUpdateInProgress = false
                if (forceUpdateResponse.status == BaseViewModel.ItemStatus.NEED_UPDATE.status &&
                    this@BaseActivity is SplashActivity
                ) {
                    // Splash continues startup before the browser opens only for NEED_UPDATE; for
                    // OUTDATED it does not continue.
                    val userDataApp = this@BaseActivity.getUserDataApp()
                    if (userDataApp != null) {
                        this@BaseActivity.applyUserData(userDataApp)
                    }
                }
                openUrlInBrowser(forceUpdateResponse.updateUrl)
            }
        )
    }

    /** Applies [currentUIFlag] to the decor view and forces non-fullscreen mode.
     *
     * @param currentUIFlag the [View.SystemUiVisibility] flags to be applied
     * to the current Activity
     */
    fun applySystemUiFlags(currentUIFlag: Int) {
        // Replaces all decor flags with the given value; passing the value saved by hideSystemUi
        // restores the earlier system UI state.
        window.decorView.systemUiVisibility = currentUIFlag
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
        )
    }

    companion object
}
