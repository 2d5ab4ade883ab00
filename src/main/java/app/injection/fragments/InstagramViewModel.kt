/*
 * Drives two request pipelines that are exposed as LiveData. Setting a trigger value makes
 * switchMap call the matching use case and follow that call's result. Loading and error state are
 * pushed in from outside through loadingState and errorState. Nothing here clears the loading flag
 * when results arrive; only loadingState can set it back to false. Both analytics methods tag
 * every event with the same fixed ACTION name.
 */
package app.injection.fragments

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.domain.usecases.post.GetInstagramOutfitParams
import com.dorritor.circle.architecture.domain.usecases.post.GetInstagramOutfitUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetInstagramInfoUseCase as GetPostUseCase
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.analytics.ActionType

class InstagramViewModel(
    private val getInstagramInfoUseCase: GetPostUseCase,
    private val getInstagramOutfitUseCase: GetInstagramOutfitUseCase,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {
    private val _onRequestInstagramInfo: MutableLiveData<Event<Unit>> = MutableLiveData()

    /**
     * switchMap drops the previous use-case LiveData whenever a new Event arrives, so only the
     * latest request's result reaches observers.
     */
    private val _instagramInfo =
        _onRequestInstagramInfo.switchMap { getInstagramInfoUseCase(Unit) }

    /**
     * public val for observe data value
     */
    val socialInfoProfile = _instagramInfo
    private val _onRequestInstagramOutfit = MutableLiveData<GetInstagramOutfitParams>()
    private val _instagramOutfits =
        _onRequestInstagramOutfit.switchMap { getInstagramOutfitUseCase(it) }
    val instagramData = _instagramOutfits
    private val _error: MutableLiveData<ErrorType?> = MutableLiveData()
    val error = _error
    private val _loading: MutableLiveData<Boolean> = MutableLiveData()
    val loading = _loading
    fun getOutfitListTrigger() {
        _loading.value = true
        // A new Event wrapper on each call makes every trigger a distinct value, even though the
        // payload is always Unit.
        _onRequestInstagramInfo.value = Event(Unit)
    }


    fun requestInstagramOutfit(maxId: String, shouldNotShowLoading: Boolean = false) {
        // Passing true leaves the loading flag as it was, while the outfit request is still sent.
        if (shouldNotShowLoading.not()) {
            _loading.value = true
        }
        _onRequestInstagramOutfit.value = GetInstagramOutfitParams(maxId)
    }

    fun errorState(errorType: ErrorType) {
        _error.value = errorType
    }

    fun loadingState(isLoading: Boolean) {
        _loading.value = isLoading
    }

    fun onTraceContentInteraction(actionOn: String) {
        analyticsHelper.sendEvent(ContentInteraction(ACTION, actionOn))
    }

    /**
     * When no action type is given, the event is recorded as a tap.
     */
    fun onTraceUserInteraction(actionOn: String, actionType: ActionType = ActionType.TAP) {
        analyticsHelper.sendEvent(UserInteraction(actionType, ACTION, actionOn))
    }

    companion object {
        private const val ACTION = "OutfitUpload-ImportIGSelect"
    }
}
