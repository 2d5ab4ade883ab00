/*
 * Backs the edit-profile screen: it loads the user, holds form state for name, gender, location
 * and height, and uploads the edited profile. A chosen image is first measured; if it is too large
 * it goes through the transform use case, whose result flows through imageUploadResult into
 * handleImageResult. Each accepted image (or none) is attached in enqueueUpload, and posting the
 * request to uploadRequest triggers the update use case through the switchMap behind
 * getUploadResult. Height options are rebuilt from remote config in updateHeightRange, keyed by
 * the measurement system that init loads.
 */
package com.dorritor.circle.architecture.ui.user.profile.edit

import com.dorritor.circle.architecture.domain.usecases.setting.measurementsystem.GetLocalMeasurementSystemUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.edit.TransformImagePathToFileUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.edit.UpdateUserProfileUseCase
import com.dorritor.circle.architecture.domain.usecases.user.profile.edit.UserInformationUseCase
import com.dorritor.circle.architecture.data.share.UserDataSyncDelegate
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource
import com.dorritor.circle.architecture.common.dataOrDefault
import com.dorritor.circle.architecture.MainApplication
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.model.UserGender
import com.dorritor.circle.ui.setting.measurement.HeightRangeType
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import app.feed.model.HeightRangeEntry
import app.feed.model.HeightRangeUtils
import app.feed.model.ProfileSubmitResult
import com.dorritor.circle.architecture.data.entities.UpdateUserProfileRequest
import java.io.File
import kotlinx.coroutines.launch

/**
 * Members of UserDataSyncDelegate are forwarded to the injected userDataSyncDelegate.
 */
