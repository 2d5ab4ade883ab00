/*
 * Holds the state of a manual tagging screen. It loads a color palette through the use case,
 * tracks which color is picked and merges the user's choices into one SolmeRixResult, which the
 * screen observes. Calling getColorAndCategoryResource starts the load, and a successful result
 * becomes the palette. selectedColor then toggles an entry in that palette and pushes the new
 * color into the result. Each update setter feeds a source that copies only its own field into the
 * result. The other LiveData fields carry one-shot Event values for the screen to react to.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import app.outfit.GetColorPaletteUseCase
import app.outfit.ManualSelectValue
import app.galrolio.ColorPickerModel
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction

import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.S2SCategory
import com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixColorItem
import com.dorritor.circle.data.source.remote.response.DetectItemResponse

/**
 * Base for manual tag screens. It holds the color palette and the merged SolmeRixResult built
 * from the user's choices.
 */
abstract class BaseSolmeRixViewModel(
    val analyticsHelper: AnalyticsHelper,
    private val solmeRixSelectedValueUseCase: GetColorPaletteUseCase,
) : ViewModel() {

    /**
     * The palette is replaced as a whole list on every load and every tap, so observers always get
     * a fresh list rather than a changed entry.
     */
    private val colorResource = MediatorLiveData<Resource<List<ColorPickerModel>>>()
    val color: LiveData<Resource<List<ColorPickerModel>>> = colorResource

    /**
     * Kept public and mutable so updateImagePath, and callers outside the sources, can write the
     * result directly.
     */
    val selectedResult = MediatorLiveData<SolmeRixResult>()
    val solmeRixResult: LiveData<SolmeRixResult> = selectedResult

    private val _colorAndCategoryResource = MutableLiveData<Unit>()
    /**
     * switchMap runs the use case again each time a value is set, even the same Unit, and drops
     * the LiveData from the earlier call. It only runs while something observes colorAndCategory,
     * and the color mediator counts as an observer.
     */
    val colorAndCategory: LiveData<Resource<ManualSelectValue>> = _colorAndCategoryResource.switchMap {
        solmeRixSelectedValueUseCase(Unit)
    }

    /**
     * Carries the tapped entry with its current isSelected flag. The palette source reads that
     * flag to decide whether the tap selects or deselects.
     */
    private val _selectedColor = MutableLiveData<ColorPickerModel>()
    private val selectedColor: LiveData<ColorPickerModel> = _selectedColor

    /**
     * Nullable so that deselecting a color can clear the color in the result.
     */
    private val _updateResultColor = MutableLiveData<ColorPickerModel?>()
    private val updateResultColor: LiveData<ColorPickerModel?> = _updateResultColor

    private val _updateResultBrandMsg = MutableLiveData<BrandModel>()
    val updateResultBrandMsg: LiveData<BrandModel> = _updateResultBrandMsg

    /**
     * Not a source of the result, unlike updateResultBrandMsg, so only the observers of this field
     * see it.
     */
    private val _updateSelectBrandMsg = MutableLiveData<BrandModel>()
    val updateSelectBrandMsg: LiveData<BrandModel> = _updateSelectBrandMsg

    private val _updateResultItemMsg = MutableLiveData<String>()
    private val updateResultItemMsg: LiveData<String> = _updateResultItemMsg

    private val _updateResultSizeMsg = MutableLiveData<String>()
    private val updateResultSizeMsg: LiveData<String> = _updateResultSizeMsg

    private val _dismissKeyboard = MutableLiveData<Event<Unit>>()
    val dismissKeyboard: LiveData<Event<Unit>> = _dismissKeyboard

    private val _showChooseImageOption = MutableLiveData<Event<Unit>>()
    val showChooseImageOption: LiveData<Event<Unit>> = _showChooseImageOption

    private val _updateCategory = MutableLiveData<S2SCategory>()
    val updateCategory: LiveData<S2SCategory> = _updateCategory

    private val _updateGender = MutableLiveData<OutfitGender>()
    val updateGender: LiveData<OutfitGender> = _updateGender

    private val _tagItemOnClick = MutableLiveData<Event<Unit>>()
    val tagItemOnClick: LiveData<Event<Unit>> = _tagItemOnClick

    private val _brandOnClick = MutableLiveData<Event<Unit>>()
    val brandOnClick: LiveData<Event<Unit>> = _brandOnClick

    private val _editFocusChangeEvent = MutableLiveData<Event<Boolean>>()
    val editFocusChangeEvent: MutableLiveData<Event<Boolean>> = _editFocusChangeEvent

    var detectItemResponse: DetectItemResponse? = null
    var categoryChanged = false
    var genderChanged = false
    var brandChanged = false
    var itemChanged = false
    var colorChanged = false
    var sizeChanged = false
    /**
     * Read when the palette loads, to preselect the entry with the same manualColorCode. It must
     * be set before the load result arrives, and null means nothing is preselected.
     */
    var updateColorPickerModel: ColorPickerModel? = null
    var defaultMsgItem: SolmeRixResult? = null

    /**
     * The casts only work because color and solmeRixResult are backed by the MediatorLiveData
     * fields colorResource and selectedResult. Sources feed observers only while the target
     * LiveData is observed.
     */
    init {
        (color as MediatorLiveData).addSource(colorAndCategory) {
            // Loading and error resources leave the palette as it is. A null data or colorList
            // gives an empty palette.
            if (it is Success) {
                colorResource.value = Resource.success(it.data?.colorList.orEmpty().map { color ->
                    ColorPickerModel(
                        color.hexColorCode,
                        color.manualColorCode,
                        color.displayName,
                        isSelected = if (updateColorPickerModel == null) false
                        else updateColorPickerModel?.manualColorCode == color.manualColorCode
                    )
                })
            }
        }
        (color as MediatorLiveData).addSource(selectedColor) {
            // Taps are ignored until a palette has loaded successfully.
            if (colorResource.value != null && colorResource.value is Success) {
                var data = (colorResource.value as Success).data.orEmpty().toList()
                // With a palette of red, blue and green where nothing is selected, tapping red
                // selects red and clears the rest. Tapping red again while it is selected leaves
                // every entry unselected.
                data = data.map { color ->
                    ColorPickerModel(
                        color.hexColorCode,
                        color.manualColorCode,
                        color.displayName,
                        isSelected = color.manualColorCode == it.manualColorCode && !it.isSelected
                    )
                }
                colorResource.value = Resource.success(data)
                // The result gets the newly selected copy, or null on deselect. This keeps
                // SolmeRixResult.colorPickerModel in step with the palette.
                updateResultColor(
                    if (!it.isSelected) it.copy(isSelected = !it.isSelected)
                    else null
                )
            }
        }

        (solmeRixResult as MediatorLiveData).addSource(updateResultColor) {
            // Each source merges only its own field into the single SolmeRixResult and leaves the
            // fields from other sources as they are.
            if (selectedResult.value == null) selectedResult.value = SolmeRixResult(colorPickerModel = it)
            else selectedResult.value = selectedResult.value?.copy(colorPickerModel = it)
        }
        (solmeRixResult as MediatorLiveData).addSource(updateResultBrandMsg) {
            if (selectedResult.value == null) selectedResult.value = SolmeRixResult(brandModel = it)
            else selectedResult.value = selectedResult.value?.copy(brandModel = it)
        }
        (solmeRixResult as MediatorLiveData).addSource(updateResultItemMsg) {
            if (selectedResult.value == null) selectedResult.value = SolmeRixResult(itemMsg = it)
            else selectedResult.value = selectedResult.value?.copy(itemMsg = it)
        }
        (solmeRixResult as MediatorLiveData).addSource(updateResultSizeMsg) {
            if (selectedResult.value == null) selectedResult.value = SolmeRixResult(sizeMsg = it)
            else selectedResult.value = selectedResult.value?.copy(sizeMsg = it)
        }
        (solmeRixResult as MediatorLiveData).addSource(updateCategory) {
            // Sending the category that is already set clears it to null, so the category works as
            // a toggle. Brand, item and size are always overwritten instead. The very first value
            // only sets the field.
            if (selectedResult.value == null) selectedResult.value = SolmeRixResult(s2Category = it)
            else selectedResult.value = selectedResult.value?.copy(s2Category = if (it == selectedResult.value?.s2Category) null else it)
        }
        (solmeRixResult as MediatorLiveData).addSource(updateGender) {
            // Gender uses the same toggle: sending the current gender again clears it.
            if (selectedResult.value == null) selectedResult.value = SolmeRixResult(gender = it)
            else selectedResult.value = selectedResult.value?.copy(gender = if (it == selectedResult.value?.gender) null else it)
        }
    }

    /**
     * Starts or restarts the palette and category load through the switchMap above.
     */
    fun getColorAndCategoryResource() {
        _colorAndCategoryResource.value = Unit
    }

    fun selectedColor(colorPickerModel: ColorPickerModel) {
        _selectedColor.value = colorPickerModel
    }

    fun updateImagePath(imagePath: String) {
        // Writes the image path straight into the result without going through a source, so it
        // keeps the other fields and does not need an active observer.
        if (selectedResult.value == null) selectedResult.value = SolmeRixResult(imagePath = imagePath)
        else selectedResult.value = selectedResult.value?.copy(imagePath = imagePath)
    }

    /**
     * Also called by the palette source and by setCheckedColor, so every change to the result
     * color goes through this one field.
     */
    fun updateResultColor(colorPickerModel: ColorPickerModel?) {
        _updateResultColor.value = colorPickerModel
    }

    fun updateResultBrand(brandModel: BrandModel) {
        _updateResultBrandMsg.value = brandModel
    }

    fun updateResultItem(itemMsg: String) {
        _updateResultItemMsg.value = itemMsg
    }

    fun updateResultSize(sizeMsg: String) {
        _updateResultSizeMsg.value = sizeMsg
    }

    fun updateCategory(category: S2SCategory) {
        _updateCategory.value = category
    }

    fun updateGender(gender: OutfitGender) {
        _updateGender.value = gender
    }

    fun updateSelectBrand(brandModel: BrandModel) {
        _updateSelectBrandMsg.value = brandModel
    }

    fun tagItemOnClick() {
        _tagItemOnClick.value = Event(Unit)
    }

    fun brandOnClick() {
        _brandOnClick.value = Event(Unit)
    }

    fun showChooseImageOption() {
        _showChooseImageOption.value = Event(Unit)
    }

    fun dismissKeyboard() {
        _dismissKeyboard.value = Event(Unit)
    }

    fun editFocusChangeEvent(hasFocus: Boolean) {
        _editFocusChangeEvent.value = Event(hasFocus)
    }

    /**
     * Wraps each palette entry for a five-column grid. The flag is true for entries in the last
     * row. With 12 colors the cut is 10, so indices 10 and 11 get true. With 10 colors the first
     * branch gives (2 - 1) * 5 = 5, so indices 5 to 9 get true. Each item's click lambda logs the
     * color's manualColorCode.
     */
    fun getSolmeRixColorItemList(data: List<ColorPickerModel>): List<SolmeRixColorItem> {
        return data.mapIndexed { index, item ->
            // true for items in the last row of the five-column grid
            SolmeRixColorItem(this, item, if (data.size % 5 == 0) index >= (data.size / 5 - 1) * 5 else index >= (data.size / 5) * 5) {
                analyticsHelper.logEvent(
                    UserInteraction(
                        source = BaseSolmeRixFragment.UBT_SCREEN_NAME,
                        actionOn = "BtnColor",
                        condition = "color=${item.manualColorCode}"
                    )
                )
            }
        }
    }

    /**
     * Takes only the first selected entry. If none is selected, the result color is left as it is
     * rather than cleared.
     */
    fun setCheckedColor(dataList: List<ColorPickerModel>) {
        dataList.find { it.isSelected }?.let {
            updateResultColor(it)
        }
    }

    /**
     * Returns null until colorAndCategory holds a Success value, or when no category name matches
     * exactly. Otherwise it returns the first match.
     */
    fun getInitCategory(categoryName: String): S2SCategory? {
        return (if (colorAndCategory.value is Success) (colorAndCategory.value as Success).data?.categoryList?.firstOrNull { it.categoryName == categoryName } else null)
    }
}
