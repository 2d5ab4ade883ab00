/*
 * Hosts the sign-in, sign-up, terms-consent, settings-page and region-change screens as fragments
 * swapped in one container, and picks the first screen from the launch intent: a URL-scheme
 * launch, a terms update, a Twitter or Instagram OAuth request, or the plain login. Fragments move
 * the flow forward by calling the public show, open and close methods. Most login screens are
 * given the back-stack name "tag_skip_on_back", which onBackPressed pops past, while a back-stack
 * listener tells the outgoing and incoming BaseFragment about each move and adjusts the system UI.
 * Sign-up data such as account type, email, token and location is read and written through this
 * activity, mostly delegated to a LoginViewModel built in onCreate.
 */
package com.dorritor.circle.ui.user

import userscreen.LoadingOverlayHolder
import com.dorritor.circle.ui.user.login.LoginViewModel
import navigation.ActivityNavigator
import uikit.attach
import app.extensions.NavigationHelper
import com.dorritor.circle.extension.addFragment
import app.extensions.customAlert
import app.extensions.findFragmentById
import app.extensions.popAllFragments
import app.extensions.replaceFragment
import extensions.setSystemUiVisible
import app.deeplink.showErrorDialog
import app.extensions.singleIoToMain
import app.region3.RegionViewModel
import app.region4.RegionUtils
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import io.reactivex.disposables.Disposable
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseActivity
import com.dorritor.circle.architecture.data.config.RemoteDefaultBrandType
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.architecture.extension.SchemeSourceLinkId
import com.dorritor.circle.architecture.ui.hybrid.SettingWebFragment
import com.dorritor.circle.architecture.ui.krTerms.KrTermsAndPolicyFragment
import com.dorritor.circle.architecture.ui.splash.NewSplashActivity
import com.dorritor.circle.architecture.ui.terms.TermsAndPolicyFragment
import com.dorritor.circle.architecture.ui.user.ChangeRegionKrConfirmFragment
import com.dorritor.circle.architecture.ui.user.ChangeRegionPolicyConfirmFragment
import com.dorritor.circle.architecture.ui.user.LoginRegionListFragment
import com.dorritor.circle.architecture.ui.user.login.InstagramLoginFragment
import com.dorritor.circle.architecture.ui.user.signup.SignUpGenderFragment
import com.dorritor.circle.architecture.ui.user.signupkr.SignUpKRFragment
import com.dorritor.circle.data.model.AccountType
import com.dorritor.circle.data.model.BackPressEvent
import com.dorritor.circle.data.model.getAccountTypeByString
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.LoginRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.network.RxBus
import com.dorritor.circle.data.source.remote.response.LoginSocialNetworkResponse
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.user.login.LoginFragment
import com.dorritor.circle.ui.user.login.china.hk.LoginHkFragment
import com.dorritor.circle.ui.user.login.tw.LoginTwFragment
import com.dorritor.circle.ui.user.login.globalaccountpflogin.GlobalAccountPFLoginFragment
import com.dorritor.circle.ui.user.login.instagram.webview.LoginInstagramHybridFragment
import com.dorritor.circle.ui.user.login.plst.LoginUqPlstWebViewFragment
import com.dorritor.circle.ui.user.login.twitter.webview.LoginTwitterHybridFragment
import com.dorritor.circle.ui.user.login.uniqlo.LoginUqOtherHybridFragment
import com.dorritor.circle.ui.user.login.uqjp.LoginUqJpHybridFragment
import com.dorritor.circle.ui.user.login.uqus.LoginUqUsHybridFragment

class UserActivity : NewBaseActivity() {
    /**
     * Built in onCreate from viewModelFactory.
     */
    private lateinit var sharedViewModel: RegionViewModel

    /**
     * Attached to this activity in onCreate; setContainerVisibility shows or hides its view.
     */
    private val loadingOverlay = LoadingOverlayHolder()

