/*
 * Builds a request to create or update a closet item from the current solmeRixResult and exposes
 * each call's outcome as LiveData. Setting _postMyCloset or _patchMyCloset fires its switchMap,
 * which runs the matching use case and switches to that use case's LiveData. The use cases run
 * only while something observes postMyCloset or patchMyCloset. All ItemDataSyncDelegate members
 * are forwarded to the injected delegate.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.closet

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.domain.usecases.item.EditItemUseCase
import app.feed.model.toTraceKey
import app.outfit.GetColorPaletteUseCase
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.request.PostMyClosetItemRequest
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixViewModel
import com.dorritor.circle.architecture.ui.match.edit.EditItemPostData
import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.PostMyClosetUseCase

class ClosetSolmeRixViewModel(
    solmeRixSelectedValueUseCase: GetColorPaletteUseCase,
    private val postMyClosetUseCase: PostMyClosetUseCase,
    private val editItemUseCase: EditItemUseCase,
    itemDataSyncDelegate: ItemDataSyncDelegate,
    analyticsHelper: AnalyticsHelper
) : BaseSolmeRixViewModel(analyticsHelper, solmeRixSelectedValueUseCase),
    ItemDataSyncDelegate by itemDataSyncDelegate {

    /**
     * patchMyCloset does not read this property, because its own idMyCloset parameter shadows it.
     */
    var idMyCloset: String? = null

    private val _postMyCloset = MutableLiveData<PostMyClosetItemRequest>()
    /**
     * A new request drops the previous use case LiveData, so only the latest post's result reaches
     * observers.
     */
    val postMyCloset = _postMyCloset.switchMap { request ->
        postMyClosetUseCase(request)
    }

    private val _patchMyCloset = MutableLiveData<EditItemPostData>()
    val patchMyCloset = _patchMyCloset.switchMap { request ->
        editItemUseCase(request)
    }

    fun patchMyCloset(sourceImageFileFame: String?, idMyCloset: String) {
        val itemMsg = solmeRixResult.value?.itemMsg?.trim()
        // An empty brand becomes null here, while postMyCloset passes it through unchanged.
        val brandName = solmeRixResult.value?.brandModel?.brandName?.ifEmpty { null }
        val sizeMsg = solmeRixResult.value?.sizeMsg?.trim()
        // An all-whitespace color code such as "  " becomes null.
        val colorName = solmeRixResult.value?.colorPickerModel?.manualColorCode?.ifBlank { null }
        val gender = solmeRixResult.value?.gender
        // A null gender or OutfitGender.ALL yields "", so ALL never sends its trace key on edit.
        val genderName = if (gender != null && gender != OutfitGender.ALL) gender.toTraceKey() else ""
        // With no category the list itself is null, not a list holding "".
        val categoryName = solmeRixResult.value?.s2Category?.categoryName?.let { listOf(it) }
        val request = EditItemPostData(
            idMyCloset = idMyCloset,
            itemName = itemMsg,
            brandName = brandName,
            manualColorCode = colorName,
            gender = genderName,
            categories = categoryName,
            sizeName = sizeMsg,
            sourceImageFileName = sourceImageFileFame
        )
        // LiveData value assignment must happen on the main thread.
        _patchMyCloset.value = request
    }

    fun postMyCloset(sourceImageFileFame: String) {
        // Values are read from solmeRixResult at call time; later edits need another call.
        val itemMsg = solmeRixResult.value?.itemMsg?.trim()
        val brandName = solmeRixResult.value?.brandModel?.brandName
        val sizeMsg = solmeRixResult.value?.sizeMsg?.trim()
        // A missing color sends "", where patchMyCloset would send null.
        val colorName = solmeRixResult.value?.colorPickerModel?.manualColorCode ?: ""
        // Unlike patchMyCloset, ALL is sent as its trace key.
        val gender = solmeRixResult.value?.gender?.toTraceKey() ?: ""
        // A missing category still sends a one-element list, listOf("").
        val categoryName = listOf(solmeRixResult.value?.s2Category?.categoryName ?: "")
        val request = PostMyClosetItemRequest(
            itemName = itemMsg,
            sourceImageFileFame = sourceImageFileFame,
            brandName = brandName,
            sizeName = sizeMsg,
            manualColorCode = colorName,
            gender = gender,
            categories = categoryName
        )
        // Triggers the postMyCloset switchMap, which starts the use case once it is observed.
        _postMyCloset.value = request
    }
}
