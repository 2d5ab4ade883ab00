/*
 * Backs the review screen shown before an outfit is posted or saved as a draft. It fills missing
 * height, gender and location from the user's profile, saves the screen state into a draft, and
 * turns the tagged items into an upload request. Each public action sets a request LiveData. A
 * `switchMap` turns that request into a use-case call, and the resulting LiveData is exposed
 * through a getter. The shared `outfitScreenState` is read and written by the profile handler,
 * `saveDraft` and `updateGalroLio`. Call `setDraft` before `saveDraft`, and call `setUploadFlag`
 * before `updateGalroLio`, since both read fields those setters fill.
 */
package com.dorritor.circle.architecture.ui.post.upload.review.post

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.db.entities.Draft
import com.dorritor.circle.architecture.data.entities.Location
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.domain.usecases.user.GetCurrentUserProfile
import com.dorritor.circle.architecture.ui.post.upload.review.base.BaseOutfitUploadReviewViewModel
import com.dorritor.circle.architecture.ui.post.upload.review.base.SuggestHashTag
import com.dorritor.circle.data.model.DetectInformationItem
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.data.model.SimilarDetection
import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.source.remote.request.UpdateOutfitBody
import hashtag.HashTagStore
import com.dorritor.circle.architecture.domain.usecases.post.DeleteDraftByUuidUseCase
import app.outfit.GetCurrentLocationUseCase
import app.outfit.GetLocationSettingUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetShowedTutorialTipUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetSuggestLocationListUseCase
import com.dorritor.circle.architecture.domain.usecases.post.InsertDraftUseCase
import com.dorritor.circle.architecture.domain.usecases.post.PutShowedTutorialTipUseCase
import com.dorritor.circle.architecture.domain.usecases.post.SearchHashTagUseCase
import com.dorritor.circle.architecture.domain.usecases.post.UploadOutfitUseCase
import util.JsonUtils
import util.PreferenceUtils
import com.dorritor.circle.architecture.data.share.PostDataSyncDelegate
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import livedata.UseCaseLiveDataBinder
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceSuccess
import app.feed.model.HeightRangeUtils
import org.threeten.bp.Instant

/**
 * Parameters without `val` are only handed to the base class. The sync delegate is both the `by`
 * target and kept as a property, and the four sync overrides at the end forward to it explicitly.
 */