    /**
     * Set when the entry under the one being popped is skip-tagged; the back-stack listener then
     * ignores exactly one change and clears the flag.
     */
    private var isSkipOnBack = false
    /**
     * True only when the launch intent carries KEY_OPEN_FROM_URL_SCHEME set to true; it is
     * forwarded to the main and splash screens on exit.
     */
    var isOpenFromUrlScheme = false
        private set
    /**
     * Link source read from the launch intent only when KEY_OPEN_FROM_URL_SCHEME is present,
     * defaulting to SchemeSourceLinkId.NONE; showLoginForSourceLink decides from it whether any
     * screen is shown.
     */
    var sourceId: Int? = null
    /**
     * While false, onCreate makes the system UI visible after choosing the first screen.
     */
    private var isTermsReady = false
    /**
     * Set once onCreate has shown a terms-update screen.
     */
    private var isTermsUpdate = false
    /**
     * Filled from KEY_SIGN_UP_TYPE on a terms-update launch and later through
     * setSignUpAccountType.
     */
    var accountType: AccountType? = null
    /**
     * Set by popToSignUpGender before it unwinds the back stack.
     */
    private var isPopToSignUp = false
    var isPendingRegionChange: Boolean = false
    var isPendingLoginRedirect: Boolean = false
    /**
     * Social log-in response; getSignUpUser reads it without a check and throws if it was never
     * assigned, while getUserName checks first.
     */
    lateinit var response: LoginSocialNetworkResponse

    /**
     * Must be assigned before onCreate runs, because onCreate builds sharedViewModel from it and a
     * lateinit read would throw.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built directly in onCreate with fresh repositories rather than through viewModelFactory; the
     * web URL, email, token, location and region-list accessors below all delegate to it.
     */
    private lateinit var vm: LoginViewModel

    /**
     * Subscription for the Twitter request token, kept so onDestroy can dispose it and its
     * callbacks do not reach a destroyed activity.
     */
    private var tokenRequest: Disposable? = null

    /**
     * Order matters: layout first, then the back callback, overlay and view models, and only then
     * the intent is read, the first screen is chosen and the back-stack listener is registered.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user)
        // Routes every dispatcher back press, including gesture back, into onBackPressed so the
        // skip-tag handling below applies to all of them.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        loadingOverlay.attach(this)
        val localRepository = LocalRepository(this)
        vm = LoginViewModel(
            LoginRepository(),
            UserRepository(),
            localRepository
        )
        sharedViewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory
        ).get<RegionViewModel>(RegionViewModel::class.java)

        // Reads the launch extras: whether the screen was opened from a URL scheme and from which
        // link source, and which OAuth flow to start (1 starts Twitter, 2 starts Instagram,
        // anything else shows the plain login). A null intent gives 0.
        val oauthType = intent?.let {
            // The flag and source are read together and only when the key exists; otherwise
            // isOpenFromUrlScheme stays false and sourceId stays null.
            if (it.hasExtra("KEY_OPEN_FROM_URL_SCHEME")) {
                isOpenFromUrlScheme = it.getBooleanExtra("KEY_OPEN_FROM_URL_SCHEME", false)
                sourceId = it.getIntExtra("KEY_SCHEME_SOURCE", SchemeSourceLinkId.NONE.id)
            }
            // For example, extras with Twitter = 1 and Instagram = 2 give type 2, so the Instagram
            // hybrid login is shown.
            var type = if (it.hasExtra("Login with Twitter")) {
                it.getIntExtra("Login with Twitter", 0)
            } else {
                0
            }
            // An Instagram login request takes precedence over a Twitter one
            if (it.hasExtra("Login with Instagram")) {
                type = it.getIntExtra("Login with Instagram", 0)
            }
            type
        } ?: 0

        // A URL-scheme launch ignores the terms-update and OAuth extras entirely.
        if (isOpenFromUrlScheme) {
            showLoginForSourceLink()
        } else {
            // A terms-update launch shows the terms screen for the app's region instead of any
            // login screen, even if OAuth extras are also present.
            if (getIntent().hasExtra("KEY_UPDATE_TERM_AND_POLICY")) {
                if (getIntent().hasExtra("KEY_SIGN_UP_TYPE")) {
                    accountType =
                        getAccountTypeByString(
                            getIntent().getStringExtra(
                                "KEY_SIGN_UP_TYPE"
                            ) ?: ""
                        )
                }
                localRepository.getRegionOfApp()
                // KOREA gets the Korean terms screen; every other region, including one that
                // cannot be found, gets the general one. Both are opened with gender 0 in update
                // mode.
                val region = RegionUtils.findRegionByCode(localRepository.getRegionOfApp())
                if (region == RegionType.KOREA) {
                    showKrTermsAndPolicy(0, true)
                } else showTermsAndPolicy(0, true)

                isTermsUpdate = true
            } else {
                when (oauthType) {
                    // Type 1 shows nothing until the token arrives: a non-blank token adds the
                    // Twitter hybrid login, a blank one shows the login error dialog, and a
                    // failure shows the error dialog for the throwable.
                    1 -> run {
                        vm
                            .getTwitterRequestToken()
                            .singleIoToMain()
                            .subscribe(
                                ::handleGetTokenSuccess,
                                ::handleGetTokenError
                            ).also { tokenRequest = it }
                    }

                    2 -> showInstagramHybridLogin()
                    else -> showLogin()
                }
            }
        }
        // isTermsReady is still false at this point, so the system UI is made visible here.
        if (!isTermsReady) {
            setSystemUiVisible()
        }

        // Runs after every back-stack change and keeps the current fragment in step with the
        // container's top fragment.
        supportFragmentManager.addOnBackStackChangedListener {
            val fm = supportFragmentManager.findFragmentById(getContainerId())
            // Consumes the one-shot skip set by onBackPressed, so no fragment callbacks run for
            // this change.
            if (isSkipOnBack) {
                isSkipOnBack = false
                return@addOnBackStackChangedListener
            }
            // A top fragment that is not a BaseFragment leaves the current fragment and the system
            // UI unchanged.
            val baseFragment = fm as? BaseFragment
            baseFragment?.let {
                // The top fragment gets onComeBack with the previously current fragment only when
                // its moveToNextScreen is set; the previous fragment is always told it moved on,
                // then the new top becomes current.
                if (baseFragment.moveToNextScreen) {
                    baseFragment.onComeBack(getCurrentFragment())
                }
                (getCurrentFragment() as? BaseFragment)?.onMoveToNextScreen()
                setCurrentFragment(baseFragment)
                // LoginFragment hides the system UI; on API 34 and above other screens clear
                // fullscreen after 100 ms and use a light status bar, and below 34 nothing
                // changes.
                if (fm is LoginFragment) {
                    hideSystemUi()
                } else if (Build.VERSION.SDK_INT >= 34) {
                    // The no-argument Handler binds to the calling thread's looper, which is the
                    // main thread inside this listener.
                    Handler().postDelayed(
                        {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                        },
                        100L
                    )
                    applySystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                }
            }
        }
    }

    override fun onDestroy() {
        // Disposed before super so a pending token result cannot show a fragment or dialog on a
        // finishing activity.
        tokenRequest?.dispose()
        super.onDestroy()
    }

    override fun getContainerId(): Int {
        return R.id.userActivityContainer
    }

    override fun findContentFragment(): Fragment? {
        return findFragmentById(getContainerId())
    }

    /**
     * Adds the plain login without a tag; it is the fallback for OAuth types other than 1 and 2
     * and for listed URL-scheme sources.
     */
    private fun showLogin() {
        addFragment(R.id.userActivityContainer, LoginFragment.newInstance())
    }

