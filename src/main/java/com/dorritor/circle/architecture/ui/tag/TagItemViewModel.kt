/*
 * Backs the add-tags screen of an outfit upload, where views call the public methods and observe
 * the LiveData streams they feed. Most methods just set a private MutableLiveData to a value
 * wrapped in Event, so each action can be consumed once. Two kinds of stream go through use cases
 * with switchMap. One is the toast flag, read when the ViewModel is created. The others insert or
 * delete drafts when insertDraft or deleteDraft post a Draft. Screen state such as groupAdapter,
 * itemDataListHolder, lastSelectedPosition, the image sizes and the lazily created draft lives
 * here as plain vars. Because it sits in a ViewModel, it outlasts recreation of the view.
 */
package com.dorritor.circle.architecture.ui.tag

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.data.db.entities.Draft
import com.xwray.groupie.GroupAdapter
import app.extensions.extractUserIdFromJwt
import com.dorritor.circle.architecture.domain.usecases.post.DeleteDraftByUuidUseCase
import com.dorritor.circle.architecture.domain.usecases.post.GetShowedTagToastUseCase
import com.dorritor.circle.architecture.domain.usecases.post.InsertDraftUseCase
import com.dorritor.circle.architecture.domain.usecases.post.PutShowedTagToastUseCase
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.widget.toast.ToastMessage
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.domain.common.invoke

