package app.onboarding

import androidx.lifecycle.E_2
import androidx.lifecycle.e0_2
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.common.Event

class OnBoardingViewModel2(
    private val preferenceStorage: RenleriaPreferences,
) : e0_2() {

    private val mutableGetStart = E_2<Event<Unit>>()
    /**
     * Exposed without a read-only type, so callers can also post to it.
     */
    val onGetStart = mutableGetStart

    /**
     * Saves the completed flag so onboarding is not shown again.
     */
    fun completeOnboarding() {
        preferenceStorage.setOnBoardingCompleted(true)
    }

    fun onGetStartClicked() {
        mutableGetStart.o(Event(Unit))
    }
}
