/*
 * Runs the item search and tagging screen. Request methods put parameters into private
 * MutableLiveData fields, and matching public LiveData outputs switchMap each new value into a use
 * case call: suggestions, pick-up items, closet items, text search and adding to the closet.
 * Filter state (gender, brands, keyword, page numbers, cached item lists) sits in public mutable
 * vars that the UI reads and writes. Click and filter actions become one-shot Event values for the
 * UI to observe. A use case runs only while its output LiveData has an active observer, so the
 * screen must observe an output before its results arrive.
 */
package com.dorritor.circle.architecture.ui.tips.detail.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import app.feed.model.BrandType
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.getOtherBrandName
import com.dorritor.circle.architecture.data.entities.getOtherBrandToServerValue
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage
import com.dorritor.circle.architecture.data.share.ItemDataSyncDelegate
import com.dorritor.circle.architecture.domain.usecases.search.GetMyClosetParameters
import com.dorritor.circle.architecture.domain.usecases.search.GetMyClosetUseCase
import com.dorritor.circle.architecture.domain.usecases.search.PostMyClosetUseCase
import com.dorritor.circle.architecture.domain.usecases.search.RegisterFRMyClosetParameters
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestItemRequest
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestItemUseCase
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestionUseCase
import com.dorritor.circle.architecture.domain.usecases.search.suggestion.GetSuggestionsRequest
import com.dorritor.circle.architecture.domain.usecases.tag.SearchOutfitItemParameter
import com.dorritor.circle.architecture.domain.usecases.tag.TextSearchOutfitItemUseCase
import app.galrolio.ColorPickerModel
import com.dorritor.circle.architecture.ui.search.suggestion.businessmodel.SuggestionListBusinessModel
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData
import com.dorritor.circle.data.model.DetectItem
import com.dorritor.circle.data.source.remote.response.GetMyClosetItemResponse
import com.dorritor.circle.data.source.remote.response.GetSuggestItemResponse
import com.dorritor.circle.data.source.remote.response.TextSearchResponse
import com.dorritor.circle.ui.setting.region.findRegionTypeByRegionCode
import com.dorritor.circle.ui.setting.region.findRegionTypeByValue
import com.dorritor.circle.ui.setting.region.getDefaultExploreFilterRegions

import javax.inject.Inject

/**
 * Members of ItemDataSyncDelegate are forwarded to the injected itemDataSyncDelegate instance,
 * which is also exposed as a public property.
 */
