/*
 * Emits a one-time get-start event through Event-wrapped LiveData and sets the post-tips flag in
 * preferences once onboarding completes.
 */
package app.onboarding

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.common.Event

class OnBoardingViewModel2(
    private val preferenceStorage: RenleriaPreferences,
) : ViewModel() {

    private val mutableGetStart = MutableLiveData<Event<Unit>>()
    /**
     * Exposed with its mutable type, so callers can set values too.
     */
    val onGetStart = mutableGetStart

    fun completeOnboarding() {
        preferenceStorage.isPostTipsOpen = true
    }

    fun onGetStartClicked() {
        mutableGetStart.setValue(Event(Unit))
    }
}
