/*
 * Decides at launch whether to open the main screen, a recommendation fragment or a terms update
 * screen, after region, user data, privacy setting and terms policy checks. onCreate builds the
 * repositories and view models and subscribes to the view model's LiveData, whose emissions drive
 * the next step. A recommendation emission requests the privacy setting. Any privacy result leads
 * to a terms policy fetch, whose status either lets startup continue or routes to a version check
 * or a terms update screen. Rx subscriptions register dispose lambdas in a shared list that
 * onDestroy drains, and every exit to MainActivity forwards a clone of the launching intent.
 */
package com.dorritor.circle.architecture.ui.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import app.analytics.AppsFlyerWrapper
import app.databinding.FrameLayoutBinding
import app.extensions.AppLanguageSetter
import extensions.buildCustomAlert
import com.dorritor.circle.extension.replaceFragment
import app.deeplink.showErrorDialog
import app.extensions.singleIoToMain
import navigation.ActivityNavigator
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.data.entities.PrivacySettingResponse
import app.feed.model.LoginTermPolicy
import app.feed.model.TermPolicyResponse
import com.dorritor.circle.architecture.data.entities.Version as TermVersionResponse
import app.style.repo.ChangeRegionRequest
import app.ui.splash.AppStartRepositoryImpl
import terms.TermPolicyViewModel
import account3.DefaultTermPolicyViewModel
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseActivity
import com.dorritor.circle.architecture.ui.recommendation.RecommendationFragment
import com.dorritor.circle.data.model.UserDataApp
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.LoginRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.main.MainActivity
import com.dorritor.circle.ui.setting.region.RegionType
import com.dorritor.circle.ui.user.UserActivity
import com.dorritor.circle.ui.user.login.LoginFragment
import javax.inject.Inject

/**
 * Splash screen that runs the startup checks; it hosts no content fragment of its own.
 */
class NewSplashActivity : NewBaseActivity() {

    @Inject lateinit var preferenceStorage: RenleriaPreferences
    @Inject lateinit var afService: AppsFlyerWrapper
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FrameLayoutBinding
    private lateinit var viewModel: NewSplashViewModel
    private lateinit var splashViewModel: AppStartRepositoryImpl
    private lateinit var termViewModel: TermPolicyViewModel
    private lateinit var localRepository: LocalRepository
    /**
     * Each Rx subscription adds a lambda here that disposes it. onDestroy runs and clears them
     * all, so results arriving after destruction are not delivered to this activity.
     */
    private val cleanups = mutableListOf<() -> Unit>()

