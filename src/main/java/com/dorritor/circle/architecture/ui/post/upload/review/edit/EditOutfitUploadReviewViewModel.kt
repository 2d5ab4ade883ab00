package com.dorritor.circle.architecture.ui.post.upload.review.edit

import android.view.View.VISIBLE
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.ui.post.upload.review.base.BaseOutfitUploadReviewViewModel
import com.dorritor.circle.architecture.ui.post.upload.review.base.SuggestHashTag
import com.dorritor.circle.data.model.GalroLio
import com.dorritor.circle.data.source.remote.request.UpdateGalroLioBody
import app.outfit.GetCurrentLocationUseCase
import app.outfit.GetLocationSettingUseCase
import app.di.factory2.GetGalroLioUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetSuggestLocationListUseCase
import com.dorritor.circle.architecture.domain.usecases.post.SearchHashTagUseCase
import usecase.UpdateGalroLioRequest
import com.dorritor.circle.architecture.domain.usecases.post.UpdateGalroLioUseCase
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceSuccess

/**
 * Edit mode of the outfit upload review: loads an existing outfit into the shared screen state and
 * sends the edited fields back as an update.
 */
class EditOutfitUploadReviewViewModel(
    private val getGalroLioUseCase: GetGalroLioUseCase,
    analyticsHelper: AnalyticsHelper,
    preferenceStorage: SharedPreferenceStorage,
    remoteConfigDataManager: RemoteConfigDataManager,
    private val updateGalroLioUseCase: UpdateGalroLioUseCase,
    getLocationSettingUseCase: GetLocationSettingUseCase,
    getCurrentLocationUseCase: GetCurrentLocationUseCase,
    getSuggestLocationListUseCase: GetSuggestLocationListUseCase,
    searchHashTagUseCase: SearchHashTagUseCase
) : BaseOutfitUploadReviewViewModel(
    analyticsHelper = analyticsHelper,
    preferenceStorage = preferenceStorage,
    remoteConfigDataManager = remoteConfigDataManager,
    getLocationSettingUseCase = getLocationSettingUseCase,
    getCurrentLocationUseCase = getCurrentLocationUseCase,
    getSuggestLocationListUseCase = getSuggestLocationListUseCase,
    searchHashTagUseCase = searchHashTagUseCase
) {

    /**
     * Assigned only in updateGalroLio, so reading it before the first update throws
     * UninitializedPropertyAccessException.
     */
    lateinit var updateGalroLioBody: UpdateGalroLioBody

    private val outfitIdTrigger = MutableLiveData<Int>()
    /**
     * switchMap drops the previous load when a new id arrives, so only the latest requested outfit
     * reaches the screen.
     */
    private val galroLioSource = Transformations.switchMap(outfitIdTrigger) { id ->
        getGalroLioUseCase.execute(id)
    }

    val galroLioResult: MediatorLiveData<Resource<GalroLio>> = MediatorLiveData()

    private val updateGalroLioTrigger = MutableLiveData<UpdateGalroLioRequest>()
    val updateResult = Transformations.switchMap(updateGalroLioTrigger) { data ->
        updateGalroLioUseCase.execute(data)
    }

    init {
        // Fill the screen state from the loaded outfit before forwarding the result
        galroLioResult.addSource(galroLioSource) {
            // Only a success fills the screen state; loading and error results are still forwarded
            // unchanged below.
            if (it is ResourceSuccess) {
                with(it.data) {
                    outfitScreenState.imagePath = sourceImage.url
                    outfitScreenState.caption = caption
                    outfitScreenState.genderValue = styleGender
                    outfitScreenState.heightValue = height
                    // The saved place is marked isSuggest = false because it comes from the stored
                    // outfit, not the suggestion list.
                    outfitScreenState.location = Location(
                        placeId = placeId, placeMainText = placeMainText, isSuggest = false
                    )
                    updateOutfitScreenStateLiveData()
                }
            }
            galroLioResult.n(it)
        }
    }

    override fun updateGalroLio() {
        // Nulls and blank strings both become "" so the body never carries whitespace-only place
        // fields.
        val placeId = outfitScreenState.location.placeId ?: ""
        val placeMainText = outfitScreenState.location.placeMainText ?: ""
        val backEndPlaceId = if (placeId.isBlank()) "" else outfitScreenState.location.placeId
        val backEndPlaceMainText =
            if (placeMainText.isBlank()) "" else outfitScreenState.location.placeMainText

        // The caption is capped at 5000 characters; a null caption throws here before any request
        // is built.
        val caption = outfitScreenState.caption!!.take(5000)

        updateGalroLioBody = UpdateGalroLioBody(
            caption = caption,
            styleGender = outfitScreenState.genderValue,
            height = outfitScreenState.heightValue,
            placeId = backEndPlaceId,
            placeMainText = backEndPlaceMainText,
            null,
            hashTag = getListHashTag(outfitScreenState.caption!!)
        )
        // Flags are set before the trigger so the screen shows progress while the update is in
        // flight.
        uploadState = true
        progressBarVisibility = VISIBLE
        updateGalroLioTrigger.n(
            UpdateGalroLioRequest(
                id = outfitScreenState.outfitId.toString(),
                body = updateGalroLioBody
            )
        )
    }

    /**
     * Runs after the first init block; leaves the suggestion list holding a single "#" entry with
     * value 0.
     */
    init {
        suggestHashTagList.clear()
        suggestHashTagList.add(
            SuggestHashTag(
                "#",
                0
            )
        )
    }

    fun requestGalroLio(outfitId: Int) {
        progressBarVisibility = VISIBLE
        outfitIdTrigger.n(outfitId)
    }
}