open class TagItemViewModel(
    private val getShowedTagToastUseCase: GetShowedTagToastUseCase,
    private val putShowedTagToastUseCase: PutShowedTagToastUseCase,
    private val insertDraftUseCase: InsertDraftUseCase,
    private val deleteDraftByUuidUseCase: DeleteDraftByUuidUseCase,
    private val preferenceStorage: PreferenceStorage,
    private val analyticsHelper: AnalyticsHelper,
) : ViewModel() {

    private val dismissToastAction = MutableLiveData<Event<Unit>>()
    val dismissToast: LiveData<Event<Unit>> = dismissToastAction

    private val _toastMessage = MutableLiveData<Event<Unit>>()

    // The instruction toast is only shown while the "already shown" flag is false.
    val toastMessage = _toastMessage.switchMap {
        // switchMap runs the use case again each time _toastMessage is set, but only init sets it,
        // so the flag is read once per ViewModel instance.
        getShowedTagToastUseCase(Unit)
    }.map {
        // Any result that is not a success, or a success holding true, gives an Event wrapping
        // null, so observers have to handle a null ToastMessage.
        val showTagsToastMessage = if (it is Success<Boolean> && it.data == false) {
            Event(
                ToastMessage(
                    messageId = R.string.addTags_toastInstruction_text,
                    autoDismiss = false,
                )
            )
        } else {
            Event<ToastMessage?>(null)
        }
        showTagsToastMessage
    }

    private val _navigateToTagItemDetailAction = MutableLiveData<Event<ItemData>>()
    val navigateToTagItemDetailAction: LiveData<Event<ItemData>> =
        _navigateToTagItemDetailAction

    private val _itemDataList = MutableLiveData<Event<List<ItemData>>>()
    val itemDataList: LiveData<Event<List<ItemData>>> =
        _itemDataList

    private val _updatedItemData = MutableLiveData<Event<ItemData>>()
    val updatedItemData: LiveData<Event<ItemData>> =
        _updatedItemData

    private val _getCroppedImageAction = MutableLiveData<Event<ItemData>>()
    val getCroppedImageAction: LiveData<Event<ItemData>> =
        _getCroppedImageAction

    private val _deleteBrandTagView = MutableLiveData<Event<BrandTagView>>()
    val deleteBrandTagView: LiveData<Event<BrandTagView>> =
        _deleteBrandTagView

    private val _scrollPosition = MutableLiveData<Event<Int>>()
    val scrollPosition: LiveData<Event<Int>> =
        _scrollPosition

    /**
     * Held here so the adapter outlives view recreation; reset drops it.
     */
    var groupAdapter: GroupAdapter<*>? = null
    /**
     * deleteCropImage removes entries from this list by equality; no other method here changes it.
     */
    var itemDataListHolder = mutableListOf<ItemData>()

    /**
     * Decoded from the stored token on every read, so it follows the current token rather than
     * caching a value.
     */
    val userId: String
        get() = preferenceStorage.currentUserToken.extractUserIdFromJwt().toString()

    private val _insertDraftAction = MutableLiveData<Draft>()
    /**
     * Each Draft posted through insertDraft starts a fresh insert, and only the latest insert's
     * result is forwarded.
     */
    val insertDraftResult = _insertDraftAction.switchMap {
        insertDraftUseCase(it!!)
    }.map { Event(it) }

    private var draftOrNull: Draft? = null

    companion object {
        /**
         * Sentinel meaning no item is selected; reset restores it.
         */
        const val LAST_SELECTED_POSITION = -1
    }

    private val _showTagItemMaxLimitToast = MutableLiveData<Event<Unit>>()
    val showTagItemMaxLimitToast: LiveData<Event<Unit>> = _showTagItemMaxLimitToast

    private val _deleteDraftAction = MutableLiveData<Draft>()
    /**
     * Unlike insertDraftResult, results are not wrapped in Event, so an observer that attaches
     * again receives the last result again.
     */
    val deleteDraftAction = _deleteDraftAction.switchMap {
        deleteDraftByUuidUseCase(it!!)
    }

    private val _cropImageClick = MutableLiveData<Event<ItemData>>()
    /**
     * Exposed as MutableLiveData rather than LiveData, so observers can also set it directly.
     */
    val cropImageClick: MutableLiveData<Event<ItemData>>
        get() = _cropImageClick

    private val _cancelClick = MutableLiveData<Event<ItemData>>()
    val cancelClick: MutableLiveData<Event<ItemData>>
        get() = _cancelClick

    var lastSelectedPosition = LAST_SELECTED_POSITION
    var originImageHeight = 0
    var originImageWidth = 0
    var tagItemUiModel: TagItemUiModel? = null

    /**
     * The first read after no draft is set creates a Draft for the current userId; the setter
     * replaces it, and later reads return that same instance.
     */
    var draft: Draft
        get() {
            // Once a draft exists, later changes to the token do not change its userId.
            if (draftOrNull == null) draftOrNull = Draft(userId = userId)
            return requireNotNull(draftOrNull)
        }
        set(value) {
            draftOrNull = value
        }

    /**
     * Starts the single toast-flag lookup that toastMessage depends on.
     */
    init {
        getShowTagToast()
    }

    private fun getShowTagToast() {
        _toastMessage.value = Event(Unit)
    }

    /**
     * The screen name is fixed; only the tapped element and the action type vary.
     */
    open fun onTraceUserInteraction(actionOn: String, actionType: ActionType = ActionType.TAP) {
        analyticsHelper.trackEvent(
            UserInteraction(
                actionType,
                "OutfitUpload-AddTags",
                actionOn,
            )
        )
    }

    fun navigateToTagItemDetail(itemData: ItemData) {
        _navigateToTagItemDetailAction.value = Event(itemData)
    }

    fun setItemDataList(itemDataList: List<ItemData>) {
        _itemDataList.value = Event(itemDataList)
    }

    fun setUpdatedItemData(itemData: ItemData) {
        _updatedItemData.value = Event(itemData)
    }

    fun getCroppedImage(itemData: ItemData) {
        _getCroppedImageAction.value = Event(itemData)
    }

    /**
     * Emits the brand tag view for removal but keeps the item in itemDataListHolder. If the item
     * has no brand tag view, nothing is emitted.
     */
    fun deleteAddView(itemData: ItemData) {
        itemData.brandTagView?.let { _deleteBrandTagView.value = Event(it) }
    }

    /**
     * Unlike deleteAddView, this also removes the item from itemDataListHolder before emitting its
     * brand tag view.
     */
    fun deleteCropImage(itemData: ItemData) {
        itemDataListHolder.remove(itemData)
        itemData.brandTagView?.let { _deleteBrandTagView.value = Event(it) }
    }

    fun scrollToPosition(position: Int) {
        _scrollPosition.value = Event(position)
    }

    fun dismissToast() {
        dismissToastAction.value = Event(Unit)
    }

    fun insertDraft(draft: Draft) {
        _insertDraftAction.value = draft
    }

    /**
     * Saves the shown flag so later ViewModels get a null toast. This instance's toastMessage is
     * not refreshed, because its lookup ran only in init.
     */
    fun putShowedTagToast() {
        putShowedTagToastUseCase(true)
    }

    /**
     * Only the adapter and selection are cleared; the draft, itemDataListHolder and image sizes
     * keep their values.
     */
    fun reset() {
        groupAdapter = null
        lastSelectedPosition = LAST_SELECTED_POSITION
    }

    fun showTagItemMaxLimitToast() {
        _showTagItemMaxLimitToast.value = Event(Unit)
    }

    fun deleteDraft(draft: Draft) {
        _deleteDraftAction.value = draft
    }

    fun cropImageClick(itemData: ItemData) {
        _cropImageClick.value = Event(itemData)
    }

    fun cancelClick(itemData: ItemData) {
        _cancelClick.value = Event(itemData)
    }

    fun showDraftRedDot() {
        // Written straight to preferences, with no LiveData emitted.
        preferenceStorage.showDraftRedDot = true
    }

    fun dismissDraftRedDot() {
        preferenceStorage.showDraftRedDot = false
    }
}