class EditProfileViewModel(
    private val userInformationUseCase: UserInformationUseCase,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
    private val transformImagePathToFileUseCase: TransformImagePathToFileUseCase,
    private val app: MainApplication,
    private val userDataSyncDelegate: UserDataSyncDelegate,
    private val getLocalMeasurementSystemUseCase: GetLocalMeasurementSystemUseCase,
    private val remoteConfigDataManager: RemoteConfigDataManager
) : ViewModel(), UserDataSyncDelegate by userDataSyncDelegate {

    /**
     * Pixel count of the last image decoded in uploadProfileImage; isImageTooLarge reads it, so
     * the decode must run first.
     */
    private var pixelCount: Long = 0

    // LiveData for location state
    private val locationLiveData = MutableLiveData<String>()
    /**
     * loadUserProfile replaces this reference, so observers must fetch it through getUserResource
     * after that call.
     */
    private var userResource: LiveData<Resource<User>> = MutableLiveData()
    private var locationName: String? = null
    private var locationId: String? = null
    private var isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    private var submitResult: MutableLiveData<ProfileSubmitResult> = MutableLiveData()
    private var imageUploadResult: MediatorLiveData<Resource<File>> = MediatorLiveData()

    private val uploadRequest = MutableLiveData<UpdateUserProfileRequest>()
    /**
     * Each request set on uploadRequest switches this to a fresh update-use-case LiveData; nothing
     * uploads until the result is observed.
     */
    private var uploadResultLiveData: LiveData<Resource<Boolean>> =
        uploadRequest.switchMap { request ->
            uploadProfile(request!!)
        }

    private val nameInput = MutableLiveData<String>()
    private val nameInputLiveData: LiveData<String> = nameInput

    private var genders: MutableLiveData<List<UserGender>>?
    private var heightOptions: MutableLiveData<MutableList<Int>>?
    private var heightRangeConfigs: MutableLiveData<List<HeightRangeEntry>> = MutableLiveData()
    /**
     * Holds the measurement system value set in init, which updateHeightRange passes as the unit
     * key for height configs.
     */
    private var selectedHeight = -1

    /**
     * Min, max and default stay -1 until updateHeightRange has run.
     */
    private var minHeight = -1
    private var maxHeight = -1
    private var defaultHeight = -1
    fun getNameInputLiveData(): LiveData<String> = nameInputLiveData

    fun getIsLoading(): MutableLiveData<Boolean> = isLoading
    fun getMinHeight(): Int = minHeight

    fun getDefaultHeight(): Int = defaultHeight

    fun getLocalMeasurementSystemUseCase(): GetLocalMeasurementSystemUseCase =
        getLocalMeasurementSystemUseCase

    fun getSelectedHeight(): Int = selectedHeight

    fun getLocationName(): String? = locationName

    fun getLocationId(): String? = locationId

    fun getLocationLiveData(): LiveData<String> = locationLiveData

    init {
        // apply sets titleResourceId on the shared enum constants themselves.
        genders = MutableLiveData(
            listOf(
                UserGender.MAN.apply { titleResourceId = "2132018095" },
                UserGender.WOMAN.apply { titleResourceId = "2132018079" },
                UserGender.NON_GENDER.apply { titleResourceId = "2132018104" }
            )
        )
        // With min and max still at -1 this starts as [-2, -1]; updateHeightRange replaces it once
        // the coroutine runs.
        heightOptions = MutableLiveData(
            (minHeight - 1..maxHeight).toMutableList()
        )
        viewModelScope.launch {
            // Falls back to METRIC when the stored measurement system can't be read.
            val measurementSystem =
                getLocalMeasurementSystemUseCase().invoke(Unit).dataOrDefault(MeasurementType.METRIC)
            setSelectedHeight(measurementSystem.measurementSystem)
            updateHeightRange()
        }
    }

    private fun handleImageResult(
        user: UpdateUserProfileRequest,
        fileName: String?,
        result: Resource<File>
    ) {
        // Loading results are ignored; only the final success or error acts.
        when (result) {
            is SuccessResource -> enqueueUpload(result.data, user, fileName)
            is Error -> {
                // On error the spinner stops and a failed ProfileSubmitResult carries the
                // throwable to the screen.
                isLoading.setValue(false)
                submitResult.setValue(
                    ProfileSubmitResult(
                        isSuccess = false,
                        error = result.throwable
                    )
                )
            }

            is Loading -> Unit
        }
    }

    private fun enqueueUpload(
        image: File?,
        user: UpdateUserProfileRequest,
        fileName: String?
    ) {
        // Setting a new value here fires the switchMap, so the file must be attached before it.
        user.legacyProfileImageFile = image
        uploadRequest.setValue(user)
    }

    private fun uploadProfile(request: UpdateUserProfileRequest): LiveData<Resource<Boolean>> {
        return updateUserProfileUseCase(request)
    }

    private fun isImageTooLarge(file: File): Boolean {
        val maxPixels = 1_000_000L
        val maxSizeBytes = 10_240_000L
        // Either limit is enough: 1200x900 gives 1,080,000 pixels and is too large even for a
        // small file.
        return pixelCount > maxPixels || file.length() > maxSizeBytes
    }

    fun indexOfGender(gender: Int): Int {
        // find yields null when no gender has that value, so indexOf returns -1 in that case.
        return getGenders().indexOf(getGenders().find { it.value == gender })
    }

    fun indexOfHeight(height: Int): Int {
        // Tries an exact match, then the default height's index, then 0; with options 135..200
        // step 5, a height of 142 falls back to the default.
        var index = getHeightOptions().indexOf(getHeightOptions().find { it == height })
        if (index < 0) {
            index = getHeightOptions().indexOf(defaultHeight)
        }
        return if (index < 0) 0 else index
    }


    fun getGenders(): List<UserGender> {
        return genders?.value ?: ArrayList()
    }

    fun getHeightOptions(): MutableList<Int> {
        // Requires heightOptions to hold a list; the cast fails otherwise.
        return heightOptions?.value as MutableList<Int>
    }

    /**
     * Null unless the latest resource is a success.
     */
    fun getLoadedUser(): User? = (userResource.value as? SuccessResource<User>)?.data

    fun getImageUploadResult(): MediatorLiveData<Resource<File>> = imageUploadResult
    fun getUploadResult(): LiveData<Resource<Boolean>> = uploadResultLiveData

    fun getGendersLiveData(): MutableLiveData<List<UserGender>>? = genders
    fun getHeightOptionsLiveData(): MutableLiveData<MutableList<Int>>? = heightOptions

    fun loadUserProfile() {
        userResource = userInformationUseCase(Unit)
    }

    fun getUserResource(): LiveData<Resource<User>> = userResource
    fun getSubmitResult(): MutableLiveData<ProfileSubmitResult> = submitResult

    fun getMaxHeight(): Int {
        return maxHeight
    }

    fun updateHeightRange() {
        // The config list is looked up by the current unit value, so setSelectedHeight must run
        // before this.
        heightRangeConfigs.setValue(remoteConfigDataManager.getHeightRangeConfig(selectedHeight))
        minHeight = HeightRangeUtils.inputMinHeight(heightRangeConfigs.value ?: listOf())
        maxHeight = HeightRangeUtils.inputMaxHeight(heightRangeConfigs.value ?: listOf())
        defaultHeight = HeightRangeUtils.defaultMinForSystem(selectedHeight)
        // Step comes from the first INPUT_RANGE entry for this unit, or 1 when none matches.
        val configMinHeight =
            remoteConfigDataManager.getHeightRangeConfig(selectedHeight).firstOrNull { it.unit == selectedHeight && it.typeValue == HeightRangeType.INPUT_RANGE.type}?.step ?:1
        val heights = ArrayList<Int>()
        // A step of zero or less would stall the loop, so it is clamped to 1.
        val rangeStep = if (configMinHeight >= 1) configMinHeight else 1
        // Options start one step below the minimum height and advance by the configured step
        for (height in minHeight - rangeStep..maxHeight step rangeStep) {
            heights.add(height)
        }
        heightOptions?.setValue(
            heights.toMutableList()
        )
    }

    fun setSelectedHeight(selected: Int) {
        this.selectedHeight = selected
    }

    fun setNameInput(value: String) {
        nameInput.setValue(value)
    }

    /**
     * Stores both fields and pushes the description to observers of getLocationLiveData.
     */
    fun setLocation(location: Location) {
        locationName = location.placeId
        val description = location.description
        locationId = description
        locationLiveData.setValue(description)
    }
    /**
     * Shows loading first; handleImageResult only clears it on error.
     */
    fun uploadProfileImage(profileImagePath: String, user: UpdateUserProfileRequest, fileName: String?) {
        isLoading.setValue(true)
        val originalFile: File = File(profileImagePath).apply {
            if (exists()) {
                BitmapFactory.Options().apply {
                    // Bounds-only decoding fills outWidth and outHeight without loading pixels.
                    inJustDecodeBounds = true
                    BitmapFactory.decodeFile(absolutePath, this)
                    pixelCount = (outWidth * outHeight).toLong()
                }
                if (isImageTooLarge(this)) {
                    val source =
                        transformImagePathToFileUseCase(
                            profileImagePath
                        )
                    // The transformed file reaches handleImageResult only while imageUploadResult
                    // has an active observer.
                    imageUploadResult.addSource(source) { result ->
                        handleImageResult(user, fileName, result)
                    }
                    // apply is inline, so these returns leave uploadProfileImage and skip the null
                    // upload below.
                    return
                }
                enqueueUpload(this, user, fileName)
                return
            }
        }
        // Reached only when the path doesn't exist: the profile is uploaded without an image.
        enqueueUpload(null, user, fileName)
    }

    companion object
}
