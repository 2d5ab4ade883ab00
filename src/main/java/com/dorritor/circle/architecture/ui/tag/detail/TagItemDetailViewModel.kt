/*
 * Holds the state of the tag item detail screen: the current ItemData, a local copy of its
 * detected items, and one-shot Event LiveData for closing, tab clicks and finished color loading.
 * setItemData must run before requestLocalDetectItemList, because it fills the local list that the
 * request filters by closet toggle, gender and brand before publishing the result as an event.
 * Color and category data come from the palette use case, which runs again each time
 * getColorAndCategoryResource pushes a trigger. Two tutorial flags in shared preferences are read
 * and flipped as a pair.
 */
package com.dorritor.circle.architecture.ui.tag.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.common.Event
import app.feed.model.BrandIds
import app.outfit.ColorPaletteUseCase
import com.dorritor.circle.architecture.data.prefs.SharedPreferenceStorage

import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.data.model.DetectItem

import java.util.Locale

import kotlin.text.Regex

class TagItemDetailViewModel internal constructor(
    private val getSearchTagColorPaletteUserCase: ColorPaletteUseCase,
    private val sharedPreferenceStorage: SharedPreferenceStorage
) : ViewModel() {

    /**
     * Working list of detected items, replaced on each setItemData; the filters read it and never
     * add or remove entries.
     */
    private val localDetectItemList: MutableList<DetectItem> = mutableListOf()
    private val _itemData = MutableLiveData<ItemData>()
    val itemData: LiveData<ItemData>
        get() = _itemData
    private val _detectItemList = MediatorLiveData<Event<List<DetectItem>>>()
    val detectItemList: LiveData<Event<List<DetectItem>>>
        get() = _detectItemList

    private val _closeEvent = MutableLiveData<Event<Unit>>()
    val closeEvent: MutableLiveData<Event<Unit>>
        get() = _closeEvent
    fun closeEvent() = _closeEvent.setValue(Event(Unit))

    private val _clickSearchTab = MutableLiveData<Event<Unit>>()
    val clickSearchTab: MutableLiveData<Event<Unit>>
        get() = _clickSearchTab
    fun clickSearchTab() = _clickSearchTab.setValue(Event(Unit))

    private val _clickManualTabTab = MutableLiveData<Event<Unit>>()
    val clickManualTabTab: MutableLiveData<Event<Unit>>
        get() = _clickManualTabTab
    fun clickManualTabTab() = _clickManualTabTab.setValue(Event(Unit))

    private val _selectTabPosition = MutableLiveData<TagItemDetailTab>()
    val selectTabPosition: MutableLiveData<TagItemDetailTab>
        get() = _selectTabPosition
    fun selectTabPosition(tab: TagItemDetailTab) {
        _selectTabPosition.setValue(tab)
    }

    private val _colorAndCategoryResource = MutableLiveData<Unit>()
    /**
     * Nothing is requested until getColorAndCategoryResource sets the trigger; each trigger calls
     * the use case again and switches to the LiveData it returns.
     */
    val colorAndCategory = _colorAndCategoryResource.switchMap {
        getSearchTagColorPaletteUserCase(it)
    }
    fun getColorAndCategoryResource() {
        _colorAndCategoryResource.setValue(Unit)
    }

    private val _colorResultLoadingComplete = MutableLiveData<Event<Unit>>()
    val colorResultCompleteAction: MutableLiveData<Event<Unit>>
        get() = _colorResultLoadingComplete
    fun colorResultCompleteAction() {
        _colorResultLoadingComplete.setValue(Event(Unit))
    }

    fun setItemData(itemData: ItemData, isManualUpdate: Boolean = false) {
        _itemData.setValue(itemData)
        localDetectItemList.clear()
        // With isManualUpdate, each tagged result gets its initial size name back and is untagged.
        // This changes the result objects held by itemData itself, not copies.
        itemData.detectObject?.let { detectObject ->
            detectObject.results.map {
                if (it.isTagged && isManualUpdate) {
                    it.sizeName = it.initialSizeName
                    it.isTagged = false
                }
            }
            localDetectItemList.addAll(detectObject.results)
        }
    }

    /**
     * brandName and allBrandName may be modified in place when the current brand is selected
     * together with others, so callers should not reuse those lists afterwards.
     */
    fun requestLocalDetectItemList(
        outfitGender: OutfitGender, brandName: MutableList<String>,
        allBrandName: MutableList<String>, selectedToggle: Boolean = false
    ) {
        // No gender or brand filter: only the closet toggle applies
        if (outfitGender == OutfitGender.ALL && brandName.isEmpty()) {
            _detectItemList.setValue(
                Event(
                    if (selectedToggle) localDetectItemList.filter { item -> item.isInMyCloset } else localDetectItemList
                )
            )
            return
        }

        // With selectedToggle on, only items already in the user's closet are kept.
        var detectItemList = selectedToggle.run {
            if (selectedToggle) {
                localDetectItemList.filter { item -> item.isInMyCloset }
            } else {
                localDetectItemList
            }
        }

        // ALL accepts any gender, and KIDS_BABY accepts the KIDS or BABY traceKey. MEN accepts
        // exactly MEN, or WOMEN and MEN joined by one character in either order, so WOMEN_MEN
        // passes and WOMEN fails. Any other gender needs a case-insensitive match with its
        // traceKey.
        fun tt(gender: String): Boolean {
            return if (outfitGender == OutfitGender.ALL) {
                return true
            } else {
                if (outfitGender.value == OutfitGender.KIDS_BABY.value) {
                    if (gender.equals(OutfitGender.KIDS.traceKey, true) || gender.equals(OutfitGender.BABY.traceKey, true)) {
                        true
                    } else {
                        false
                    }
                } else if (outfitGender.value == OutfitGender.MEN.value) {
                    Regex("(^(WOMEN)(.)(MEN)\$)|(^(MEN)(.)(WOMEN)\$)|(^(MEN)\$)").matches(gender)
                } else {
                    gender.equals(outfitGender.traceKey, true)
                }
            }
        }

        detectItemList = detectItemList.filter {
            // Genders are upper-cased with Locale.US so that the upper-case MEN pattern can match
            // them.
            val gender = it.valueMap?.gender?.uppercase(Locale.US).orEmpty()
            tt(gender)
        }

        // If the current brand id is the only selection, items whose brand is in allBrandName are
        // dropped, while items with other or null brands stay. If other brands are also selected,
        // for example brandName [CUR, A] with allBrandName [A, B], the lists become [A] and [B],
        // and only B items are dropped.
        if (brandName.contains(BrandIds.currentBrandId().uppercase(Locale.US))) {
            if (brandName.size == 1) {
                detectItemList = detectItemList.filter {
                    it.brandName?.uppercase(Locale.US) !in allBrandName
                }
            } else {
                brandName.remove(BrandIds.currentBrandId().uppercase(Locale.US))
                allBrandName.removeAll(brandName)
                detectItemList = detectItemList.filter {
                    it.brandName?.uppercase(Locale.US) !in allBrandName
                }
            }
        } else {
            // Without the current brand, a non-empty selection keeps only items whose upper-cased
            // brand is selected; items with a null brand are dropped.
            if (brandName.isNotEmpty()) {
                detectItemList = detectItemList.filter {
                    it.brandName?.uppercase(Locale.US) in brandName
                }
            }
        }

        _detectItemList.setValue(Event(detectItemList))
    }

    fun upEnterPageTutorialState() {
        // Both flags change only when the add-new-item tutorial is unshown and the closet tutorial
        // is set. In any other state nothing is written.
        if (sharedPreferenceStorage.enterAddNewItemPageShowTutorial == false &&
            sharedPreferenceStorage.closetTutorial == true
        ) {
            sharedPreferenceStorage.enterAddNewItemPageShowTutorial = true
            sharedPreferenceStorage.closetTutorial = false
        }
    }

    fun getMyCloseTutorialState(): Boolean {
        // This is true only in the state that upEnterPageTutorialState looks for, so it returns
        // false once that method has flipped the flags.
        return sharedPreferenceStorage.closetTutorial && !sharedPreferenceStorage.enterAddNewItemPageShowTutorial
    }

}
