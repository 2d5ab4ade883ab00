/*
 * Loads an existing outfit post into the shared upload screen state for editing and then sends the
 * edited values back as an update. Calling requestGalroLio pushes an id into outfitIdTrigger,
 * galroLioSource runs the load for that id, and the init-block mediator copies a successful result
 * into outfitScreenState before forwarding it to galroLioResult. updateGalroLio reads
 * outfitScreenState back, builds updateGalroLioBody and pushes it into updateGalroLioTrigger,
 * whose use case result appears on updateResult. Both use cases only run while their LiveData
 * output has an active observer, and updateGalroLio needs a non-null caption in the screen state.
 */
package com.dorritor.circle.architecture.ui.post.upload.review.edit

import android.view.View.VISIBLE
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.ui.post.upload.review.base.BaseOutfitUploadReviewViewModel
import com.dorritor.circle.architecture.ui.post.upload.review.base.SuggestHashTag
import com.dorritor.circle.data.model.GalroLio
import com.dorritor.circle.data.source.remote.request.UpdateGalroLioBody
import app.outfit.GetCurrentLocationUseCase
import app.outfit.GetLocationSettingUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetGalroLioUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetSuggestLocationListUseCase
import com.dorritor.circle.architecture.domain.usecases.post.SearchHashTagUseCase
import com.dorritor.circle.architecture.domain.usecases.post.UpdateGalroLioParams
import com.dorritor.circle.architecture.domain.usecases.post.UpdateGalroLioUseCase
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceSuccess

class EditOutfitUploadReviewViewModel(
    private val getGalroLioUseCase: GetGalroLioUseCase,
    analyticsHelper: AnalyticsHelper,
    preferenceStorage: PreferenceStorage,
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

    /**
     * Every setValue here, even with the same id as before, makes switchMap call the load use case
     * again and drop the previous source.
     */
    private val outfitIdTrigger = MutableLiveData<Int>()
    private val galroLioSource = outfitIdTrigger.switchMap { id ->
        getGalroLioUseCase(id)
    }

    /**
     * Its source is only observed while this mediator has an active observer, so the screen state
     * is filled only if the UI observes galroLioResult.
     */
    val galroLioResult: MediatorLiveData<Resource<GalroLio>> = MediatorLiveData()

    private val updateGalroLioTrigger = MutableLiveData<UpdateGalroLioParams>()
    /**
     * switchMap is lazy, so the update use case runs only while updateResult is observed.
     */
    val updateResult = updateGalroLioTrigger.switchMap { data ->
        updateGalroLioUseCase(data)
    }

    init {
        // Fill the screen state from the loaded outfit before forwarding the result
        galroLioResult.addSource(galroLioSource) {
            // Loading and error results skip the state copy and are forwarded unchanged.
            if (it is ResourceSuccess) {
                // A success with null data throws a NullPointerException here.
                with(it.data!!) {
                    outfitScreenState.imagePath = sourceImage.url
                    outfitScreenState.caption = caption
                    outfitScreenState.genderValue = styleGender
                    outfitScreenState.heightValue = height
                    outfitScreenState.location = Location(
                        placeId = placeId, description = placeMainText, isSupported = false
                    )
                    // Screen state is republished before the raw result is set on galroLioResult.
                    updateOutfitScreenStateLiveData()
                }
            }
            galroLioResult.setValue(it)
        }
    }

    override fun updateGalroLio() {
        // Null or blank place fields become "", for example a placeId of "  " is sent as "" while
        // "abc" is sent unchanged.
        val placeId = outfitScreenState.location.placeId ?: ""
        val placeMainText = outfitScreenState.location.description ?: ""
        val backEndPlaceId = if (placeId.isBlank()) "" else outfitScreenState.location.placeId
        val backEndPlaceMainText =
            if (placeMainText.isBlank()) "" else outfitScreenState.location.description

        // Throws if the caption is null; a 6200-character caption is cut to its first 5000
        // characters, while hashtags below come from the full caption.
        val caption = outfitScreenState.caption!!.take(5000)

        updateGalroLioBody = UpdateGalroLioBody(
            caption = caption,
            styleGender = outfitScreenState.genderValue,
            height = outfitScreenState.heightValue,
            placeId = backEndPlaceId,
            place_MainText = backEndPlaceMainText,
            null,
            hashtags = getListHashTag(outfitScreenState.caption!!)
        )
        // The upload flag and progress bar are set before the update is triggered.
        isUploadState = true
        setProgressBarVisibility(VISIBLE)
        updateGalroLioTrigger.setValue(
            UpdateGalroLioParams(
                outfitId = outfitScreenState.outfitId.toString(),
                galroLioBody = updateGalroLioBody
            )
        )
    }

    /**
     * Runs after the first init block, in declaration order, and leaves the suggestion list
     * holding a single "#" entry with value 0.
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

    /**
     * The progress bar is shown here; nothing in this class hides it.
     */
    fun requestGalroLio(outfitId: Int) {
        setProgressBarVisibility(VISIBLE)
        outfitIdTrigger.setValue(outfitId)
    }
}