class PostOutfitUploadReviewViewModel(
    analyticsHelper: AnalyticsHelper,
    preferenceStorage: SharedPreferenceStorage,
    remoteConfigDataManager: RemoteConfigDataManager,
    getLocationSettingUseCase: GetLocationSettingUseCase,
    getCurrentLocationUseCase: GetCurrentLocationUseCase,
    getSuggestLocationListUseCase: GetSuggestLocationListUseCase,
    private val getCurrentUserProfileUseCase: GetCurrentUserProfile,
    private val insertDraftUseCase: InsertDraftUseCase,
    private val getShowedTutorialTipUseCase: GetShowedTutorialTipUseCase,
    private val putShowedTutorialTipUseCase: PutShowedTutorialTipUseCase,
    private val uploadOutfitUsaCase: UploadOutfitUseCase,
    private val deleteDraftByUuidUseCase: DeleteDraftByUuidUseCase,
    private val postDataSyncDelegate: PostDataSyncDelegate,
    searchHashTagUseCase: SearchHashTagUseCase,
) : BaseOutfitUploadReviewViewModel(
    analyticsHelper,
    preferenceStorage,
    remoteConfigDataManager,
    getLocationSettingUseCase,
    getCurrentLocationUseCase,
    getSuggestLocationListUseCase,
    searchHashTagUseCase,
), PostDataSyncDelegate by postDataSyncDelegate {


    /**
     * Stays null until `setDraft` is called. `saveDraft` edits this instance in place before
     * posting it, so callers holding the same reference see the new caption, time and state.
     */
    private var draft: Draft? = null
    /**
     * Sent as `isDraft` in the upload body, so it must be set before `updateGalroLio` builds the
     * request.
     */
    private var uploadFlag = false
    /**
     * Every new `Event` restarts the profile lookup in `init`, even though the payload is `Unit`.
     */
    private val insertDraftTrigger = MutableLiveData<Event<Unit>>()
    /**
     * Re-emits each profile result after its success data has been copied into the empty fields of
     * the screen state.
     */
    private val userProfile = MediatorLiveData<Event<Resource<User>>>()
    private val insertDraftRequest: MutableLiveData<Draft> = MutableLiveData()
    /**
     * Because of `switchMap`, only the use-case LiveData for the most recent posted draft is
     * observed, and earlier calls are no longer forwarded.
     */
    private val insertDraftResult: LiveData<Event<Resource<String>>> =
        insertDraftRequest.switchMap { draft ->
            insertDraftUseCase.execute(draft)
        }.map {
            // Wrapped in `Event` so an observer can handle each insert result once, even after the
            // LiveData redelivers its value.
            Event(it)
        }

    /**
     * Collects the similar detections of every tagged object, skipping manual items,
     * the image of the last selected result and items with a manual color.
     */
    private fun buildDetectInformationItems(): List<DetectInformationItem> {
        val detectList = mutableListOf<DetectInformationItem>()
        // Declared outside the item loop, so a name found on one item carries into the next items
        // until a later item's last result is selected.
        var defaultImageName = ""
        outfitScreenState.taggedItems
            .forEach { item ->
                item.results.let { itemPostResult ->
                    if (itemPostResult.isNotEmpty()) {
                        // Only the last result of each item decides the default image. If that
                        // result is not selected, the name stays as it was.
                        val index = itemPostResult.size - 1
                        val result = itemPostResult[index]
                        if (result.isSelected) {
                            defaultImageName = result.imageName ?: ""
                        }
                    }
                }
                val similar = mutableListOf<SimilarDetection>()
                // For example, if results are A (auto, no color) and B (last, selected, image
                // `b.jpg`), A is added as similar and B is dropped because its image equals the
                // default name.
                item.results.forEach { itemResult ->
                    val isExistImage =
                        (!itemResult.isManual) && (defaultImageName.isEmpty() || itemResult.imageName != defaultImageName) && ((itemResult.manualColorCode
                            ?.isEmpty()
                            ?: true))
                    // The color code is checked on both the result and its `valueMap`. A code on
                    // either one excludes the result.
                    if (isExistImage && itemResult.valueMap?.manualColorCode.isNullOrEmpty()) {
                        similar.add(
                            SimilarDetection(
                                image_name = itemResult.imageName.orEmpty(),
                                score = itemResult.score,
                            ),
                        )
                    }
                }
                // An item with an empty `type` is skipped. A null `type` passes this check and is
                // sent as `""`.
                if (item.type != "") {
                    detectList.add(
                        DetectInformationItem(
                            type = item.type ?: "",
                            similar = similar,
                        ),
                    )
                }
            }
        return detectList
    }

    /**
     * Runs before the property initializers written below it. It only touches fields declared
     * above, so the later upload and delete pipelines are still unset here.
     */
    init {
        // Sets up the profile lookup. Nothing is fetched until `requestInsertDraft` posts to the
        // trigger.
        val userProfileSource = insertDraftTrigger.switchMap {
            UseCaseLiveDataBinder.bind(getCurrentUserProfileUseCase)
        }.map {
            Event(it)
        }
        userProfile.addSource(userProfileSource) {
            val resource = it.peekContent()
            when {
                resource is ResourceSuccess -> {
                    val user = resource.data
                    val minHeight = minDisplayHeight
                    val maxHeight = maxDisplayHeight
                    // Height is copied only when the screen value is still below the display
                    // minimum, meaning unset. For example, with a range of 140..220, a user height
                    // of 170 and a current value of 0, the height becomes 170. A user height of
                    // 250 leaves it unchanged.
                    if (user.height != null && user.height in minHeight..maxHeight && outfitScreenState.heightValue < minHeight) {
                        outfitScreenState.heightValue =
                            user.height ?: HeightRangeUtils.getDefaultHeight(measurementSystem)
                    }
                    // A negative gender means none was chosen yet. Only the MEN or WOMEN values
                    // are copied, and any other value falls back to WOMEN.
                    if (outfitScreenState.genderValue < 0) {
                        outfitScreenState.genderValue =
                            if (user.gender == Gender.MEN.value || user.gender == Gender.WOMEN.value) {
                                user.gender!!
                            } else {
                                Gender.WOMEN.value
                            }
                    }

                    // Location is filled only when none is selected. When `sourceType` is 3, the
                    // place id is kept but the main text is left blank.
                    if (isSelectLocationEmpty()) {
                        val placeId = user.placeId ?: ""
                        val placeMainText = if (outfitScreenState.sourceType != 3) {
                            user.placeMainText ?: ""
                        } else ""
                        outfitScreenState.location =
                            Location(placeId = placeId, placeMainText = placeMainText, false)
                    }
                }
            }
            // Every result is forwarded here, so observers also receive loading and error
            // resources, which skip the defaults above.
            userProfile.value = it
        }

        // Shows the tutorial only while the tip has not been marked as shown yet
        val showTutorialViewSource =
            _showTutorialView.switchMap { tutorialPair ->
                UseCaseLiveDataBinder.bind(
                    getShowedTutorialTipUseCase,
                ).map { data ->
                    if (data is ResourceSuccess && !(data.data as Boolean)) {
                        tutorialPair
                    } else {
                        null
                    }
                }
            }
        showTutorialView.addSource(showTutorialViewSource) {
            // Null results are ignored, which leaves the current tutorial value in place.
            if (it != null) {
                showTutorialView.value = it
                // Marks the tip as shown right after it is displayed, so later triggers map to
                // null. The returned result is not observed.
                putShowedTutorialTipUseCase.execute(true)
            }
        }

        // Needs `suggestHashTagList` from the base class to be ready, which it is by the time this
        // subclass `init` runs.
        initSuggestHashTagList()
    }

    private val updateOutfitRequest: MutableLiveData<UpdateOutfitBody> = MutableLiveData()
    /**
     * Each `updateGalroLio` call replaces the request. `switchMap` then drops the previous
     * upload's LiveData, and observers see only the newest result.
     */
    private val uploadEnabled: LiveData<Resource<Boolean>> =
        updateOutfitRequest.switchMap { updateOutfitBody ->
            uploadOutfitUsaCase.execute(updateOutfitBody)
        }

    private val deleteDraftRequest: MutableLiveData<Draft> = MutableLiveData()
    /**
     * Same pattern as the upload, keyed on the draft passed to `deleteDraft`.
     */
    private val deleteDraftAction: LiveData<Resource<String>> =
        deleteDraftRequest.switchMap {
            deleteDraftByUuidUseCase.execute(it)
        }


    fun getUserProfileState(): MediatorLiveData<Event<Resource<User>>> {
        return userProfile
    }

    fun getUploadEnabledState(): LiveData<Resource<Boolean>> {
        return uploadEnabled
    }


    fun saveDraft() {
        // The whole screen state is serialized before the draft is edited, so the JSON holds the
        // current caption, height, gender and tags.
        val state = JsonUtils.toJson(outfitScreenState)

        draft?.run {
            // Inside `run`, the names `caption` and `outfitScreenState` resolve to the draft's own
            // fields, so the ViewModel's state must be reached through the qualified `this`.
            caption = this@PostOutfitUploadReviewViewModel.outfitScreenState.caption
            updateTime = Instant.now().toEpochMilli()
            outfitScreenState = state
            userId = getUserId()
        }

        // Posted even when `draft` is null, in which case the `run` block above was skipped.
        insertDraftRequest.value = draft
    }

    /**
     * Shows progress and starts the profile lookup. It does not insert a draft itself, and nothing
     * in this class hides the progress bar again.
     */
    fun requestInsertDraft() {
        setProgressBarVisibility(View.VISIBLE)
        insertDraftTrigger.value = Event(Unit)
    }

    fun setUploadFlag(isDraft: Boolean) {
        this.uploadFlag = isDraft
    }

    fun deleteDraft(draft: Draft) {
        deleteDraftRequest.value = draft
    }

    fun getDeleteDraftAction(): LiveData<Resource<String>> {
        return deleteDraftAction
    }

    fun getDraft(): Draft? {
        return draft
    }

    fun getInsertDraftResult(): LiveData<Event<Resource<String>>> {
        return insertDraftResult
    }

    fun setDraft(draft: Draft?) {
        this.draft = draft
    }

    /**
     * Only sets the stored flag. Reading it and drawing the dot happen elsewhere.
     */
    fun showDraftRedDot() {
        preferenceStorage.setShowDraftRedDot(true)

    }

    /**
     * Puts [value] under [key] only when it is not null.
     */
    private fun MutableMap<String, Any?>.putIfNotNull(key: String, value: Any?) {
        // Leaves the key out entirely instead of storing a null, so absent values are never sent
        // as explicit nulls.
        if (value != null) {
            this[key] = value
        }
    }

    /**
     * Whatever `parseUserId` returns is converted with `toString` and stored in `Draft.userId`.
     */
    private fun getUserId(): String =
        PreferenceUtils.parseUserId(preferenceStorage.getLegacyUserId()).toString()

    override fun updateGalroLio() {
        // Upload state and progress are set before the request is built, so the UI reflects the
        // upload while the maps are assembled.
        setUploadState(true)
        setProgressBarVisibility(View.VISIBLE)

        // One map per selected item; the keys depend on whether the item comes from My Closet
        // and whether it has a manual color code.
        val updateOutfitBody = buildList {
            // Iterates over a copy, so changes to the tagged list during this call do not affect
            // the loop.
            outfitScreenState.taggedItems.toList()
                .forEach { detectObject ->
                    val brandMstId = detectObject.isBrandMstId
                    val box = detectObject.box
                    // Each selected result becomes its own map. An object with two selected
                    // results yields two maps that share its `brand_mst_id` and `object_box`.
                    detectObject.results.filter { it.isSelected }.forEach { detectItem ->
                        add(
                            buildMap {
                                val valueMap = detectItem.valueMap
                                when {
                                    // Closet items (`idMyCloset` not 0) always send
                                    // `id_my_closet`. Without a manual color they also send
                                    // `im_name` and `size`, and with one they send only the base
                                    // fields.
                                    detectItem.idMyCloset != 0 -> {
                                        if (detectItem.manualColorCode.isNullOrEmpty() && detectItem.valueMap?.manualColorCode.isNullOrEmpty()) {
                                            putIfNotNull("brand_mst_id", brandMstId)
                                            putIfNotNull(
                                                "product_name",
                                                valueMap?.title?.trim()
                                            )
                                            putIfNotNull("brand_name", detectItem.brandName)
                                            putIfNotNull("object_box", box)
                                            putIfNotNull("id_my_closet", detectItem.idMyCloset)
                                            putIfNotNull("im_name", detectItem.imageName)
                                            putIfNotNull(
                                                "size",
                                                detectItem.size.takeIf { !it.isNullOrEmpty() }?.trim()
                                            )
                                        } else {
                                            putIfNotNull("brand_mst_id", brandMstId)
                                            putIfNotNull(
                                                "product_name",
                                                valueMap?.title?.trim()
                                            )
                                            putIfNotNull("brand_name", detectItem.brandName)
                                            putIfNotNull("object_box", box)

                                            putIfNotNull("id_my_closet", detectItem.idMyCloset)
                                        }
                                    }

                                    else -> {
                                        // Non-closet items without a manual color send `im_name`
                                        // and `size`. With a color they send `size`, `gender`, the
                                        // color code, the source image and `categories` instead of
                                        // `im_name`.
                                        if (detectItem.manualColorCode.isNullOrEmpty() && detectItem.valueMap?.manualColorCode.isNullOrEmpty()) {
                                            putIfNotNull("brand_mst_id", brandMstId)
                                            putIfNotNull(
                                                "product_name",
                                                valueMap?.title?.trim()
                                            )
                                            putIfNotNull("brand_name", detectItem.brandName)
                                            putIfNotNull("object_box", box)

                                            putIfNotNull("im_name", detectItem.imageName)
                                            putIfNotNull(
                                                "size",
                                                detectItem.size.takeIf { !it.isNullOrEmpty() }?.trim()
                                            )
                                        } else {
                                            putIfNotNull("brand_mst_id", brandMstId)
                                            putIfNotNull(
                                                "product_name",
                                                valueMap?.title?.trim()
                                            )
                                            putIfNotNull("brand_name", detectItem.brandName)
                                            putIfNotNull("object_box", box)
                                            putIfNotNull(
                                                "size",
                                                detectItem.size.takeIf { !it.isNullOrEmpty() }?.trim()
                                            )

                                            putIfNotNull("gender", valueMap?.gender)
                                            putIfNotNull(
                                                "manual_color_code",
                                                detectItem.manualColorCode
                                                    ?: detectItem.valueMap?.manualColorCode
                                            )
                                            putIfNotNull(
                                                "source_image_file_name",
                                                valueMap?.sourceImageFileName
                                            )
                                            // Uses the item's category list when it is non-empty,
                                            // otherwise a one-element list from
                                            // `valueMap.category`. When both are empty or null,
                                            // the key is omitted.
                                            val categories =
                                                detectItem.categories?.takeIf { it.isNotEmpty() }?.toList()
                                                    ?: valueMap?.category?.takeIf { it.isNotEmpty() }
                                                        ?.let { listOf(it) }
                                            putIfNotNull(
                                                "categories",
                                                categories
                                            )
                                        }
                                    }
                                }
                            },
                        )
                    }
                }
        }

        val placeId = outfitScreenState.location.placeId ?: ""
        val placeMainText = outfitScreenState.location.placeMainText ?: ""

        // Blank ids become null, while a non-blank value is passed through untrimmed. For example,
        // `" "` becomes null and `"abc"` stays `"abc"`.
        val finalPlaceId = placeId.takeIf { it.isNotBlank() }
            ?.let { outfitScreenState.location.placeId }
        val finalPlaceMainText =
            placeMainText.takeIf { it.isNotBlank() }?.let { outfitScreenState.location.placeMainText }

        val updateOutfitRequest = UpdateOutfitBody(
            caption = outfitScreenState.caption!!.take(5000),
            gender = outfitScreenState.genderValue,
            sourceImageFileName = outfitScreenState.sourceImageFileName ?: "",
            height = outfitScreenState.heightValue,
            placeId = finalPlaceId,
            placeMainText = finalPlaceMainText,
            items = updateOutfitBody,
            taggedHashtags = getListHashTag(outfitScreenState.caption!!),
            isDraft = uploadFlag,
            itemSizes = buildDetectInformationItems()
        )
        // Posting starts `uploadOutfitUsaCase` through `uploadEnabled`, and its result reaches
        // observers of `getUploadEnabledState`.
        this.updateOutfitRequest.value = updateOutfitRequest
    }

    private fun initSuggestHashTagList() {
        // Cleared first so a repeated call does not duplicate entries.
        suggestHashTagList.clear()
        suggestHashTagList.add(SuggestHashTag("#", 0))
        // If the latest tag is `"ootd"`, the list becomes `("#", 0)` followed by `("#ootd", 1)`. A
        // null or empty tag leaves only the first entry.
        HashTagStore.getLatestHashTag()?.takeIf { it.isNotEmpty() }
            ?.let {
                suggestHashTagList.add(
                    SuggestHashTag(
                        "#$it",
                        1,
                    ),
                )
            }
    }

    /**
     * The four sync overrides forward to the same delegate that `by` already uses, so the behavior
     * equals plain delegation.
     */
    override fun setSyncing(flag: Boolean) {
        postDataSyncDelegate.setSyncing(flag)
    }

    override fun getSyncing(): LiveData<Event<Boolean>> {
        return postDataSyncDelegate.getSyncing()
    }

    override fun setDraftSyncing(flag: Boolean) {
        postDataSyncDelegate.setDraftSyncing(flag)
    }

    override fun getDraftSyncing(): LiveData<Event<Boolean>> {
        return postDataSyncDelegate.getDraftSyncing()
    }


}
