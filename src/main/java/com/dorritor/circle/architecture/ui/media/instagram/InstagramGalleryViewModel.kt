/*
 * Backs the Instagram gallery screen: each request method pushes a value into a trigger LiveData,
 * and switchMap turns that value into a fresh use-case call whose Resource result the screen
 * observes. Loading-spinner and error-toast states are separate LiveData set only through this
 * ViewModel. Requests run only while instagramInfo or instagramOutfit has an active observer.
 */
package com.dorritor.circle.architecture.ui.media.instagram

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.entities.response.InstagramInfoResponse
import com.dorritor.circle.architecture.domain.usecases.post.GetInstagramInfoUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetInstagramOutfitParams
import com.dorritor.circle.architecture.domain.usecases.post.GetInstagramOutfitUseCase
import com.dorritor.circle.data.source.remote.response.InstagramOutfitResponse
import javax.inject.Inject

class InstagramGalleryViewModel @Inject constructor(
    private val getInstagramInfoUseCase: GetInstagramInfoUseCase,
    private val getInstagramOutfitUseCase: GetInstagramOutfitUseCase,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {
    companion object{
        /**
         * Codes stored in ErrorType.errorType; ERROR_OTHERS is also its default.
         */
        const val ERROR_TYPE_CONNECT_ERROR = 1
        const val ERROR_OTHERS = 0
        private const val UBT_SCREEN_NAME = "OutfitUpload-ImportIGSelect"
    }

    /**
     * Each request sets a new Event, and switchMap switches to the new use-case LiveData and stops
     * following the previous one.
     */
    private val _getInstagramInfoAction = MutableLiveData<Event<Unit>>()
    private val _instagramInfo = _getInstagramInfoAction.switchMap {
        getInstagramInfoUseCase(Unit)
    }
    val instagramInfo: LiveData<Resource<InstagramInfoResponse>> = _instagramInfo

    /**
     * Each params value starts a new outfit query, and results from the earlier query no longer
     * reach instagramOutfit.
     */
    private val _getInstagramOutfitAction = MutableLiveData<GetInstagramOutfitParams>()
    private val _instagramOutfit = _getInstagramOutfitAction.switchMap {
        getInstagramOutfitUseCase(it)
    }
    val instagramOutfit: LiveData<Resource<InstagramOutfitResponse>> = _instagramOutfit

    private val _showApiErrorToastAction = MutableLiveData<ErrorType>()
    val showApiErrorToast: LiveData<ErrorType> = _showApiErrorToastAction

    private val _showLoadingProgressAction = MutableLiveData<Boolean>()
    val showLoadingProgressAction : LiveData<Boolean> = _showLoadingProgressAction

    /**
     * Turns the spinner on before the request; it stays on until showLoadingProgressBar(false) is
     * called.
     */
    fun requestInstagramInfo(){
        showLoadingProgressBar(true)
        _getInstagramInfoAction.value = Event(Unit)
    }
    /**
     * maxId selects the outfit page; for example, requestInstagramOutfit(id, true) skips the
     * spinner and only sets the new params.
     */
    fun requestInstagramOutfit(maxId: String, isSwipeRefresh: Boolean = false){
        if (!isSwipeRefresh) {
            showLoadingProgressBar(true)
        }
        _getInstagramOutfitAction.value = GetInstagramOutfitParams(maxId = maxId)
    }

    fun showApiErrorToast(errorType: ErrorType){
        _showApiErrorToastAction.value = errorType
    }

    fun showLoadingProgressBar(show: Boolean) {
        _showLoadingProgressAction.value = show
    }

    /**
     * Logs under UBT_SCREEN_NAME; actionType defaults to TAP.
     */
    fun onTraceUserInteraction(actionOn: String,
                               actionType: ActionType = ActionType.TAP,
    ) {
        analyticsHelper.track(
            UserInteraction(
                actionType = actionType,
                source = UBT_SCREEN_NAME,
                actionOn = actionOn
            )
        )
    }

    /**
     * Uses the same source as user interactions but logs a ContentInteraction, which carries no
     * action type.
     */
    fun onTraceContentInteraction(actionOn: String) {
        analyticsHelper.track(
            ContentInteraction(
                source = UBT_SCREEN_NAME,
                actionOn = actionOn
            )
        )
    }
}