    private fun showLoginForSourceLink() {
        // Nine link sources lead to the login screen; any other source, including NONE or a null
        // sourceId, adds no fragment, so the container stays empty.
        if (sourceId == SchemeSourceLinkId.FEED.id || sourceId == SchemeSourceLinkId.NOTIFICATION.id || sourceId == SchemeSourceLinkId.WEB.id ||
            sourceId == SchemeSourceLinkId.VISUAL_SEARCH.id || sourceId == SchemeSourceLinkId.POST_OUTFIT.id || sourceId == SchemeSourceLinkId.TEXT_SEARCH.id ||
            sourceId == SchemeSourceLinkId.USER_PROFILE.id || sourceId == SchemeSourceLinkId.USER_FOLLOWINGS.id || sourceId == SchemeSourceLinkId.USER_FOLLOWERS.id
        ) {
            showLogin()
        } else {
            return
        }
    }

    /**
     * Uses the literal back-stack name "javaClass", the same as the Korean terms screen and the
     * settings web pages.
     */
    fun showTermsAndPolicy(gender: Int, isUpdateTermAndPolicy: Boolean) {
        replaceFragment(
            R.id.userActivityContainer,
            TermsAndPolicyFragment.newInstance(gender, isUpdateTermAndPolicy),
            { NavigationHelper.applyTransition(this) },
            "javaClass"
        )
    }

    fun showKrTermsAndPolicy(gender: Int, isUpdateTermAndPolicy: Boolean) {
        replaceFragment(
            R.id.userActivityContainer,
            KrTermsAndPolicyFragment.newInstance(gender, isUpdateTermAndPolicy),
            { NavigationHelper.applyTransition(this) },
            "javaClass"
        )
    }

