/*
 * Holds the state and event streams of a tag-item search screen. The screen calls the public
 * methods, which turn gender and brand selections and search text into request objects and set
 * them on private MutableLiveData sources. switchMap passes each new request to its use case, so
 * observers of the public LiveData get the result of the latest request and stop getting earlier
 * ones. Clicks and UI actions are posted wrapped in Event, and pin handling is delegated to the
 * injected PinController.
 */
package app.tag.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.closet.model.MyClosetParams
import app.closet.model.MyClosetUseCase
import app.closet.model.RegisterFrMyClosetParams
import app.closet.model.RegisterFrMyClosetUseCase
import app.feed.model.BrandIds
import app.feed.model.BrandType
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import app.search.SuggestItemRequest
import app.search.SuggestItemUseCase
import app.search.SuggestionsRequest
import app.search.SuggestionsUseCase
import app.search3.SearchOutfitItemParameter
import app.search3.SearchOutfitItemUseCase
import app.viewmodel.PinController
import com.dorritor.circle.architecture.data.config.RemoteConfigDataManager
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData
import com.dorritor.circle.architecture.common.Event

class TagSearchViewModel(
    private val preferenceStorage: RenleriaPreferences,
    private val getSuggestionUseCase: SuggestionsUseCase,
    private val getSuggestItemUseCase: SuggestItemUseCase,
    private val textSearchOutfitItemUseCase: SearchOutfitItemUseCase,
    postMyClosetUseCase: RegisterFrMyClosetUseCase,
    private val getMyClosetUseCase: MyClosetUseCase,
    private val remoteConfigDataManager: RemoteConfigDataManager,
    private val itemDataSyncDelegate: PinController
) : ViewModel(), PinController by itemDataSyncDelegate {

    var itemData: ItemData? = null
    var switcherSelect = false
    var isPostTagItem = false
    var isEmptySearch: Boolean? = null
    var clearClosetAndPickUpData = false

    /**
     * Read by currentSelectGender; the request methods take their own gender and brand lists as
     * parameters instead of reading these.
     */
    val selectGender = mutableListOf<OutfitGender>()
    val selectedBrandList = mutableListOf<BrandType>()
    var searchKeyword = ""
    /**
     * Page of the last pick-up request, set only after getPickUpItem passes its early return.
     */
    private var pickUpPage = 1
    /**
     * Page of the last text search, set only after textSearchOutfitItemList passes its early
     * return.
     */
    private var textSearchPage = 1

    var allClosetAndPickUpData: MutableList<Any> = mutableListOf()
    var myClosetData: MutableList<Any> = mutableListOf()
    var colorPickerModels: MutableList<Any> = mutableListOf()

    /**
     * A single selected gender is returned as it is; an empty list or two or more entries both
     * give ALL.
     */
    val currentSelectGender: OutfitGender
        get() = when (selectGender.size) {
            0 -> OutfitGender.ALL
            1 -> selectGender[0]
            else -> OutfitGender.ALL
        }

    /**
     * The click streams expose the backing MutableLiveData itself through the getter, so outside
     * code can post to them too, while streams such as genderChangeAction are exposed read-only as
     * LiveData.
     */
    private val searchItemClickSource = MutableLiveData<Event<TagOutfitItemData?>>()
    val searchItemClickEvent: MutableLiveData<Event<TagOutfitItemData?>>
        get() = searchItemClickSource

    private val tagItemButtonClickSource = MutableLiveData<Event<TagOutfitItemData?>>()
    val tagItemButtonClick: MutableLiveData<Event<TagOutfitItemData?>>
        get() = tagItemButtonClickSource

    private val sizeClickSource = MutableLiveData<Event<TagOutfitItemData?>>()
    val sizeClickEvent: MutableLiveData<Event<TagOutfitItemData?>>
        get() = sizeClickSource

    private val genderChangeSource = MutableLiveData<Any>()
    val genderChangeAction: LiveData<Any> get() = genderChangeSource

    private val brandChangeSource = MutableLiveData<Any>()
    val brandChangeAction: LiveData<Any> get() = brandChangeSource

    private val dismissSource = MutableLiveData<Any>()
    val dismissCallBack: LiveData<Any> get() = dismissSource

    private val suggestionItemClickSource = MutableLiveData<Event<String>>()
    val suggestionItemClickEvent: MutableLiveData<Event<String>> get() = suggestionItemClickSource

    private val keyWordClearClickSource = MutableLiveData<Event<Unit>>()
    val keyWordClearClickEvent: MutableLiveData<Event<Unit>> get() = keyWordClearClickSource

    private val inputCancelClickSource = MutableLiveData<Event<Unit>>()
    val inputCancelClickEvent: MutableLiveData<Event<Unit>> get() = inputCancelClickSource

    private val inputTextSource = MutableLiveData<Any>()
    val inputText: MutableLiveData<Any> get() = inputTextSource

    private val filterAppliedSource = MutableLiveData<Event<Unit>>()
    val filterAppliedEvents: LiveData<Event<Unit>> get() = filterAppliedSource

    private val searchByKeyWordSource = MutableLiveData<SearchKeyword>()
    val searchByKeyWord: MutableLiveData<SearchKeyword> get() = searchByKeyWordSource

    private val clearEditTextFocusSource = MutableLiveData<Event<Unit>>()
    val clearEditTextFocus: MutableLiveData<Event<Unit>> get() = clearEditTextFocusSource

    private val filterOptionSource = MutableLiveData<Event<Unit>>()
    val filterOptionIsChange: MutableLiveData<Event<Unit>> get() = filterOptionSource

    private val filterCountSource = MutableLiveData<Event<Int>>()
    val filterCountChange: LiveData<Event<Int>> get() = filterCountSource

    private val textSearchOutfitSource = MutableLiveData<SearchOutfitItemParameter>()
    /**
     * Each parameter set by textSearchOutfitItemList starts a new use-case call, and each result
     * is wrapped in a new Event; like all LiveData transformations, this runs only while the
     * result has an active observer.
     */
    val textSearchOutfitItem =
        textSearchOutfitSource.switchMap { textSearchOutfitItemUseCase.execute(it) }.map {
            Event(
                it
            )
        }

    private val pickUpItemSource = MutableLiveData<SuggestItemRequest>()
    val getPickUpItem = pickUpItemSource.switchMap { getSuggestItemUseCase.execute(it) }

    private val myClosetItemSource = MutableLiveData<MyClosetParams>()
    val getMyClosetSuggestItem = myClosetItemSource.switchMap { getMyClosetUseCase.execute(it) }

    private val searchSuggestionSource = MutableLiveData<SuggestionsRequest>()
    val getSearchSuggestion =
        searchSuggestionSource.switchMap { getSuggestionUseCase.execute(it) }


    private val addMyClosetItemSource = MutableLiveData<RegisterFrMyClosetParams>()
    /**
     * postMyClosetUseCase is not stored as a field; only this lambda keeps it.
     */
    val addMyClosetItem = addMyClosetItemSource.switchMap { postMyClosetUseCase.execute(it) }

    fun clearEditTextFocus() {
        // setValue must run on the main thread; every call posts a new Event even when the action
        // repeats.
        clearEditTextFocusSource.value = Event(Unit)
    }

    fun filterAppliedEvents() {
        filterAppliedSource.value = Event(Unit)
    }

    fun filterCountChange(filterCount: Int) {
        filterCountSource.value = Event(filterCount)
    }

    fun filterOptionIsChange() {
        filterOptionSource.value = Event(Unit)
    }

    /**
     * Gender is null when the list is empty or its first entry is ALL, KIDS_BABY expands to the
     * KIDS then BABY values, and otherwise only the first entry is sent. Brands are sent by
     * display name with the legacy id swapped for the current id, so [legacy, X] becomes [X,
     * current]; an empty brand list sends null.
     */
    fun getMyClosetItem(selectGender: List<OutfitGender>, selectedBrandList: List<BrandType>) {
        this.myClosetItemSource.value = MyClosetParams(
            if (selectGender.isNotEmpty() && (selectGender[0] != OutfitGender.ALL)) {
                if (selectGender[0] == OutfitGender.KIDS_BABY) {
                    listOf(OutfitGender.KIDS.getValue(), OutfitGender.BABY.getValue())
                } else {
                    listOf(selectGender[0].getValue())
                }
            } else null,
            if (selectedBrandList.isNotEmpty()) {
                selectedBrandList.map { it.displayName }.toMutableList().apply {
                    if (contains(BrandIds.getLegacyId())) {
                        remove(BrandIds.getLegacyId())
                        add(BrandIds.getCurrentId())
                    }
                }
            } else null
        )
    }

    // KIDS_BABY is requested as BABY + KIDS
    fun getPickUpItem(
        page: Int = 1,
        selectGender: List<OutfitGender>,
        selectedBrandList: List<BrandType>
    ) {
        // values is built before any check so that the legacy-only case returns early, leaving
        // pickUpPage and the source unchanged.
        var values = selectedBrandList.map { it.displayName }.toMutableList()
        // Only the legacy brand is selected: nothing to request
        if (values.contains(BrandIds.getLegacyId()) && values.size == 1) return
        pickUpPage = page
        this.pickUpItemSource.value = SuggestItemRequest(
            page,
            if (selectGender.isNotEmpty() && (selectGender[0] != OutfitGender.ALL)) {
                if (selectGender[0] == OutfitGender.KIDS_BABY) {
                    listOf(
                        OutfitGender.BABY.getValue(),
                        OutfitGender.KIDS.getValue()
                    )
                } else {
                    listOf(selectGender[0].getValue())
                }
            } else null,
            if (selectedBrandList.isNotEmpty()) {
                // Unlike getMyClosetItem, the legacy id is dropped, not replaced: [legacy, X] is
                // sent as [X]. remove deletes only the first occurrence.
                if (values.contains(BrandIds.getLegacyId())) values.remove(BrandIds.getLegacyId())
                values
            } else null,
            200,
            true
        )
    }

    fun getSearchSuggestion(getSuggestionsRequest: SuggestionsRequest) {
        this.searchSuggestionSource.value = getSuggestionsRequest
    }

    fun inputCancelClickEvent() {
        inputCancelClickSource.value = Event(Unit)
    }

    fun keyWordClearClickEvent() {
        keyWordClearClickSource.value = Event(Unit)
    }

    fun searchByKeyWord(searchText: String) {
        searchByKeyWordSource.value = SearchKeyword(searchText)
    }

    fun searchItemClickEvent(tagOutfitItemData: TagOutfitItemData) {
        val eventSource = Event(tagOutfitItemData)
        searchItemClickSource.value = eventSource
    }

    fun sizeClickEvent(tagOutfitItemData: TagOutfitItemData) {
        val eventSource = Event(tagOutfitItemData)
        sizeClickSource.value = eventSource
    }

    fun suggestionItemClickEvent(keyword: String) {
        suggestionItemClickSource.value = Event(keyword)
    }

    fun tagItemButtonClick(tagOutfitItemData: TagOutfitItemData) {
        tagItemButtonClickSource.value = Event(tagOutfitItemData)
    }

    fun textSearchOutfitItemList(
        outfitGender: OutfitGender,
        brands: MutableList<String>?,
        productName: String,
        category: Int,
        page: Int
    ) {
        // Returns only when brands is a non-null empty list and productName is empty; with null
        // brands the call goes on and sends null for both name and brands.
        if (brands?.isEmpty() == true && productName.isEmpty()) return
        textSearchPage = page
        // brandList is the same list object as brands, so the legacy swap below changes both what
        // is sent and the caller's list.
        val brandList = if (brands?.isNotEmpty() == true) brands else null
        // Text search sends getTraceKey values where the other request methods send getValue; ALL
        // sends no gender filter.
        val genderList =
            when (outfitGender) {
                OutfitGender.ALL -> null
                OutfitGender.KIDS_BABY -> listOf(
                    OutfitGender.KIDS.getTraceKey(),
                    OutfitGender.BABY.getTraceKey()
                )
                else -> listOf(outfitGender.getTraceKey())
            }
        // The legacy brand id is sent as the current one
        if (brands?.contains(BrandIds.getLegacyId()) == true) {
            brands.remove(BrandIds.getLegacyId())
            brands.add(BrandIds.getCurrentId())
        }
        // An empty productName is sent as null, so a brand-only search such as brands [X] with
        // name "" filters by brand alone.
        this.textSearchOutfitSource.value = SearchOutfitItemParameter(
            if (productName.isNotEmpty()) productName else null,
            brands = brandList,
            genders = genderList,
            category = category,
            page = page
        )
    }

}