class TipsTagItemDetailSearchViewModel @Inject constructor(
    private val preferenceStorage: SharedPreferenceStorage,
    private val getSuggestionUseCase: GetSuggestionUseCase,
    private val getSuggestItemUseCase: GetSuggestItemUseCase,
    private val textSearchOutfitItemUseCase: TextSearchOutfitItemUseCase,
    postMyClosetUseCase: PostMyClosetUseCase,
    private val getMyClosetUseCase: GetMyClosetUseCase,
    private val remoteConfigDataManager: RemoteConfigDataManager,
    val itemDataSyncDelegate: ItemDataSyncDelegate
) : ViewModel(), ItemDataSyncDelegate by itemDataSyncDelegate {
    /**
     * Plain screen state shared with the UI, with no change notification. Only selectGender,
     * selectedBrandList and the two page counters are read or written by methods in this class.
     */
    var isPostTagItem: Boolean = false
    var switcherSelect = false
    var isEmptySearch: Boolean? = null
    var searchKeyword = ""
    var clearClosetAndPickUpData: Boolean = false
    var selectGender = mutableListOf<OutfitGender>()
    var selectedBrandList = mutableListOf<BrandType>()
    /**
     * Holds the page of the last pick-up request that getPickUpItem actually sent.
     */
    var textSearchPageNum = 1
    /**
     * Holds the page of the last request that textSearchOutfitItemList actually sent.
     */
    var textSearchOutfitItemPageNum = 1
    var allClosetAndPickUpData = mutableListOf<DetectItem>()
    var myClosetData = mutableListOf<DetectItem>()
    var itemData: ItemData? = null
    var colorPickerModels: MutableList<ColorPickerModel> = mutableListOf()

    /**
     * Builds a GetSuggestItemRequest and posts it, which triggers getPickUpItem. Only the first
     * gender is used. An empty list or ALL sends no gender filter, and KIDS_BABY expands to the
     * BABY and KIDS values. The result is capped at 200 items and excludes closet items.
     */
    fun getPickUpItem(
        page: Int = 1,
        selectGender: List<OutfitGender>,
        selectedBrandList: MutableList<BrandType>,
    ) {
        val isContainOther = selectedBrandList.map { it.displayName }.toMutableList()
            .contains(getOtherBrandName())
        // When "other" is the only selected brand, nothing is sent and textSearchPageNum keeps its
        // old value. If "other" is selected alongside brand A, the request goes out with brand A
        // alone.
        if (isContainOther && selectedBrandList.size == 1) return
        textSearchPageNum = page
        _getPickUpItem.value = GetSuggestItemRequest(
            page = page,
            gender = if (selectGender.isEmpty() || selectGender[0] == OutfitGender.ALL) null
            else if (selectGender[0] == OutfitGender.KIDS_BABY) listOf(
                OutfitGender.BABY.value,
                OutfitGender.KIDS.value
            )
            else listOf(selectGender[0].value),
            brandName = if (selectedBrandList.isEmpty()) null else selectedBrandList.map { it.displayName }
                .toMutableList().apply {
                    // Here the "other" brand is dropped rather than translated. For selected
                    // brands [A, other], brandName becomes [A].
                    if (contains(getOtherBrandName())) remove(getOtherBrandName())
                },
            resultLimit = 200,
            excludeMyCloset = true
        )
    }

    /**
     * Posts GetMyClosetParameters, which triggers getMyClosetSuggestItem. Gender is mapped as in
     * getPickUpItem, except KIDS_BABY lists KIDS before BABY. There is no early return, so "other"
     * alone still produces a request.
     */
    fun getMyClosetItem(
        selectGender: List<OutfitGender>,
        selectedBrandList: MutableList<BrandType>,
    ) {
        _getMyClosetSuggestItem.value = GetMyClosetParameters(
            gender = if (selectGender.isEmpty() || selectGender[0] == OutfitGender.ALL) null
            else if (selectGender[0] == OutfitGender.KIDS_BABY) listOf(
                OutfitGender.KIDS.value,
                OutfitGender.BABY.value
            )
            else listOf(selectGender[0].value),
            brand = if (selectedBrandList.isEmpty()) null else selectedBrandList.map { it.displayName }
                .toMutableList().apply {
                    // The "other" brand is replaced by its server value instead of being removed.
                    // For [A, other], brand becomes [A, <server value>].
                    if (contains(getOtherBrandName())) {
                        remove(getOtherBrandName())
                        add(getOtherBrandToServerValue())
                    }
                },
        )
    }

    //tag detail
    private val _searchItemClickEvent = MutableLiveData<Event<TagOutfitItemData>>()
    /**
     * Each click wraps its TagOutfitItemData in a fresh Event, so a re-attached observer can tell
     * whether the click was already handled.
     */
    private val _tagItemButtonClick = MutableLiveData<Event<TagOutfitItemData>>()
    private val _sizeClickEvent = MutableLiveData<Event<TagOutfitItemData>>()

    val searchItemClickEvent = _searchItemClickEvent
    val tagItemButtonClick = _tagItemButtonClick
    val sizeClickEvent = _sizeClickEvent
    fun sizeClickEvent(tagOutfitItemData: TagOutfitItemData) {
        _sizeClickEvent.value = Event(tagOutfitItemData)
    }

    fun tagItemButtonClick(tagOutfitItemData: TagOutfitItemData) {
        _tagItemButtonClick.value = Event(tagOutfitItemData)
    }

    fun searchItemClickEvent(tagOutfitItemData: TagOutfitItemData) {
        _searchItemClickEvent.value = Event(tagOutfitItemData)
    }

    /**
     * Posts a SearchOutfitItemParameter, which triggers textSearchOutfitItem. Gender uses traceKey
     * rather than value. An empty productName becomes a null title, and an empty brandName list
     * becomes null.
     */
    fun textSearchOutfitItemList(
        outfitGender: com.dorritor.circle.architecture.data.entities.OutfitGender,
        brandName: MutableList<String>?,
        productName: String,
        type: Int,
        page: Int
    ) {
        // The method returns early only when brandName is a non-null empty list and productName is
        // empty. A null brandName with an empty productName still sends a request.
        if (brandName?.isEmpty() == true && productName.isEmpty()) return
        textSearchOutfitItemPageNum = page
        _textSearchOutfitItem.value = SearchOutfitItemParameter(
            title = if (productName.isEmpty()) null else productName,
            brandName = if (brandName?.isEmpty() == true) null else brandName,
            gender = when (outfitGender) {
                com.dorritor.circle.architecture.data.entities.OutfitGender.ALL -> null
                // KIDS_BABY expands to the KIDS and BABY trace keys. ALL sends no gender filter.
                com.dorritor.circle.architecture.data.entities.OutfitGender.KIDS_BABY -> listOf(
                    com.dorritor.circle.architecture.data.entities.OutfitGender.KIDS.traceKey,
                    com.dorritor.circle.architecture.data.entities.OutfitGender.BABY.traceKey
                )
                else -> listOf(outfitGender.traceKey)
            },
            type = type,
            page = page,
        ).apply {
            // The "other" brand is sent to the server under its server-side value
            if (brandName?.contains(getOtherBrandName()) == true) {
                // The apply block edits the caller's brandName list in place, after the parameter
                // object has been constructed.
                brandName.remove(getOtherBrandName())
                brandName.add(getOtherBrandToServerValue())
            }
        }
    }

    /**
     * Collects the user-registered names of every remotely configured brand available in any
     * default explore region for the current app region. A brand matches when its regions contain
     * the country of one of those regions' locales.
     */
    fun getAllMatchItBrandList(): MutableList<String> {
        val allBrand = mutableListOf<String>()
        val allRegion = getDefaultExploreFilterRegions(
            findRegionTypeByRegionCode(preferenceStorage.currentAppRegion)
        ).map { findRegionTypeByValue(it) }
        remoteConfigDataManager.getBrandWithRegion().forEachIndexed { _, remoteBrand ->
            for (index in allRegion.indices) {
                if (remoteBrand.regions.contains(allRegion[index].locale.country)) {
                    allBrand.addAll(remoteBrand.userRegisteredBrandName)
                    // The break adds a brand's names once even when several of the regions match
                    // it. Different brands can still contribute the same name twice.
                    break
                }
            }
        }
        // Locale.US keeps uppercasing independent of the device locale, so names like "i" do not
        // become a dotted capital under Turkish rules.
        return allBrand.map { it.uppercase(java.util.Locale.US) }.toMutableList()
    }


    /**
     * Expands each selected brand into its user-registered names and adds the "other" brand name
     * if it is selected, all uppercased. For example, brand X with names [x1, x2] plus "other"
     * gives [X1, X2, OTHER-NAME-UPPERCASED].
     */
    fun getMatchItBrandList(): MutableList<String> {
        val listSelectBH = mutableListOf<String>()
        selectedBrandList.forEach {
            listSelectBH.addAll(it.userRegisteredBrandName.map { name -> name.toString() })
        }
        if (selectedBrandList.map { it.displayName }
                .contains(getOtherBrandName())) {
            listSelectBH.add(getOtherBrandName())
        }
        return listSelectBH.map { it.uppercase(java.util.Locale.US) }.toMutableList()
    }

    //filter
    private val _genderChangeAction = MutableLiveData<Event<Unit>>()
    /**
     * The cast exposes only the read-only LiveData type to callers.
     */
    val genderChangeAction = _genderChangeAction as LiveData<Event<Unit>>

    private val _brandChangeAction = MutableLiveData<Event<Unit>>()
    val brandChangeAction = _brandChangeAction as LiveData<Event<Unit>>

    private val _dismissCallBack = MutableLiveData<Event<Unit>>()
    val dismissCallBack = _dismissCallBack as LiveData<Event<Unit>>

    private val _suggestionItemClickEvent = MutableLiveData<Event<String>>()
    val suggestionItemClickEvent = _suggestionItemClickEvent

    private val _keyWordClearClickEvent = MutableLiveData<Event<Unit>>()
    val keyWordClearClickEvent = _keyWordClearClickEvent

    private val _inputCancelClickEvent = MutableLiveData<Event<Unit>>()
    val inputCancelClickEvent = _inputCancelClickEvent

    private val _inputText = MutableLiveData<String>()
    val inputText = _inputText

    private val _filterAppliedEvents = MutableLiveData<Event<Unit>>()
    val filterAppliedEvents = _filterAppliedEvents as LiveData<Event<Unit>>

    private val _searchByKeyWord = MutableLiveData<SearchObject>()
    val searchByKeyWord = _searchByKeyWord

    private val _clearEditTextFocus = MutableLiveData<Event<Unit>>()
    val clearEditTextFocus = _clearEditTextFocus

    private val _filterOptionIsChange = MutableLiveData<Event<Unit>>()
    val filterOptionIsChange = _filterOptionIsChange

    private val _filterCountChange = MutableLiveData<Event<Int>>()
    val filterCountChange = _filterCountChange as LiveData<Event<Int>>

    fun filterCountChange(count: Int) {
        _filterCountChange.value = Event(count)
    }

    fun filterOptionIsChange() {
        _filterOptionIsChange.value = Event(Unit)
    }

    fun filterAppliedEvents() {
        _filterAppliedEvents.value = Event(Unit)
    }

    fun searchByKeyWord(searchText: String) {
        _searchByKeyWord.value = SearchObject(searchText)
    }

    fun updateInputText(inputText: String) {
        _inputText.value = inputText
    }

    /**
     * Falls back to ALL both when nothing is selected and when more than one gender is selected.
     * Only a single selection is returned as is.
     */
    fun getCurrentSelectGender(): OutfitGender {
        return when (selectGender.size) {
            0 -> OutfitGender.ALL
            1 -> selectGender[0]
            else -> OutfitGender.ALL
        }
    }

    fun inputCancelClickEvent() {
        _inputCancelClickEvent.value = Event(Unit)
    }

    fun keyWordClearClickEvent() {
        _keyWordClearClickEvent.value = Event(Unit)
    }


    private val _getSearchSuggestion = MutableLiveData<GetSuggestionsRequest>()
    /**
     * switchMap drops the previous use case source on every new request, so results from an older
     * suggestion query are not delivered after a newer one starts.
     */
    val getSearchSuggestion: LiveData<Resource<SuggestionListBusinessModel>> =
        _getSearchSuggestion.switchMap { param ->
            getSuggestionUseCase(param)
        }

    fun getSearchSuggestion(getSuggestionsRequest: GetSuggestionsRequest) {
        _getSearchSuggestion.value = getSuggestionsRequest
    }

    fun suggestionItemClickEvent(keyword: String) {
        _suggestionItemClickEvent.value = Event(keyword)
    }

    fun clearEditTextFocus() {
        _clearEditTextFocus.value = Event(Unit)
    }

    fun disMissCallBack() {
        _dismissCallBack.value = Event(Unit)
    }

    fun updateGenderOption() {
        _genderChangeAction.value = Event(Unit)
    }

    fun updateBrandOption() {
        _brandChangeAction.value = Event(Unit)
    }

    private val _textSearchOutfitItem = MutableLiveData<SearchOutfitItemParameter>()
    /**
     * Each Resource is wrapped in an Event, so a given search result, including its loading and
     * error states, can be consumed once.
     */
    val textSearchOutfitItem: LiveData<Event<Resource<TextSearchResponse>>> = _textSearchOutfitItem.switchMap {
        textSearchOutfitItemUseCase(
            it
        )
    }.map { Event(it) }

    private val _getPickUpItem = MutableLiveData<GetSuggestItemRequest>()
    /**
     * Driven only by getPickUpItem, which may skip posting when "other" is the sole brand.
     */
    val getPickUpItem: LiveData<Resource<GetSuggestItemResponse>> =
        _getPickUpItem.switchMap { param ->
            getSuggestItemUseCase(param)
        }

    private val _getMyClosetSuggestItem = MutableLiveData<GetMyClosetParameters>()
    /**
     * Driven by getMyClosetItem. A new request replaces the previous closet query.
     */
    val getMyClosetSuggestItem: LiveData<Resource<GetMyClosetItemResponse>> =
        _getMyClosetSuggestItem.switchMap { param ->
            getMyClosetUseCase(param)
        }
    /**
     * Uses the constructor parameter postMyClosetUseCase directly, since it is not stored as a
     * property.
     */
    private val _addMyClosetItem = MutableLiveData<RegisterFRMyClosetParameters>()
    val addMyClosetItem: LiveData<Resource<Boolean>> = _addMyClosetItem.switchMap { param ->
        postMyClosetUseCase(param)
    }

    /**
     * A missing size is sent as an empty string rather than null.
     */
    fun addMyClosetItem(tagOutfitItemData: TagOutfitItemData) {
        _addMyClosetItem.value =
            RegisterFRMyClosetParameters(tagOutfitItemData.idPfItem, tagOutfitItemData.size ?: "")
    }
}