    /**
     * The callback disables itself before calling onBackPressed. The dispatcher then finds it
     * disabled and applies the default back handling instead of calling back into this callback
     * again.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            this@NewSplashActivity.onBackPressed()
        }
    }

    override fun getContainerId() = -1

    override fun findContentFragment(): Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fullscreen flag is set before super.onCreate. navigateAfterTerms clears it again
        // only when the recommendation fragment is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback,
        )
        localRepository = LocalRepository(applicationContext)
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(
            NewSplashViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_splash)
        splashViewModel =
            AppStartRepositoryImpl(localRepository, LoginRepository(), UserRepository())
        termViewModel = DefaultTermPolicyViewModel(LoginRepository(), localRepository, UserRepository())

        // This observer is registered before the early return below, so a localeLiveData event
        // still opens MainActivity on the short path.
        observePrivacyEvent()
        // When the caller passes "key_is_not_task_root" and terms are not marked blocked, all
        // remote checks are skipped and navigation happens at once. If terms are blocked, the full
        // flow below runs instead.
        if (intent.getBooleanExtra("key_is_not_task_root", false)) {
            if (!localRepository.isTermsPolicyBlocked()) {
                navigateAfterTerms()
                return
            }
        }

        observeViewModel()

        requestRegionChange()
    }

    private fun observeViewModel() {
        // Both outcomes continue to the terms policy fetch, so a failed privacy request does not
        // stop startup. Only success records whether the user is a guest or registered.
        viewModel.privacySettingLiveData.observe(this, object  : ResourceObserver<PrivacySettingResponse>() {
            override fun onSuccess(data: PrivacySettingResponse) {
                if (preferenceStorage.isAnonymousUser) {
                    analyticsHelper.trackUserPropertyUserType("guest")
                } else {
                    analyticsHelper.trackUserPropertyUserType("registered")
                }
                getTermAndPolicyInfo()
            }

            override fun onError(throwable: Throwable) {
                getTermAndPolicyInfo()
            }

        })

        viewModel.termVersionLiveData.observe(this, object : ResourceObserver<TermVersionResponse>() {
            override fun onSuccess(data: TermVersionResponse) {
                // The comparison ignores case, so "V2" from the server matches a stored "v2". On a
                // match, the current language and region are sent with putTermPolicy and startup
                // continues once it succeeds. A mismatch opens the terms update screen.
                if (data.termVersion.equals(localRepository.getGetStartTermVersion(), ignoreCase = true)) {
                    // Same term version
                    val currentLanguageCode =
                        localRepository.appLanguageCode ?: localRepository.deviceLanguageCode
                    val currentRegion = localRepository.regionOfApp
                    val disposable = termViewModel.putTermPolicy(
                        LoginTermPolicy(
                            language = currentLanguageCode,
                            region = currentRegion,
                        ),
                    )
                        .singleIoToMain()
                        .subscribe(
                            {
                                continueStartup()
                            },
                            { error ->
                                handleTermUpdateError(error)
                            },
                        )
                    cleanups.add { disposable.dispose() }
                } else {
                    openTermPolicyUpdate()
                }
            }

            // A failed version lookup is treated like a mismatch and sends the user to the terms
            // update screen.
            override fun onError(throwable: Throwable) {
                openTermPolicyUpdate()
            }

        })

        viewModel.regionResultLiveData.observe(this, object : ResourceObserver<Boolean>() {
            override fun onSuccess(data: Boolean) {
                // No need to handle success
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                // Status codes 401 and 426 return without a dialog. Any other error shows a
                // non-cancelable retry dialog that sends the region request again.
                if (throwable is ApiException) {
                    if (throwable.statusCode == 401 || throwable.statusCode == 426) {
                        return
                    }
                }
                buildCustomAlert(this@NewSplashActivity) {
                    setCancelable(false)
                    setMessage(getString(R.string.shared_apiError_notEnoughData))
                    setNegativeButton(R.string.shared_dialog_buttonRetry) { requestRegionChange() }
                }.show()
            }
        })

        // The emitted value is ignored; any emission starts the privacy setting request.
        viewModel.recommendationLiveData.observe(this, Observer {
            viewModel.triggerPrivacySetting()
        })

        viewModel.mediatorLiveData.observe(this, object : ResourceObserver<UserDataApp>() {
            // On loaded user data, the user id is stored as a string and the gender setting is
            // initialised. The id is also reported to analytics and AppsFlyer, along with a
            // "Launch" event. The region is reported uppercased only when present, and the remote
            // config fetch runs last.
            override fun onSuccess(data: UserDataApp) {
                val user = data.user
                localRepository.userId = user.id.toString()
                viewModel.initUniversalGender(localRepository, data.user.gender)
                analyticsHelper.trackUserPropertyUserId(user.id.toString())
                analyticsHelper.trackUserPropertyUserType("registered")
                afService.setCustomerId(user.id.toString())
                afService.logEvent(baseContext, "Launch")
                if (data.region.region != null) {
                    analyticsHelper.trackUserPropertyRegion(data.region.region.uppercase())
                }
                viewModel.getRemoteConfig()
            }

            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                if (throwable is ApiException) {
                    if (throwable.statusCode == 401 || throwable.statusCode == 426) {
                        return
                    }
                }
                buildCustomAlert(this@NewSplashActivity) {
                    setCancelable(false)
                    setMessage(getString(R.string.shared_apiError_notEnoughData))
                    // Retry reloads the user data rather than repeating the region request.
                    setNegativeButton(R.string.shared_dialog_buttonRetry) { viewModel.triggerUserDataLoad() }
                }.show()
            }
        })
    }

    private fun observePrivacyEvent() {
        viewModel.localeLiveData.observe(this, EventObserver {
            navigateToMain()
        })
    }

    private fun navigateAfterTerms() {
        // Marking terms as checked and first open as false happens before navigation. As a result,
        // a later fetch with a false status goes straight to the update screen instead of the
        // first-install version check.
        sendAnalytics()
        localRepository.setTermsChecked(true)
        localRepository.setIsFirstOpen(false)
        setAppLanguage()

        val userId = localRepository.userId
        // Without a stored user id, the recommendation flag cannot be looked up, so the app always
        // goes to MainActivity.
        if (userId == null) {
            navigateToMain()
            return
        }
        if (localRepository.getShowRecommendationFlag(userId)) {
            // Fullscreen is dropped so the recommendation fragment is laid out with normal system
            // bars.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            replaceFragment(
                R.id.newSplashContainer,
                RecommendationFragment.create(),
            )
        } else {
            navigateToMain()
        }
    }

    private fun getTermAndPolicyInfo() {
        val disposable = splashViewModel
            .termPolicy
            .singleIoToMain()
            .subscribe(
                {
                    handleGetTermPolicySuccess(it)
                },
                {
                    handleGetTermPolicyFail(it)
                },
            )
        // Registered so onDestroy disposes this fetch if it is still running.
        cleanups.add { disposable.dispose() }
    }

    private fun openTermPolicyUpdate() {
        // Request code 2222 is matched in onActivityResult to resume startup after the terms
        // screen returns.
        ActivityNavigator.navigateForResult(
            activity = this,
            clazz = UserActivity::class.java,
            requestCode = 2222,
            extras = arrayOf("KEY_UPDATE_TERM_AND_POLICY" to true),
        )
    }

    private fun handleGetTermPolicyFail(throwable: Throwable) {
        if (throwable is ApiException) {
            if (throwable.statusCode == 401 || throwable.statusCode == 426) {
                return
            }
        }
        buildCustomAlert(this@NewSplashActivity) {
            setCancelable(false)
            setMessage(this@NewSplashActivity.getString(R.string.shared_apiError_notEnoughData))
            setNegativeButton(R.string.shared_dialog_buttonRetry) { getTermAndPolicyInfo() }
        }.show()
    }

    private fun handleGetTermPolicySuccess(response: TermPolicyResponse) {
        // A true status clears the blocked flag and continues startup. A false status sets the
        // blocked flag, which makes the key_is_not_task_root shortcut in onCreate fall back to the
        // full flow.
        if (response.status) {
            localRepository.setTermsPolicyBlocked(false)
            navigateAfterTerms()
        } else {
            localRepository.setTermsPolicyBlocked(true)
            // Despite its name, localVersion holds the first-open flag. Example: on a fresh
            // install, first open is true and terms are unchecked, so the version comparison runs.
            // If either terms are checked or first open is false, the update screen opens
            // directly.
            val localVersion = localRepository.isFirstOpen()
            val isTermsChecked = localRepository.isTermsChecked()
            if (isTermsChecked || !localVersion) {
                openTermPolicyUpdate()
            } else {
                // First install: compare the term version with the initial one
                viewModel.triggerTermVersion()
            }
        }
    }

    private fun handleTermUpdateError(throwable: Throwable) {
        showErrorDialog(throwable)
    }

    private fun continueStartup() {
        navigateAfterTerms()
    }

    private fun navigateToMain() {
        // The launching intent is cloned so its extras and data reach MainActivity with only the
        // target class changed. finish removes the splash from the back stack.
        val mainActivity = intent.clone() as Intent
        mainActivity.setClass(this, MainActivity::class.java)
        startActivity(mainActivity)
        finish()
    }

    private fun requestRegionChange() {
        val region = localRepository.regionOfApp
        viewModel.setRegion(
            ChangeRegionRequest(
                region = region,
                isDefault = if (region == RegionType.KOREA.locale.country) false else null,
                virtualId = null,
            ),
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            2222 -> {
                // The terms screen counts as accepted only when it returns RESULT_OK with the
                // "KEY_PUT_TERM_SUCCESS" extra; anything else takes the fallback branch.
                if (resultCode == Activity.RESULT_OK && data != null &&
                    data.hasExtra("KEY_PUT_TERM_SUCCESS")
                ) {
                    navigateAfterTerms()
                } else {
                    val currentFragment = findContentFragment()
                    (currentFragment as? BaseFragment)?.onComeBack(LoginFragment())
                }
            }
        }
    }

    override fun onDestroy() {
        // Pending subscriptions are disposed before super.onDestroy, and the list is cleared so no
        // lambda runs twice.
        cleanups.forEach { it() }
        cleanups.clear()
        super.onDestroy()
    }

    private fun sendAnalytics() {
        val appLanguage = localRepository.appLanguageCode ?: localRepository.deviceLanguageCode
        val region = localRepository.regionOfApp
        // The region and the resolved language are reported each time navigateAfterTerms runs,
        // using the same language fallback as the term update request.
        analyticsHelper.trackUserPropertyRegion(region)
        analyticsHelper.trackUserPropertyLanguage(appLanguage)
    }

    private fun setAppLanguage() {
        val appLanguage = localRepository.appLanguageCode ?: localRepository.deviceLanguageCode
        // Stores the resolved language code in the process-wide AppLanguageSetter before any next
        // screen starts.
        appLanguage.let {
            AppLanguageSetter.languageCode = it
        }
    }
}
