/*
 * Backs a search screen for tagging outfit items. UI actions come in through small methods that
 * post Event-wrapped values to LiveData, which the view observes. Search, pick-up, closet,
 * suggestion and add-to-closet requests are built from the current gender and brand filters, then
 * posted to private MutableLiveData triggers; each trigger is switchMapped to its use case, so
 * calls run only while the public result LiveData is observed. Callers should set selectGender,
 * selectedBrandList and isOpenFromProfile before building requests, because the request builders
 * and brand helpers read these fields.
 */
package com.dorritor.circle.architecture.ui.tag.detail.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import app.galrolio.ColorPickerModel
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestItemRequest
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestItemUseCase as SuggestItemUseCase
import app.search.GetSuggestionsRequest
import app.search.SuggestionsUseCase
import app.search3.SearchOutfitItemParameter
import app.search3.SearchOutfitItemUseCase
import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate
import com.dorritor.circle.architecture.common.Event
import app.feed.model.BrandType
import app.feed.model.BrandIds
import com.dorritor.circle.architecture.domain.usecases.search.GetMyClosetParameters
import com.dorritor.circle.architecture.domain.usecases.search.GetMyClosetUseCase as MyClosetUseCase
import com.dorritor.circle.architecture.domain.usecases.search.PostMyClosetUseCase as RegisterFrMyClosetUseCase
import com.dorritor.circle.architecture.domain.usecases.search.RegisterFRMyClosetParameters
import app.region4.RegionUtils
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData
import com.dorritor.circle.data.model.DetectItem
import java.util.Locale

/**
 * ItemDataSyncDelegate calls are forwarded to the injected delegate, which is also public.
 * postMyClosetUseCase is not kept as a field. It is only captured by the addMyClosetItem switchMap
 * initializer.
 */
