/*
 * Shows a full-screen splash view and, when no token was passed in, waits one second before
 * choosing the next screen. onCreate builds the startup state and reads the token flag from the
 * arguments that newInstance writes. Both onViewCreated (only under SplashActivity) and onComeBack
 * start the delayed step through scheduleNavigation. navigateNext then either asks the activity to
 * show onboarding on a first open, or opens UserActivity and finishes the splash activity. The
 * activity's redirecting flag is set while the step is pending and cleared half a second after
 * leaving.
 */
package com.dorritor.circle.ui.splash

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import org.jetbrains.anko.AnkoContext
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.data.source.LoginRepository
import com.dorritor.circle.data.source.UserRepository
import com.dorritor.circle.ui.user.UserActivity
import app.extensions.NavigationHelper
import navigation.ActivityNavigator
import app.ui.splash.AppLaunchState
import app.ui.splash.AppStartRepositoryImpl
import app.ui.splash.SplashFragmentUi

class SplashFragment : NewBaseFragment() {
    /**
     * Read from KEY_HAS_TOKEN; while true, scheduleNavigation does nothing, so this fragment never
     * navigates by itself.
     */
    private var hasToken = false

    override fun getCurrentScreenFirebaseName(): String =
        "LogIn-SignUpSplash"

    /**
     * Carries the delayed navigation callback, so onPause and onDestroy can cancel it without
     * touching other handlers.
     */
    private val handler = Handler()
    private lateinit var splashUi: SplashFragmentUi

    private var startupState: AppLaunchState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Typed as AppLaunchState, so navigateNext only relies on isFirstOpenApp.
        startupState = AppStartRepositoryImpl(
            LocalRepository(requireContext()),
            LoginRepository(),
            UserRepository()
        )

        arguments?.apply {
            hasToken = getBoolean("KEY_HAS_TOKEN", false)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        splashUi = SplashFragmentUi()
        setFullScreen()
        return splashUi.createView(AnkoContext.create(requireContext(), this, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Under another host activity the view shows, but no navigation is scheduled until
        // onComeBack.
        if (activity is SplashActivity) {
            scheduleNavigation()
        }
    }

    override fun onComeBack(returningFragment: Fragment) {
        super.onComeBack(returningFragment)
        scheduleNavigation()
    }

    override fun onBindViewModel() {
    }

    private fun scheduleNavigation() {
        if (!hasToken) {
            (activity as? SplashActivity)?.setRedirecting(true)
            handler.postDelayed({
                navigateNext(this)
            }, 1_000L)
        }
    }

    override fun onPause() {
        super.onPause()
        (activity as? SplashActivity)?.let {
            // A plain pause keeps the pending step; only a pause after a back press cancels it, so
            // navigation does not fire after leaving.
            if (it.backPressed) {
                handler.removeCallbacksAndMessages(null)
            }
        }
    }

    override fun onDestroy() {
        // Cleared before super so the posted lambda cannot run against a destroyed fragment.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun setFullScreen() {
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    companion object {

        private fun navigateNext(splashFragment: SplashFragment) {
            // A null startupState gives null here, which falls to the else branch just like false.
            when (splashFragment.startupState?.isFirstOpenApp()) {
                true -> {
                    val activity = (splashFragment.activity as? SplashActivity)
                    activity?.showOnBoarding()
                }

                else -> {
                    splashFragment.activity.let { ac ->
                        (ac as? SplashActivity)?.run {
                            // A separate Handler, so removeCallbacksAndMessages on the fragment's
                            // handler never cancels this reset.
                            Handler().postDelayed(
                                {
                                    resetSplashActivity(this)
                                }, 500
                            )
                        }
                    }
                    splashFragment.activity?.let {
                        ActivityNavigator.navigate(
                            it,
                            UserActivity::class.java,
                            2222
                        )
                    }
                    splashFragment.activity?.finish()
                }
            }
        }

        fun newInstance(source: String, hasToken: Boolean): SplashFragment {
            val fragment = SplashFragment()
            val arguments = Bundle()
            arguments.putString("KEY_SPLASH_SOURCE", source)
            arguments.putBoolean("KEY_HAS_TOKEN", hasToken)
            fragment.arguments = arguments
            return fragment
        }

        private fun resetSplashActivity(activity: SplashActivity) {
            activity.setRedirecting(false)
        }
    }
}
