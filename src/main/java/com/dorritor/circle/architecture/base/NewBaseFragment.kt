/*
 * Base fragment that Dagger injects in onAttach and that reuses one loading dialog across show and
 * hide calls. It reports screen views and device back presses to analyticsHelper under
 * currentScreenFirebaseName. Each of the three tracking overrides returns early when the fragment
 * itself implements Navigator, so such fragments record none of these events.
 */
package com.dorritor.circle.architecture.base

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.content.Context
import androidx.fragment.app.Fragment
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.ui.common.CustomLoadingFragment
import com.dorritor.circle.data.model.BackPressEvent
import com.dorritor.circle.data.model.ComeBackFromBackGroundEvent
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.ui.base.firebase.definition.SourceType
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import app.navigation2.Navigator
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * [BaseFragment] with Dagger injection, a loading dialog and screen analytics tracking.
 */
abstract class NewBaseFragment : BaseFragment(), HasAndroidInjector {
    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    /**
     * Created on the first showCustomLoading call and kept afterwards; hideCustomLoading only
     * dismisses it, so later calls show the same instance again.
     */
    private var loadingDialog: CustomLoadingFragment? = null

    fun hideCustomLoading() {
        loadingDialog?.dismiss()
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so analyticsHelper is set before any later lifecycle
        // callback.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    fun showCustomLoading() {
        if (loadingDialog != null) {
            // The same instance is shown again, tagged with its toString value. Calling this while
            // the dialog is already showing leaves it as it is.
            if (loadingDialog?.isAdded == true) return
            loadingDialog?.show(childFragmentManager, loadingDialog.toString())
        } else {
            val newInstance = CustomLoadingFragment.newInstance()
            loadingDialog = newInstance
            newInstance.show(childFragmentManager, newInstance.toString())
        }
    }


    override fun trackEventScreenComeback(previousClass: KClass<out Fragment>?) {
        if (this is Navigator) {
            return
        }
        // A comeback is logged as a screen interaction carrying only the screen name, unlike the
        // background path, which adds SourceType.BACKGROUND.
        analyticsHelper.trackEvent(
            ScreenInteraction(currentScreenFirebaseName)
        )
    }

    override fun trackEventScreenOpenFromBackGround(comeBackFromBackGroundEvent: ComeBackFromBackGroundEvent) {
        if (this is Navigator) {
            return
        }
        // A return from background is logged only while this fragment is resumed, so fragments
        // that are not on screen do not report it.
        if (isResumed) {
            analyticsHelper.trackEvent(
                ScreenInteraction(
                    currentScreenFirebaseName,
                    SourceType.BACKGROUND.type
                )
            )
        }
    }

    override fun trackUsrOnDeviceBackPressEvent(backPressEvent: BackPressEvent) {
        if (this is Navigator) {
            return
        }
        // Each device back press event is logged as a user interaction on the current screen with
        // actionOn BtnDeviceBack.
        analyticsHelper.trackEvent(
            UserInteraction(
                source = currentScreenFirebaseName, actionOn = "BtnDeviceBack"
            )
        )
    }
}
