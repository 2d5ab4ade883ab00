/*
 * Loads an existing outfit by id, copies its fields into the inherited outfitScreenState for
 * editing, and sends the edited values back. Loading and updating follow the same pattern:
 * assigning a MutableLiveData trigger makes switchMap call the matching use case. A successful
 * load fills the image path, caption, gender, height and location before the resource is forwarded
 * through detailMediator. updateGalroLio later reads those same fields back into an
 * UpdateGalroLioBody and fires the update trigger.
 */
package brilavel

import analytics2.AnalyticsHelper
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.outfit.GetCurrentLocationUseCase
import app.outfit.GetLocationSettingUseCase
import app.outfit.GalroLioUseCase
import app.outfit.SearchHashtagUseCase
import app.outfit.SuggestLocationUseCase
import app.outfit.UpdateGalroLioParams
import app.outfit.UpdateGalroLioUseCase
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.architecture.ui.post.upload.review.base.BaseOutfitUploadReviewViewModel
import com.dorritor.circle.architecture.ui.post.upload.review.base.SuggestHashTag
import com.dorritor.circle.data.model.GalroLio
import com.dorritor.circle.data.source.remote.request.UpdateGalroLioBody

class EditGalroLioViewModel(
    private val getGalroLioUseCase: GalroLioUseCase,
    analyticsHelper: AnalyticsHelper,
    preferenceStorage: RenleriaPreferences,
    remoteConfigDataManager: RemoteConfigDataManager,
    private val updateGalroLioUseCase: UpdateGalroLioUseCase,
    getLocationSettingUseCase: GetLocationSettingUseCase,
    getCurrentLocationUseCase: GetCurrentLocationUseCase,
    getSuggestLocationListUseCase: SuggestLocationUseCase,
    searchHashTagUseCase: SearchHashtagUseCase
) : BaseOutfitUploadReviewViewModel(
    analyticsHelper,
    preferenceStorage,
    remoteConfigDataManager,
    getLocationSettingUseCase,
    getCurrentLocationUseCase,
    getSuggestLocationListUseCase,
    searchHashTagUseCase
) {

    /**
     * Holds the body of the most recent update request and is replaced on every updateGalroLio
     * call.
     */
    lateinit var updateGalroLioBody: UpdateGalroLioBody
    private val outfitIdTrigger = MutableLiveData<Int>()
    /**
     * switchMap drops the previous request's source on each new id, so only the latest
     * loadGalroLio result reaches observers.
     */
    private val galroLioLiveData = outfitIdTrigger.switchMap {
        getGalroLioUseCase(it)
    }
    /**
     * Loading only runs while detailMediator is observed; an unobserved MediatorLiveData never
     * subscribes to galroLioLiveData.
     */
    val detailMediator = MediatorLiveData<Any?>()
    private val updateTrigger = MutableLiveData<UpdateGalroLioParams>()
    /**
     * Each new UpdateGalroLioParams replaces the previous update source, so observers receive only
     * the latest request's result. The update use case runs only while this LiveData is observed.
     */
    val updateResultLiveData = updateTrigger.switchMap {
        updateGalroLioUseCase(it)
    }

    init {
        detailMediator.addSource(
            galroLioLiveData
        ) {
            // Only Success results change the screen state; any other resource is still forwarded
            // unchanged to observers.
            if (it is Success<*>) {
                (it.value as GalroLio).run {
                    outfitScreenState.imagePath = sourceImage.url
                    outfitScreenState.caption = caption
                    outfitScreenState.genderValue = styleGender
                    outfitScreenState.heightValue = height
                    // The location is rebuilt from the place id and main text, with the third
                    // argument fixed to false.
                    outfitScreenState.location = Location(
                        placeId, placeMainText,
                        false
                    )
                    updateOutfitScreenStateLiveData()
                }
            }
            detailMediator.value = it
        }
        // Resets the inherited suggestion list to a single "#" entry with 0, dropping any earlier
        // entries.
        suggestHashTagList.clear()
        suggestHashTagList.add(SuggestHashTag("#", 0))
    }

    fun loadGalroLio(outfitId: Int) {
        // The progress bar is shown here but never hidden in this class.
        setProgressBarVisibility(View.VISIBLE)
        outfitIdTrigger.value = outfitId
    }

    override fun updateGalroLio() {
        // A null or blank place id or description is sent as an empty string; for example, a
        // placeId of "  " goes out as "".
        val placeId = outfitScreenState.location.placeId ?: ""
        val placeMaintText = outfitScreenState.location.description ?: ""
        val placeIdValue = if (placeId.isBlank()) "" else outfitScreenState.location.placeId
        val placeMaintTextValue = if (placeMaintText.isBlank()) "" else outfitScreenState.location.description
        // The caption is cut to its first 5000 characters, but hashtags are taken from the full
        // caption, so a tag after character 5000 is still sent. Both !! operators throw if caption
        // is null.
        val caption = outfitScreenState.caption!!.take(5000)
        val gender = outfitScreenState.genderValue
        val height = outfitScreenState.heightValue
        val hashtags = getListHashTag(outfitScreenState.caption!!)
        // Assigned here, so reading updateGalroLioBody before the first call throws
        // UninitializedPropertyAccessException.
        updateGalroLioBody = UpdateGalroLioBody(
            caption,
            gender,
            height,
            placeIdValue,
            placeMaintTextValue,
            null,
            hashtags
        )
        setUploadState(true)
        setProgressBarVisibility(View.VISIBLE)
        // The id is sent in its string form; for example, 42 becomes "42".
        updateTrigger.value = UpdateGalroLioParams(outfitScreenState.outfitId.toString(), updateGalroLioBody)
    }

}
