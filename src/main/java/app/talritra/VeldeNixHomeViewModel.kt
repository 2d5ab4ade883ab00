/*
 * Holds state for a home screen: the selected tab, star and comment events, whether the current
 * user is anonymous, and whether this is the first open of VeldeNix. Both use cases run through
 * switchMap on Event triggers and start only while their LiveData is observed. The anonymous
 * lookup is triggered from init. The first-open lookup waits for initVeldeNix or
 * updateFirstOpenVeldeNix. The other LiveData are plain holders that the update methods set and
 * the getter functions expose in mutable form.
 */
package app.talritra

import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.common.Event
import app.usecase.GetIsCurrentAnonymousUserUseCase
import com.dorritor.circle.architecture.domain.usecases.veldenix.SaveIsFirstOpenVeldeNixUseCase as ClearFirstOpenVeldeNixUseCase
import app.veldenix.FirstOpenVeldeNixUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.data.model.StarInfoEvent
import com.dorritor.circle.data.model.UpdateCommentEvent
import usecase.AnonymousUserLiveMapper
import com.dorritor.circle.architecture.common.Resource

class VeldeNixHomeViewModel(
    sharedPreferenceStorage: RenleriaPreferences,
    getIsCurrentAnonymousUser: GetIsCurrentAnonymousUserUseCase,
    getIsFirstOpenVeldeNix: FirstOpenVeldeNixUseCase,
    private val saveIsFirstOpenVeldeNixUseCase: ClearFirstOpenVeldeNixUseCase,
    private val preferenceStorage: RenleriaPreferences
) : ViewModel() {
    private val selectedTab: MutableLiveData<Int> = MutableLiveData()
    private val firstOpenVeldeNixTrigger = MutableLiveData<Event<Unit>>()

    private val firstOpenVeldeNixDoneTrigger = MutableLiveData<Event<Unit>>()
    /**
     * This is the same MutableLiveData instance as the private trigger, so observers can also
     * write into it. Nothing in this class sets it.
     */
    val firstOpenVeldeNixDone: MutableLiveData<Event<Unit>> = firstOpenVeldeNixDoneTrigger

    /**
     * The use case runs only after initVeldeNix fires and while this LiveData is observed.
     * Each new Event re-runs it.
     */
    private val firstOpenVeldeNix: LiveData<Resource<Boolean>> = firstOpenVeldeNixTrigger.switchMap {
        AnonymousUserLiveMapper.toLiveData(getIsFirstOpenVeldeNix)
    }
    /**
     * Read once from sharedPreferenceStorage at construction. updateFirstOpenVeldeNix sets this
     * copy to false, while the stored value changes only through the save use case.
     */
    private var isFirstOpenVeldeNix: Boolean = sharedPreferenceStorage.isFirstOpenVeldeNix

    private val anonymousUserTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Each new Event makes switchMap drop the previous source and run the use case again, even
     * though the payload is always Unit.
     */
    private val anonymousUser: LiveData<Resource<Boolean>> = anonymousUserTrigger.switchMap {
        AnonymousUserLiveMapper.toLiveData(getIsCurrentAnonymousUser)
    }
    private val starInfo = MutableLiveData<StarInfoEvent>()
    private val commentUpdate = MutableLiveData<UpdateCommentEvent>()

    init {
        // Because the trigger is set in init, the anonymous check starts as soon as
        // anonymousUserLiveData gets an active observer.
        refreshAnonymousUser()
    }

    private fun refreshAnonymousUser() {
        anonymousUserTrigger.value = Event(Unit)
    }

    private fun saveFirstOpenVeldeNix() {
        // The use case is called with Unit, and its result is not read here.
        saveIsFirstOpenVeldeNixUseCase(Unit)
    }

    fun initVeldeNix(){
        // Setting value requires the main thread, so this and the other update methods must be
        // called from it.
        firstOpenVeldeNixTrigger.value = Event(Unit)
    }

    /**
     * Returns the MutableLiveData itself, so callers can write to it as well as observe it.
     */
    fun selectedTab() = selectedTab

    fun starInfo() = starInfo

    fun commentUpdate() = commentUpdate

    fun anonymousUserLiveData() = anonymousUser

    fun firstOpenVeldeNixLiveData() = firstOpenVeldeNix

    /**
     * The local flag is cleared and the save is started first. Then the lookup is re-triggered so
     * observers of firstOpenVeldeNixLiveData receive a fresh result.
     */
    fun updateFirstOpenVeldeNix() {
        isFirstOpenVeldeNix = false
        saveFirstOpenVeldeNix()
        initVeldeNix()
    }

    fun updateSelectedTab(position: Int) {
        selectedTab.value = position
    }

    fun updatePostInfo(star: StarInfoEvent) {
        starInfo.value = star
    }

    fun updateComment(star: UpdateCommentEvent) {
        commentUpdate.value = star
    }
}