class TagItemDetailSearchViewModel constructor(
    private val preferenceStorage: PreferenceStorage,
    private val getSuggestionUseCase: SuggestionsUseCase,
    private val getSuggestItemUseCase: SuggestItemUseCase,
    private val textSearchOutfitItemUseCase: SearchOutfitItemUseCase,
    postMyClosetUseCase: RegisterFrMyClosetUseCase,
    private val getMyClosetUseCase: MyClosetUseCase,
    private val remoteConfigDataManager: RemoteConfigDataManager,
    val itemDataSyncDelegate: ItemDataSyncDelegate
) : ViewModel(), ItemDataSyncDelegate by itemDataSyncDelegate {
    /**
     * Every setter below assigns LiveData.value, so it must be called on the main thread. Each
     * call wraps the payload in a new Event, so repeated clicks with equal data still reach
     * observers.
     */
    private val _searchItemClickEvent = MutableLiveData<Event<TagOutfitItemData>>()
    val searchItemClickEvent: MutableLiveData<Event<TagOutfitItemData>> = _searchItemClickEvent

    private val _tagItemButtonClick = MutableLiveData<Event<TagOutfitItemData>>()
    val tagItemButtonClick: MutableLiveData<Event<TagOutfitItemData>> = _tagItemButtonClick

    private val _sizeClickEvent = MutableLiveData<Event<TagOutfitItemData>>()
    val sizeClickEvent: MutableLiveData<Event<TagOutfitItemData>> = _sizeClickEvent

    fun sizeClickEvent(tagOutfitItemData: TagOutfitItemData) {
        _sizeClickEvent.value = Event(tagOutfitItemData)
    }

    private val _genderChangeAction = MutableLiveData<Event<Unit>>()
    val genderChangeAction: LiveData<Event<Unit>>
        get() = _genderChangeAction

    fun updateGenderOption() {
        _genderChangeAction.value = Event(Unit)
    }

    private val _brandChangeAction = MutableLiveData<Event<Unit>>()
    val brandChangeAction: LiveData<Event<Unit>>
        get() = _brandChangeAction

    fun updateBrandOption() {
        _brandChangeAction.value = Event(Unit)
    }

    private val _dismissCallBack = MutableLiveData<Event<Unit>>()
    val dismissCallBack: LiveData<Event<Unit>>
        get() = _dismissCallBack

    fun disMissCallBack() {
        _dismissCallBack.value = Event(Unit)
    }

    fun tagItemButtonClick(tagOutfitItemData: TagOutfitItemData) {
        _tagItemButtonClick.value = Event(tagOutfitItemData)
    }

    fun searchItemClickEvent(tagOutfitItemData: TagOutfitItemData) {
        _searchItemClickEvent.value = Event(tagOutfitItemData)
    }

    private val _suggestionItemClickEvent = MutableLiveData<Event<String>>()

    val suggestionItemClickEvent: MutableLiveData<Event<String>> =
        _suggestionItemClickEvent


    fun suggestionItemClickEvent(keyword: String) {
        _suggestionItemClickEvent.value = Event(keyword)
    }

    private val _keyWordClearClickEvent = MutableLiveData<Event<Unit>>()

    val keyWordClearClickEvent: MutableLiveData<Event<Unit>> =
        _keyWordClearClickEvent

    fun keyWordClearClickEvent() {
        _keyWordClearClickEvent.value = Event(Unit)
    }

    private val _inputCancelClickEvent = MutableLiveData<Event<Unit>>()

    val inputCancelClickEvent: MutableLiveData<Event<Unit>> =
        _inputCancelClickEvent

    fun inputCancelClickEvent() {
        _inputCancelClickEvent.value = Event(Unit)
    }

    /**
     * Unlike the click events, the raw text is stored unwrapped. A newly attached observer
     * therefore gets the latest text immediately.
     */
    private val _inputText: MutableLiveData<String> = MutableLiveData()

    val inputText: MutableLiveData<String> =
        _inputText

    fun updateInputText(inputText: String) {
        _inputText.value = inputText
    }

    private val _filterAppliedEvents = MutableLiveData<Event<Unit>>()

    val filterAppliedEvents: LiveData<Event<Unit>>
        get() = _filterAppliedEvents

    fun filterAppliedEvents() {
        _filterAppliedEvents.value = Event(Unit)
    }

    private val _searchByKeyWord =
        MutableLiveData<SearchObject>()
    val searchByKeyWord = _searchByKeyWord

    fun searchByKeyWord(searchText: String) {
        _searchByKeyWord.value =
            SearchObject(searchText)
    }

    private val _clearEditTextFocus = MutableLiveData<Event<Unit>>()

    val clearEditTextFocus = _clearEditTextFocus

    fun clearEditTextFocus() {
        _clearEditTextFocus.value = Event(Unit)
    }

    private val _filterOptionIsChange = MutableLiveData<Event<Unit>>()

    val filterOptionIsChange = _filterOptionIsChange

    fun filterOptionIsChange() {
        _filterOptionIsChange.value = Event(Unit)
    }

    private val _filterCountChange = MutableLiveData<Event<Int>>()

    val filterCountChange: LiveData<Event<Int>>
        get() = _filterCountChange

    fun filterCountChange(count: Int) {
        _filterCountChange.value = Event(count)
    }


    private val _textSearchOutfitItem =
        MutableLiveData<SearchOutfitItemParameter>()

    /**
     * switchMap starts a new use case call for each parameter object. Observers see only the
     * LiveData from the latest request, so results from older searches are dropped. map then wraps
     * each emitted result in an Event.
     */
    val textSearchOutfitItem =
        _textSearchOutfitItem.switchMap { param ->
                textSearchOutfitItemUseCase(
                    param
                )
            }.map {
            Event(
                it
            )
        }


    private val _getPickUpItem = MutableLiveData<GetSuggestItemRequest>()
    val getPickUpItem = _getPickUpItem.switchMap { param ->
        getSuggestItemUseCase(
            param
        )
    }

    private val _getMyClosetSuggestItem =
        MutableLiveData<GetMyClosetParameters>()
    val getMyClosetSuggestItem =
        _getMyClosetSuggestItem.switchMap { param ->
            getMyClosetUseCase(
                param
            )
        }


    private val _getSearchSuggestion = MutableLiveData<GetSuggestionsRequest>()
    val getSearchSuggestion =
        _getSearchSuggestion.switchMap { param ->
            getSuggestionUseCase(
                param
            )
        }

    private val _addMyClosetItem = MutableLiveData<RegisterFRMyClosetParameters>()
    /**
     * Each addMyClosetItem call replaces the observed registration, in the same way as the other
     * triggers above.
     */
    val addMyClosetItem = _addMyClosetItem.switchMap { param ->
        postMyClosetUseCase(
            param
        )
    }

    /**
     * A null size is sent as an empty string rather than null.
     */
    fun addMyClosetItem(tagOutfitItemData: TagOutfitItemData) {
        _addMyClosetItem.value =
            RegisterFRMyClosetParameters(tagOutfitItemData.idPfItem, tagOutfitItemData.size ?: "")
    }

    /**
     * The request is skipped without touching textSearchPageNum when the only selected brand is
     * the "other" id. Only the first selected gender is used. ALL or no selection means no gender
     * filter, and KIDS_BABY expands to the BABY and KIDS values. An empty brand selection also
     * means no brand filter. The result limit is 50 when the screen was opened from a profile,
     * otherwise 200.
     */
    fun getPickUpItem(page: Int = 1, selectGender:  List<OutfitGender>, selectedBrandList: List< BrandType>) {
        var brandList: MutableList<String>? = selectedBrandList.map { it.displayName }.toMutableList()
        // Nothing to fetch when only the "other" brand is selected
        if (brandList!!.contains(BrandIds.otherBrandId()) && brandList.size == 1) return

        textSearchPageNum = page
        val gender = when {
            selectGender.size == 0 -> null
            selectGender[0] == OutfitGender.ALL -> null
            selectGender[0] == OutfitGender.KIDS_BABY -> listOf(OutfitGender.BABY.value, OutfitGender.KIDS.value)
            else -> listOf(selectGender[0].value)
        }
        // For display names [X, other-id], remove leaves [X] and the request filters by X alone.
        // remove drops only the first occurrence.
        if (selectedBrandList.isEmpty()) brandList = null
        else {
            if (brandList!!.contains(BrandIds.otherBrandId())) brandList.remove(BrandIds.otherBrandId())
        }

        _getPickUpItem.value =
            GetSuggestItemRequest(
                page,
                gender,
                brandList,
                resultLimit = if (isOpenFromProfile) 50 else 200,
                true
            )
    }

    /**
     * Gender is mapped like getPickUpItem, but KIDS_BABY gives KIDS before BABY. There is no early
     * return and no page number.
     */
    fun getMyClosetItem(selectGender:  List<OutfitGender>, selectedBrandList: List<BrandType>) {
        val gender = when {
            selectGender.size == 0 -> null
            selectGender[0] == OutfitGender.ALL -> null
            selectGender[0] == OutfitGender.KIDS_BABY -> listOf(OutfitGender.KIDS.value, OutfitGender.BABY.value)
            else -> listOf(selectGender[0].value)
        }
        var brandList: MutableList<String>? = null
        if (selectedBrandList.isNotEmpty()) {
            brandList = selectedBrandList.map { it.displayName }.toMutableList()
            // Here "other" is not simply dropped. It is replaced by the all-brand id appended at
            // the end, so [other-id, X] becomes [X, all-id].
            if (brandList.contains(BrandIds.otherBrandId())) {
                brandList.remove(BrandIds.otherBrandId())
                brandList.add(BrandIds.allBrandId())
            }
        }

        _getMyClosetSuggestItem.value =
            GetMyClosetParameters(gender, brandList)
    }

    fun getSearchSuggestion(getSuggestionsRequest: GetSuggestionsRequest) {
        _getSearchSuggestion.value = getSuggestionsRequest
    }

    /**
     * brandName is changed in place when it holds the "other" id, so the caller's list is also
     * changed. The page is recorded in textSearchOutfitItemPageNum before the request is posted.
     */
    fun textSearchOutfitItemList(
        outfitGender: OutfitGender,
        brandName: MutableList<String>?,
        productName: String,
        type: Int,
        page: Int
    ) {
        // The search is skipped only when brandName is non-null and empty and productName is
        // empty. A null brandName with an empty productName still sends a search with no name and
        // no brand filter.
        if ((brandName != null && brandName.isEmpty()) && productName.isEmpty()) return
        textSearchOutfitItemPageNum = page
        // The gender mapping uses traceKey, not value as in the other two request builders.
        val gender = when (outfitGender) {
            OutfitGender.ALL -> null
            OutfitGender.KIDS_BABY -> listOf(OutfitGender.KIDS.traceKey, OutfitGender.BABY.traceKey)
            else -> listOf(outfitGender.traceKey)
        }

        if (brandName != null && brandName.contains(BrandIds.otherBrandId())) {
            brandName.remove(BrandIds.otherBrandId())
            brandName.add(BrandIds.allBrandId())
        }

        // Empty strings and empty lists are sent as null, so the use case treats them as no
        // filter.
        _textSearchOutfitItem.value =
            SearchOutfitItemParameter(
                if (productName.isEmpty()) null else productName,
                brandName = if (brandName != null && brandName.isNotEmpty()) brandName else null,
                gender = gender,
                type = type,
                page = page
            )
    }

    var switcherSelect: Boolean = false
    var isPostTagItem = false
    /**
     * Read by getPickUpItem to choose the result limit.
     */
    var isOpenFromProfile = false
    var isFirstSearchPageLoadLocalData = false
    var isEmptySearch: Boolean? = null
    var itemData: ItemData? = null
    var searchKeyword = ""
    /**
     * getPickUpItem and getMyClosetItem read only the first entry. getCurrentSelectGender treats
     * any size other than one as ALL.
     */
    var selectGender: MutableList<OutfitGender> = mutableListOf()
    var selectedBrandList: MutableList<BrandType> = mutableListOf()
    /**
     * Updated by getPickUpItem, only when that request is actually posted.
     */
    var textSearchPageNum = 1
    /**
     * Updated by textSearchOutfitItemList, only when that search is actually posted.
     */
    var textSearchOutfitItemPageNum = 1
    var allClosetAndPickUpData : MutableList<DetectItem> = mutableListOf()
    var clearClosetAndPickUpData: Boolean = false
    var myClosetData: MutableList<DetectItem> = mutableListOf()
    var colorPickerModels: List<ColorPickerModel> = mutableListOf()

    /**
     * For example, [KIDS] gives KIDS, while [] and [KIDS, BABY] both give ALL.
     */
    fun getCurrentSelectGender(): OutfitGender {
        return when (selectGender.size) {
          0 -> OutfitGender.ALL
          1 -> selectGender[0]
          else -> OutfitGender.ALL
        }
    }

    /**
     * Resolves the stored app region code to a region, expands it to its related regions and maps
     * each back to a region object. A remote-config brand is included if its region list contains
     * the locale country of any related region.
     */
    fun getAllMatchItBrandList(): List<String> {
        val currentAppRegion = RegionUtils.getRelatedRegionValues(
            RegionUtils.findRegionByCode(preferenceStorage.currentAppRegion)
        )
            .map { RegionUtils.findRegionByValue(it) }

        val brandValueRegion = remoteConfigDataManager.getBrandWithRegion()

        val listBrand = mutableListOf<String>()
        brandValueRegion.forEach { brand ->
            for (i in currentAppRegion.indices) {
                // break stops after the first matching region, so one brand adds its names only
                // once. Different brands with the same registered name can still add duplicates.
                if (brand.regions.contains(currentAppRegion[i].locale.country)) {
                    listBrand.addAll(brand.userRegisteredBrandName)
                    break
                }
            }
        }
        // Uppercasing with Locale.US keeps the result the same whatever the device language is, so
        // comparisons against it are stable.
        return listBrand.map { it.uppercase(Locale.US) }.toMutableList()
    }

    /**
     * Collects the registered names of every selected brand, then appends the "other" id when any
     * selected brand's display name equals it. For example, a brand registered as "b1" plus the
     * "other" brand gives "B1", any names registered for the "other" brand, and the uppercased
     * "other" id.
     */
    fun getMatchItBrandList(): List<String> {

        val listBrand = mutableListOf<String>()
        selectedBrandList.forEach { brand ->
            listBrand.addAll(brand.userRegisteredBrandName.map { it.toString() })
        }

        val brandDisplayList = mutableListOf<String>()
        selectedBrandList.forEach { brand ->
            brandDisplayList.add(brand.displayName)
        }
        if (brandDisplayList.contains(BrandIds.otherBrandId()))
            listBrand.add(BrandIds.otherBrandId())
        // The "other" id is uppercased along with the brand names, so callers must compare against
        // the uppercase form.
        return listBrand.map { it.uppercase(Locale.US) }.toMutableList()
    }

}