    /**
     * Back is ignored while transitioning or on the general terms screen; otherwise the press is
     * announced, the stack is popped and skip-tagged entries are unwound, or the activity finishes
     * when the stack is already empty.
     */
    override fun onBackPressed() {
        if (isTransitioning()) {
            return
        }
        if (findContentFragment() is TermsAndPolicyFragment) return
        // A fragment that marked itself as handling back only has its flag cleared; otherwise a
        // BackPressEvent goes out on RxBus. Navigation continues below in both cases.
        if (isHandlingBackPress()) {
            setHandlingBackPress(false)
        } else {
            RxBus.publish(BackPressEvent())
        }
        // Example: with stack [A, B(skip), C], entry 1 is skip-tagged, so isSkipOnBack is set
        // before popping.
        if (supportFragmentManager.backStackEntryCount > 0) {
            if (supportFragmentManager.backStackEntryCount > 1 &&
                "tag_skip_on_back" == supportFragmentManager.getBackStackEntryAt(supportFragmentManager.backStackEntryCount - 2).name
            ) {
                // The entry below the top is skipped on back, so the next back stack change is ignored
                isSkipOnBack = true
            }
            popAllFragments()
            // Pop the entries tagged to be skipped on back
            var remainingFragmentsCount = supportFragmentManager.backStackEntryCount
            // Example: a remaining stack [A(skip), B(skip)] sets isSkipOnBack at count 2 and pops
            // B, then pops A at count 1 and stops at 0; [A, B(skip)] pops only B and leaves A.
            while (remainingFragmentsCount > 0 &&
                "tag_skip_on_back" == supportFragmentManager.getBackStackEntryAt(remainingFragmentsCount - 1).name
            ) {
                if (remainingFragmentsCount > 1 &&
                    "tag_skip_on_back" ==
                    supportFragmentManager
                        .getBackStackEntryAt(remainingFragmentsCount - 2)
                        .name
                ) {
                    isSkipOnBack = true
                }
                supportFragmentManager.popBackStackImmediate()
                remainingFragmentsCount = supportFragmentManager.backStackEntryCount
            }
        } else {
            // Only reached when the back stack was empty before the press.
            finish()
        }
        // Applied to every press that was not ignored above, whether the stack was popped or the
        // activity finished.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    /**
     * Stored in the view model so screens in this activity can share the URL through getWebUrl.
     */
    fun setWebUrl(url: String?) {
        vm.setWebUrl(url)
    }

    fun getWebUrl(): String? {
        return vm.getWebUrl()
    }

    /**
     * Used only by onCreate for OAuth type 2, and added without a transition.
     */
    private fun showInstagramHybridLogin() {
        addFragment(R.id.userActivityContainer, LoginInstagramHybridFragment.newInstance(), { })
    }

    /**
     * The "tag_skip_on_back" name marks this entry for the unwinding loop in onBackPressed.
     */
    fun showInstagramLogin() {
        replaceFragment(
            R.id.userActivityContainer,
            InstagramLoginFragment.newInstance(),
            { NavigationHelper.applyTransition(this) },
            "tag_skip_on_back"
        )
    }

    fun showTwLogin(isUq: Boolean) {
        replaceFragment(
            R.id.userActivityContainer,
            LoginTwFragment.newInstance(isUq),
            { NavigationHelper.applyTransition(this) },
            "tag_skip_on_back"
        )
    }

    fun showHkLogin(isUq: Boolean) {
        replaceFragment(
            R.id.userActivityContainer,
            LoginHkFragment.newInstance(isUq),
            { NavigationHelper.applyTransition(this) },
            "tag_skip_on_back"
        )
    }

    /**
     * Public entry used by other screens, replacing with a transition and the skip tag; the
     * private variant below adds the same fragment after a token fetch.
     */
    fun showTwitterLogin(oauthToken: String) {
        replaceFragment(
            R.id.userActivityContainer,
            LoginTwitterHybridFragment.newInstance(oauthToken),
            { NavigationHelper.applyTransition(this) },
            "tag_skip_on_back"
        )
    }

    /**
     * Called only from handleGetTokenSuccess with a non-blank token.
     */
    private fun showTwitterHybridLogin(oauthToken: String) {
        addFragment(R.id.userActivityContainer, LoginTwitterHybridFragment.newInstance(oauthToken), { })
    }

    fun showUqPlstLogin() {
        replaceFragment(
            R.id.userActivityContainer,
            LoginUqPlstWebViewFragment.newInstance(),
            { NavigationHelper.applyTransition(this) },
            "tag_skip_on_back"
        )
    }

    fun showGlobalAccountLogin(regionType: RegionType) {
        replaceFragment(
            R.id.userActivityContainer,
            GlobalAccountPFLoginFragment.newInstance(regionType),
            { NavigationHelper.applyTransition(this) },
            "tag_skip_on_back"
        )
    }

    fun showUqUsLogin(brand: RemoteDefaultBrandType) {
        replaceFragment(
            R.id.userActivityContainer,
            LoginUqUsHybridFragment.newInstance(brand),
            { NavigationHelper.applyTransition(this) },
            "tag_skip_on_back"
        )
    }

    fun showUqJpLogin() {
        replaceFragment(
            R.id.userActivityContainer,
            LoginUqJpHybridFragment.newInstance(),
            { NavigationHelper.applyTransition(this) },
            "tag_skip_on_back"
        )
    }

    fun showUqOtherLogin(country: RegionType) {
        replaceFragment(
            R.id.userActivityContainer,
            LoginUqOtherHybridFragment.newInstance(country),
            { NavigationHelper.applyTransition(this) },
            "tag_skip_on_back"
        )
    }

    /**
     * Its back-stack name is not the skip tag, so the unwinding loop in onBackPressed stops at
     * this entry.
     */
    fun showRegionList() {
        replaceFragment(
            R.id.userActivityContainer,
            LoginRegionListFragment.newInstance(),
            { NavigationHelper.applyTransition(this) },
            "LOGIN_REGION_LIST_TAG"
        )
    }

    fun showSignUpGender() {
        replaceFragment(
            R.id.userActivityContainer,
            SignUpGenderFragment.newInstance(),
            { NavigationHelper.applyTransition(this) },
            SignUpGenderFragment::class.java.name
        )
    }

    /**
     * Tagged with SignUpGenderFragment's class name, so popToSignUpGender and restartSignUp treat
     * the Korean sign-up entry as the sign-up entry.
     */
    fun showSignUpKr() {
        replaceFragment(
            R.id.userActivityContainer,
            SignUpKRFragment.newInstance(),
            { NavigationHelper.applyTransition(this) },
            SignUpGenderFragment::class.java.name
        )
    }

    /**
     * Pops one entry at a time until the top entry carries SignUpGenderFragment's name; if none
     * does, the whole stack is emptied. Example: [Login, SignUp, Terms, Region] pops Region and
     * Terms.
     */
    fun popToSignUpGender() {
        isPopToSignUp = true
        // Unwind back pressed stack until it reaches sign up fragment.
        // That way you can get back to sign up without creating a new instance.
        var fragmentsCount = supportFragmentManager.backStackEntryCount
        while (fragmentsCount > 0 && SignUpGenderFragment::class.java.name !=
            supportFragmentManager.getBackStackEntryAt(fragmentsCount - 1).name
        ) {
            supportFragmentManager.popBackStackImmediate()
            fragmentsCount = supportFragmentManager.backStackEntryCount
        }
    }

    private fun handleGetTokenError(throwable: Throwable) {
        showErrorDialog(throwable)
    }

    /**
     * CLEAR_TOP plus finishAffinity opens the main screen and closes this activity and those below
     * it in the task with the same affinity.
     */
    fun navigateToMainWithSource(sourceName: String) {
        val intent = ActivityNavigator.createIntent(
            this,
            MainActivity::class.java,
            arrayOf(
                "KEY_EXPLORE_OUTFIT_SOURCE_NAME" to sourceName,
                "KEY_OPEN_FROM_URL_SCHEME" to isOpenFromUrlScheme
            )
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        androidx.core.app.ActivityCompat.finishAffinity(this)
    }

    /**
     * An empty source name is the default when no explore source applies; the activity stack is
     * closed the same way as in navigateToMainWithSource.
     */
    fun navigateToSplashWithSource(sourceName: String = "") {
        ActivityNavigator.startActivity(
            this,
            NewSplashActivity::class.java,
            arrayOf(
                "KEY_EXPLORE_OUTFIT_SOURCE_NAME" to sourceName,
                "KEY_OPEN_FROM_URL_SCHEME" to isOpenFromUrlScheme
            )
        )
        androidx.core.app.ActivityCompat.finishAffinity(this)
    }

    private fun handleGetTokenSuccess(token: String) {
        // A blank token, such as "" or spaces, counts as a failed login and shows the login error
        // dialog.
        if (!token.isNullOrBlank()) {
            showTwitterHybridLogin(token)
        } else {
            showLoginErrorDialog()
        }
    }

    /**
     * VISIBLE marks the activity as transitioning, so back presses are ignored and isSigningUp
     * returns true; any other value clears that. A null overlay view skips the visibility change.
     */
    fun setContainerVisibility(visibility: Int) {
        setTransitioning(visibility == View.VISIBLE)
        loadingOverlay.view()?.visibility = visibility
    }

    /**
     * Reports the same flag that setContainerVisibility and setRestarting set.
     */
    fun isSigningUp() = isTransitioning()

    /**
     * Throws if response has not been assigned.
     */
    fun getSignUpUser() = response

    fun getSignUpAccountType() = accountType

    fun setSignUpAccountType(type: AccountType?) {
        accountType = type
    }

    /**
     * Same as navigateToMainWithSource.
     */
    fun openScreen(sourceName: String) = navigateToMainWithSource(sourceName)

    /**
     * Sets the same transitioning flag as setContainerVisibility without touching the overlay.
     */
    fun setRestarting(value: Boolean) = setTransitioning(value)

    /** Drops the current sign-up entry and shows a fresh sign-up screen. */
    fun restartSignUp() {
        // The inclusive pop removes the newest entry with that name and everything above it; if no
        // entry has that name, nothing is popped and a new sign-up screen is still shown.
        supportFragmentManager.popBackStackImmediate(
            SignUpGenderFragment::class.java.name,
            androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        showSignUpGender()
    }

    fun getUserEmail(): String? {
        return vm.getUserEmail()
    }

    fun getAccessToken(): String? {
        return vm.getAccessToken()
    }

    fun getLocation(): Location? {
        return vm.getLocation()
    }

    fun setLocation(location: Location?) {
        vm.setLocation(location)
    }

    /** User name of the social account signing in, once its log-in response has arrived. */
    fun getUserName(): String? {
        return if (::response.isInitialized) response.username else null
    }

    fun getRegionList(): List<String> {
        return vm.getRegionList()
    }

    /**
     * Settings web pages open and close in pairs that differ only in the second argument, true for
     * open and false for close; the loading callbacks change the bottom bar only when the
     * fragment's host is a MainActivity.
     */
    fun openTermsOfUseSettings() {
        replaceFragment(
            R.id.userActivityContainer,
            SettingWebFragment.newInstance(
                "term_of_use",
                true,
                true
            ).apply {
                showLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.VISIBLE) }
                hideLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.GONE) }
                setCurrentScreenFirebaseName("Settings-TermsOfUse")
            },
            { },
            "javaClass"
        )
    }

    /**
     * Same terms-of-use page as openTermsOfUseSettings, with the second argument false.
     */
    fun closeTermsOfUseSettings() {
        replaceFragment(
            R.id.userActivityContainer,
            SettingWebFragment.newInstance(
                "term_of_use",
                false,
                true
            ).apply {
                showLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.VISIBLE) }
                hideLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.GONE) }
                setCurrentScreenFirebaseName("Settings-TermsOfUse")
            },
            { },
            "javaClass"
        )
    }

    fun openPrivacyPolicySettings() {
        replaceFragment(
            R.id.userActivityContainer,
            SettingWebFragment.newInstance(
                "privacy_policy",
                true,
                true
            ).apply {
                showLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.VISIBLE) }
                hideLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.GONE) }
                setCurrentScreenFirebaseName("Settings-PrivacyPolicy")
            },
            { },
            "javaClass"
        )
    }

    fun closePrivacyPolicySettings() {
        replaceFragment(
            R.id.userActivityContainer,
            SettingWebFragment.newInstance(
                "privacy_policy",
                false,
                true
            ).apply {
                showLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.VISIBLE) }
                hideLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.GONE) }
                setCurrentScreenFirebaseName("Settings-TermsOfUse")
            },
            { },
            "javaClass"
        )
    }

    fun openOptionalPiiSettings() {
        replaceFragment(
            R.id.userActivityContainer,
            SettingWebFragment.newInstance(
                "optional_pii",
                true,
                true
            ).apply {
                showLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.VISIBLE) }
                hideLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.GONE) }
                setCurrentScreenFirebaseName("Settings-MarketingInfo")
            },
            { },
            "javaClass"
        )
    }

    /**
     * Off variant of the optional PII page, with the second argument false.
     */
    fun openOptionalPiiSettingsOff() {
        replaceFragment(
            R.id.userActivityContainer,
            SettingWebFragment.newInstance(
                "optional_pii",
                false,
                true
            ).apply {
                showLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.VISIBLE) }
                hideLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.GONE) }
                setCurrentScreenFirebaseName("Settings-MarketingInfo")
            },
            { },
            "javaClass"
        )
    }

    fun openMandatoryPiiSettings() {
        replaceFragment(
            R.id.userActivityContainer,
            SettingWebFragment.newInstance(
                "mandatory_pii",
                true,
                true
            ).apply {
                showLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.VISIBLE) }
                hideLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.GONE) }
                setCurrentScreenFirebaseName(
                    "Settings-Mandatory"
                )
            },
            { },
            "javaClass"
        )
    }

    fun closeMandatoryPiiSettings() {
        replaceFragment(
            R.id.userActivityContainer,
            SettingWebFragment.newInstance(
                "mandatory_pii",
                false,
                true
            ).apply {
                showLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.VISIBLE) }
                hideLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.GONE) }
                setCurrentScreenFirebaseName(
                    "Settings-Mandatory"
                )
            },
            { },
            "javaClass"
        )
    }

    fun openTransferPiiSettings() {
        replaceFragment(
            R.id.userActivityContainer,
            SettingWebFragment.newInstance(
                "transfer_pii_overseas",
                true,
                true
            ).apply {
                showLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.VISIBLE) }
                hideLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.GONE) }
                setCurrentScreenFirebaseName(
                    "Settings-Tansfer-PII"
                )
            },
            { },
            "javaClass"
        )
    }

    fun closeTransferPiiSettings() {
        replaceFragment(
            R.id.userActivityContainer,
            SettingWebFragment.newInstance(
                "transfer_pii_overseas",
                false,
                true
            ).apply {
                showLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.VISIBLE) }
                hideLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.GONE) }
                setCurrentScreenFirebaseName(
                    "Settings-Tansfer-PII"
                )
            },
            { },
            "javaClass"
        )
    }

    /**
     * Page for providing PII to third parties, with the second argument true;
     * closeProvidePiiSettings passes false.
     */
    fun showProvidePiiSettings() {
        replaceFragment(
            R.id.userActivityContainer,
            SettingWebFragment.newInstance(
                "provide_pii_to_3rd_party",
                true,
                true
            ).apply {
                showLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.VISIBLE) }
                hideLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.GONE) }
                setCurrentScreenFirebaseName("Settings-Provide-PII")
            },
            { },
            "javaClass"
        )
    }

    fun closeProvidePiiSettings() {
        replaceFragment(
            R.id.userActivityContainer,
            SettingWebFragment.newInstance(
                "provide_pii_to_3rd_party",
                false,
                true
            ).apply {
                showLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.VISIBLE) }
                hideLoadingAction = { (activity as? MainActivity)?.setBottomBarVisibility(View.GONE) }
                setCurrentScreenFirebaseName("Settings-Provide-PII")
            },
            { },
            "javaClass"
        )
    }

    /**
     * Region-change confirmation without a transition, named "CHANGE_REGION_TAG" like the Korean
     * variant.
     */
    fun showChangeRegionPolicy(regionType: RegionType) {
        replaceFragment(
            R.id.userActivityContainer,
            ChangeRegionPolicyConfirmFragment.newInstance(regionType),
            { },
            "CHANGE_REGION_TAG"
        )
    }

    fun showChangeRegionKr(regionType: RegionType, screenName: String) {
        replaceFragment(
            R.id.userActivityContainer,
            ChangeRegionKrConfirmFragment.newInstance(regionType, screenName),
            { },
            "CHANGE_REGION_TAG"
        )
    }

    /**
     * Cannot be dismissed by back or an outside tap; the OK button only closes it and leaves the
     * current screen as it is.
     */
    private fun showLoginErrorDialog() {
        customAlert {
            setTitle(getString(R.string.shared_dialog_titleError))
            setCancelable(false)
            setMessage(getString(R.string.shared_apiError_loginFailed))
            setNegativeButton(R.string.shared_dialog_buttonOK) {}
        }.show()
    }

    companion object
}
