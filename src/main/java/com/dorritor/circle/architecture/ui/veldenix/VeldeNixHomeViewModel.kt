/*
 * Holds state shared by the visual search screens: the first-open tutorial flag, whether the user
 * is anonymous, star and comment update events, and the bottom tab mask. The two use-case results
 * are lazy: a private MutableLiveData of Event<Unit> acts as a trigger, and switchMap runs the use
 * case again for each new trigger value. The anonymous-user check is triggered once, in init. The
 * first-open flag is kept twice, as a plain boolean read from preferences at construction and as
 * LiveData. onFirstOpenVeldeNixStateChanged updates both.
 */
package com.dorritor.circle.architecture.ui.veldenix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.common.invoke
import com.dorritor.circle.architecture.domain.usecases.user.GetIsCurrentAnonymousUser
import com.dorritor.circle.architecture.domain.usecases.veldenix.GetIsFirstOpenVeldeNixUseCase
import com.dorritor.circle.architecture.domain.usecases.veldenix.SaveIsFirstOpenVeldeNixUseCase
import com.dorritor.circle.data.model.StarInfoEvent
import com.dorritor.circle.data.model.UpdateCommentEvent
import javax.inject.Inject

class VeldeNixHomeViewModel @Inject constructor(
    sharedPreferenceStorage: SharedPreferenceStorage,
    getIsCurrentAnonymousUser: GetIsCurrentAnonymousUser,
    getIsFirstOpenVeldeNix: GetIsFirstOpenVeldeNixUseCase,
    private val saveIsFirstOpenVeldeNixUseCase: SaveIsFirstOpenVeldeNixUseCase
): ViewModel() {

    /**
     * Trigger only. Until getIsFirstOpenVeldeNixValue is first called, isFirstOpenVeldeNix never
     * emits, even while it is observed.
     */
    private val _getIsFirstOpenVeldeNix = MutableLiveData<Event<Unit>>()

    /**
     * Each new Event emitted by getIsFirstOpenVeldeNixValue reruns the use case, so the flag
     * is read again after it is saved.
     */
    val isFirstOpenVeldeNix: LiveData<Resource<Boolean>> = _getIsFirstOpenVeldeNix.switchMap {getIsFirstOpenVeldeNix()}

    /**
     * A fresh Event is set on every call, so two calls in a row still run the use case twice.
     * LiveData requires this setValue to run on the main thread.
     */
    fun getIsFirstOpenVeldeNixValue() {
        _getIsFirstOpenVeldeNix.value = Event(Unit)
    }

    /**
     * Starts empty. Because LiveData keeps its last value, an observer that subscribes later still
     * receives the most recent star event.
     */
    private val _starInfoEvent = MutableLiveData<StarInfoEvent>()
    fun starInfoEvent(star: StarInfoEvent){
        _starInfoEvent.value = star
    }
    /**
     * Exposes the backing MutableLiveData itself, not a read-only view, so observers can also set
     * values on it.
     */
    val starInfoEvent: MutableLiveData<StarInfoEvent>
    get() = _starInfoEvent

    private val _updateCommentEvent = MutableLiveData<UpdateCommentEvent>()
    fun updateCommentEvent(star: UpdateCommentEvent){
        _updateCommentEvent.value = star
    }
    val updateCommentEvent: MutableLiveData<UpdateCommentEvent>
        get() = _updateCommentEvent

    /**
     * Trigger for the anonymous-user check. It is fired only from init.
     */
    private val _getIsAnonymousUserAction = MutableLiveData<Event<Unit>>()
    /**
     * switchMap runs the use case only while the result is observed, so setting the trigger in
     * init does not call the use case until something observes isAnonymousUser.
     */
    private val getIsAnonymousUserResource: LiveData<Resource<Boolean>> = _getIsAnonymousUserAction.switchMap {
        getIsCurrentAnonymousUser()
    }

    val isAnonymousUser = getIsAnonymousUserResource

    /** Set to 1 once the photo permission is granted; the gallery then loads its images. */
    val permissionStatus = MutableLiveData<Int>()

    /**
     * Fires the trigger at construction, so the first observer of isAnonymousUser gets a result
     * without making a request of its own.
     */
    init {
        requestIsAnonymousUser()
    }

    private fun requestIsAnonymousUser() {
        _getIsAnonymousUserAction.value = Event(Unit)
    }

    /**
     * Calls the use case with no parameters and does not read its result.
     */
    private fun saveFirstOpenVeldeNixUseCase(){
        saveIsFirstOpenVeldeNixUseCase()
    }

    private val _bottomTabMask = MutableLiveData<Boolean>()
    fun bottomTabMask(flag: Boolean){
        _bottomTabMask.value = flag
    }

    /**
     * Refers to the same object as _bottomTabMask. getBottomTabMask hands out that mutable
     * instance.
     */
    private val bottomTabMask = _bottomTabMask

    fun getBottomTabMask(): MutableLiveData<Boolean>{
        return bottomTabMask
    }

    /**
     * Read synchronously once at construction; afterwards only onFirstOpenVeldeNixStateChanged
     * changes it, and only to false.
     */
    var isFirstOpenVeldeNixBoolean = sharedPreferenceStorage.isFirstOpenVeldeNix

    /**
     * The boolean is cleared first, so code that reads it right after this call sees false without
     * waiting for the use case. An example is the camera screen deciding whether to show the
     * tutorial. The flag is then saved, and the LiveData is triggered again.
     */
    fun onFirstOpenVeldeNixStateChanged(){
        isFirstOpenVeldeNixBoolean = false
        saveFirstOpenVeldeNixUseCase()
        getIsFirstOpenVeldeNixValue()
    }
}
