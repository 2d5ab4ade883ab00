/*
 * Supports editing an existing review. requestEditTips hands the edit data to observers of
 * editTipsLiveData. onEditFinished builds an OutfitUploadBody from the inherited heightInput,
 * pairs it with the tips id and posts it to _uploadResult. uploadResult turns each posted wrapper
 * into a patch call through uploadReviewPatchUseCase, so the request only runs while uploadResult
 * has an active observer.
 */
package app.review

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import app.feed.model.OutfitUploadBody
import app.imageupload.PatchUploadReviewTipsBodyWrapper
import app.imageupload.UploadReviewPatchUseCase
import app.injection.tips2.HeightSettingViewModel
import app.outfit.GetCurrentLocationUseCase
import app.outfit.GetLocationSettingUseCase
import app.outfit.SearchHashtagUseCase
import app.outfit.SuggestLocationUseCase
import preference.AppPreferences
import app.usecase.GetCurrentUserProfileUseCase
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.ui.tips.EditTipsTransferData

class EditReviewViewModel(
        analyticsHelper: AnalyticsHelper,
        preferenceStorage: AppPreferences,
        remoteConfigDataManager: RemoteConfigDataManager,
        getLocationSettingUseCase: GetLocationSettingUseCase,
        getCurrentLocationUseCase: GetCurrentLocationUseCase,
        getSuggestLocationListUseCase: SuggestLocationUseCase,
        getCurrentUserProfileUseCase: GetCurrentUserProfileUseCase,
        searchHashTagUseCase: SearchHashtagUseCase,
        private val uploadReviewPatchUseCase: UploadReviewPatchUseCase
) : HeightSettingViewModel(analyticsHelper, preferenceStorage, remoteConfigDataManager,
        getLocationSettingUseCase, getCurrentLocationUseCase, getSuggestLocationListUseCase, getCurrentUserProfileUseCase, searchHashTagUseCase) {

    /**
     * Rebuilt on each onEditFinished call; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var patchUploadReviewTipsRequestBody: OutfitUploadBody
    private val _editTipsLiveData = MutableLiveData<Event<EditTipsTransferData>>()
    val editTipsLiveData: LiveData<Event<EditTipsTransferData>> get() = _editTipsLiveData
    private val _uploadResult = MutableLiveData<PatchUploadReviewTipsBodyWrapper>()

    /**
     * switchMap drops the previous wrapper's source whenever a new one is posted, so only the
     * latest patch result reaches observers.
     */
    val uploadResult = _uploadResult.switchMap { wrapper ->
            uploadReviewPatchUseCase.toLiveData(wrapper!!)
        }

    override fun onEditFinished() {
        // Null place fields become "", and the next two lines also turn whitespace-only values
        // into "", so a placeId of "  " is sent as "".
        val placeId = heightInput.place.placeId ?: ""
        val placeMainText = heightInput.place.placeMainText ?: ""
        val getPlaceId = if (placeId.isBlank()) "" else heightInput.place.placeId
        val getPlaceInfo = if (placeMainText.isBlank()) "" else heightInput.place.placeMainText
        // Throws if no title is set; the caption may stay null and is trimmed only when present.
        val tipsTitle = heightInput.tipsTitle!!.trim()
        val tipsCaption = heightInput.tipsCaption?.trim()
        val genderValue = heightInput.genderValue
        val heightValue = heightInput.heightValue
        val imageIds = heightInput.imageIds
        patchUploadReviewTipsRequestBody = OutfitUploadBody(tipsTitle, tipsCaption, genderValue, heightValue, getPlaceId, getPlaceInfo, imageIds)
        // The tips id comes from the inherited editTipsTransferData and is sent as a string.
        postUploadRequest(PatchUploadReviewTipsBodyWrapper(editTipsTransferData.tipsId.toString(),patchUploadReviewTipsRequestBody))
    }

    fun requestEditTips(data: EditTipsTransferData) {

        // setValue must run on the main thread, and each call replaces any value that has not been
        // observed yet.
        _editTipsLiveData.setValue(Event(data))
    }

    private fun postUploadRequest(body:PatchUploadReviewTipsBodyWrapper) {
        // Sets the inherited busy flags first, then posts the body, which starts the patch through
        // uploadResult.
        progressBarVisibility = View.VISIBLE
        uploadState = true
        _uploadResult.setValue( body)
    }
}
