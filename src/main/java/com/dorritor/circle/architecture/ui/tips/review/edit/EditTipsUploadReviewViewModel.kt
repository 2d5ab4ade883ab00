/*
 * Edits an existing review tip. The screen first hands in its transfer data through initEditTips.
 * On submit, uploadTips turns the form state held in the base class into a patch body. That body
 * goes into a LiveData whose switchMap runs the patch use case, so observing updateEditTipsAction
 * is what delivers the request's Resource result.
 */
package com.dorritor.circle.architecture.ui.tips.review.edit

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.entities.PatchUploadReviewTipsRequestBody
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.usecases.post.GetCurrentLocationUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetLocationSettingUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetSuggestLocationListUseCase
import com.dorritor.circle.architecture.domain.usecases.post.SearchHashTagUseCase
import com.dorritor.circle.architecture.domain.usecases.post.tips.PatchUploadReviewTipsBodyWrapper
import com.dorritor.circle.architecture.domain.usecases.post.tips.UploadReviewPatchUseCase
import com.dorritor.circle.architecture.domain.usecases.user.GetCurrentUserProfile
import com.dorritor.circle.architecture.ui.tips.EditTipsTransferData
import com.dorritor.circle.architecture.ui.tips.review.base.BaseTipsUploadReviewViewModel
import javax.inject.Inject

class EditTipsUploadReviewViewModel @Inject constructor(
    analyticsHelper: AnalyticsHelper,
    preferenceStorage: SharedPreferenceStorage,
    remoteConfigDataManager: RemoteConfigDataManager,
    getLocationSettingUseCase: GetLocationSettingUseCase,
    getCurrentLocationUseCase: GetCurrentLocationUseCase,
    getSuggestLocationListUseCase: GetSuggestLocationListUseCase,
    getCurrentUserProfileUseCase: GetCurrentUserProfile,
    searchHashTagUseCase: SearchHashTagUseCase,
    private val uploadReviewPatchUseCase: UploadReviewPatchUseCase
) : BaseTipsUploadReviewViewModel(
    analyticsHelper,
    preferenceStorage,
    remoteConfigDataManager,
    getLocationSettingUseCase,
    getCurrentLocationUseCase,
    getSuggestLocationListUseCase,
    getCurrentUserProfileUseCase,
    searchHashTagUseCase
) {
    /**
     * Rebuilt on every uploadTips call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var patchUploadReviewTipsRequestBody: PatchUploadReviewTipsRequestBody

    private val _initEditTipsAction = MutableLiveData<Event<EditTipsTransferData>>()
    val initEditTipsAction: LiveData<Event<EditTipsTransferData>> = _initEditTipsAction

    private val _updateEditTipsAction = MutableLiveData<PatchUploadReviewTipsBodyWrapper>()
    /**
     * switchMap starts a new use-case call for each wrapper set and drops the previous source, so
     * only the latest patch's result reaches observers; nothing runs until this LiveData is
     * observed.
     */
    val updateEditTipsAction: LiveData<Resource<Boolean>> = _updateEditTipsAction.switchMap {
        uploadReviewPatchUseCase.invoke(it)
    }

    fun initEditTips(editTipsTransferData: EditTipsTransferData) {
        _initEditTipsAction.value = Event(editTipsTransferData)
    }

    /**
     * Shows the progress bar before posting the wrapper, so the request starts with the spinner
     * visible; setValue requires the main thread.
     */
    private fun updateEditTipsAction(patchUploadReviewTipsBodyWrapper: PatchUploadReviewTipsBodyWrapper) {
        setProgressBarVisibility(View.VISIBLE)
        _updateEditTipsAction.value = patchUploadReviewTipsBodyWrapper
    }

    override fun uploadTips() {
        // tipsTitle must already be set, because the !! below throws NullPointerException on null.
        // Null or blank location fields are sent as empty strings: a placeId of "  " is blank and
        // becomes "", while "abc" is sent unchanged.
        val placeId = userHeightData.location.placeId ?: ""
        val description = userHeightData.location.description ?: ""
        patchUploadReviewTipsRequestBody = PatchUploadReviewTipsRequestBody(
            title = userHeightData.tipsTitle!!.trim(),
            caption = userHeightData.tipsCaption?.trim(),
            styleGender = userHeightData.genderValue,
            height = userHeightData.heightValue,
            placeId = if (placeId.isBlank()) "" else userHeightData.location.placeId,
            placeMainText = if (description.isBlank()) "" else userHeightData.location.description,
            imageIds = userHeightData.editTipsImageIds
        )
        // The tip id is turned into a string by the template; the request body itself carries no
        // id.
        updateEditTipsAction(
            PatchUploadReviewTipsBodyWrapper(
                idTip = "${editTipsTransferData.tipsId}",
                patchUploadReviewTipsRequestBody = patchUploadReviewTipsRequestBody
            )
        )
    }
}
