/*
 * Handles the post-mode selection card, where each button handler logs a UserInteraction tagged
 * with SCREEN_NAME and then emits Unit on close for observers. The outfit and tip handlers first
 * switch the camera type on the shared MainActivityViewModel, so init must run before either of
 * them is called.
 */
package com.dorritor.circle.architecture.widget.postselect

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.ui.main.MainActivityViewModel
import com.dorritor.circle.ui.main.CameraType
import javax.inject.Inject

class PostSelectCardViewModel @Inject constructor(private val analyticsHelper: AnalyticsHelper) : ViewModel() {
    /**
     * Set only by init; reading it earlier, as showOutFitModel or showTipModel do, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainActivityViewModel: MainActivityViewModel


    companion object{
        const val SCREEN_NAME = "Footer-Module"
        const val BTN_SELECT_MODE_CLOSE = "BtnSelectMode_Close"
        const val BTN_SELECT_MODE_OUTFIT = "BtnSelectMode_Outfit"
        const val BTN_SELECT_MODE_TIPS = "BtnSelectMode_Tips"
    }

    private val _close = MutableLiveData<Unit>()
    val close: LiveData<Unit> get() = _close

    fun init(mainActivityViewModel: MainActivityViewModel) {
        this.mainActivityViewModel = mainActivityViewModel
    }

    fun closeCard() {
        analyticsHelper.track(
            UserInteraction(
                actionOn = BTN_SELECT_MODE_CLOSE,
                source = SCREEN_NAME
            )
        )
        // close() is the untracked variant, and closeCard adds the analytics event before
        // emitting.
        close()
    }

    fun close() {
        // Setting value must happen on the main thread; each call re-emits Unit, so repeated
        // closes each notify observers.
        _close.value =  Unit
    }

    fun showOutFitModel() {
        mainActivityViewModel.setCameraType(CameraType.POST_OUTFIT)
        analyticsHelper.track(
            UserInteraction(
                actionOn = BTN_SELECT_MODE_OUTFIT,
                source = SCREEN_NAME
            )
        )
        close()
    }

    fun showTipModel() {
        mainActivityViewModel.setCameraType(CameraType.POST_TIPS)
        analyticsHelper.track(
            UserInteraction(
                actionOn = BTN_SELECT_MODE_TIPS,
                source = SCREEN_NAME
            )
        )
        close()
    }

}
