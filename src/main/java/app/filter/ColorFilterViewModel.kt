/*
 * Loads the colour palette once, when the view model is built, and turns each palette entry into a
 * ColorPickerModel kept in colorPickers; colorPaletteResultLiveData reports success once that is
 * done. The two code lists record which manual colour codes are chosen for tops and for bottoms,
 * and the build and update methods derive each picker's isSelected flag from them. Subclasses
 * supply applyFilter and refreshFilterOptions, and resetFilter clears every selection before
 * calling refreshFilterOptions.
 */
package app.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.deeplink.observeResource
import app.di.factory2.GetOutfitTagsUseCase
import com.dorritor.circle.architecture.data.entities.Color as ColorPaletteItemResponse
import app.galrolio.ColorPickerModel
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import usecase.AnonymousUserLiveMapper

abstract class ColorFilterViewModel(getColorPaletteUseCase: GetOutfitTagsUseCase) : ViewModel() {

    /**
     * Null until the palette arrives, so both build methods return an empty list before then.
     */
    private var colorPickers: List<ColorPickerModel>? = null

    var tempSelectedTopColorPicker: ColorPickerModel? = null

    var tempSelectedBottomColorPicker: ColorPickerModel? = null

    protected val mutableTopColorPickersLiveData = MutableLiveData<List<ColorPickerModel>>()
    val topColorPickersLiveData: LiveData<List<ColorPickerModel>> = mutableTopColorPickersLiveData

    protected val mutableBottomColorPickersLiveData = MutableLiveData<List<ColorPickerModel>>()
    val bottomColorPickersLiveData: LiveData<List<ColorPickerModel>> = mutableBottomColorPickersLiveData

    /**
     * Manual colour codes chosen for tops; both the build and update methods compare each picker's
     * manualColorCode against this list.
     */
    val selectedTopColorCodeList = ArrayList<String>()
    val selectedBottomColorCodeList = ArrayList<String>()

    private val colorPaletteLiveData = MutableLiveData<Resource<List<*>>>()
    private val colorPaletteResult = MediatorLiveData<Resource<Unit>>()
    val colorPaletteResultLiveData: LiveData<Resource<Unit>> = colorPaletteResult

    val mutableFilterResetLiveData = MutableLiveData<Event<Unit>>()
    val filterResetLiveData: LiveData<Event<Unit>> = mutableFilterResetLiveData

    private val mutableResetButtonEnabled = MutableLiveData<Event<Boolean>>()
    val isEnableResetButton: LiveData<Event<Boolean>> = mutableResetButtonEnabled

    init {
        // The use case result goes into colorPaletteLiveData, and the mediator below watches it,
        // so loading starts as soon as the view model is created.
        AnonymousUserLiveMapper.executeInto(getColorPaletteUseCase, colorPaletteLiveData)
        colorPaletteResult.observeResource(colorPaletteLiveData, ::onColorPaletteLoaded)
    }

    private fun onColorPaletteLoaded(colors: List<*>) {
        // Entries that are not palette colours are dropped by filterIsInstance, so a mixed or
        // empty list gives a shorter or empty picker list instead of failing.
        colorPickers = colors.filterIsInstance<ColorPaletteItemResponse>().map { ColorPickerModel(it.hexColor, it.manualColorCode, it.displayName) }
        colorPaletteResult.setValue(Resource.success(Unit))
    }

    /**
     * Returns fresh copies rather than changing the shared picker list, so each call reflects only
     * the codes selected at that moment.
     */
    fun buildBottomColorPickers(): List<ColorPickerModel> = colorPickers?.map {
        it.copy(isSelected = selectedBottomColorCodeList.contains(it.manualColorCode))
    }.orEmpty()

    fun buildTopColorPickers() = colorPickers?.map {
        it.copy(isSelected = selectedTopColorCodeList.contains(it.manualColorCode))
    }.orEmpty()

    fun checkResetButtonStatus() {
        // The reset button is enabled as soon as either a top or a bottom picker is held for the
        // moment.
        if (tempSelectedBottomColorPicker == null && tempSelectedTopColorPicker == null) {
            mutableResetButtonEnabled.setValue(Event(false))
        } else {
            mutableResetButtonEnabled.setValue(Event(true))
        }
    }

    /**
     * Order matters: selections are cleared first, so the rebuilt lists come back with every
     * isSelected false; only then are the reset event and the subclass refresh fired.
     */
    fun resetFilter() {
        tempSelectedTopColorPicker = null
        tempSelectedBottomColorPicker = null
        selectedTopColorCodeList.clear()
        selectedBottomColorCodeList.clear()
        mutableTopColorPickersLiveData.setValue(buildTopColorPickers())
        mutableBottomColorPickersLiveData.setValue(buildBottomColorPickers())
        mutableFilterResetLiveData.setValue(Event(Unit))
        refreshFilterOptions()
    }

    /**
     * Does nothing if no bottom list has been published yet. Otherwise it flips isSelected on each
     * picker whose code is in the selected list, so with [A false, B false] and selection [A], A
     * becomes true, and a second call turns it back to false.
     */
    fun updateBottomColorPickerSelectedStatus() {
        val currentList = mutableBottomColorPickersLiveData.value ?: return
        val newSelectedList = currentList.toMutableList()
        currentList.forEachIndexed { index, colorPickerModel ->
            if (selectedBottomColorCodeList.contains(colorPickerModel.manualColorCode)) {
                newSelectedList.set(
                    index,
                    currentList.get(index).copy(isSelected = !colorPickerModel.isSelected)
                )
            }
        }
        mutableBottomColorPickersLiveData.setValue(newSelectedList)
    }

    /**
     * Same toggle as the bottom version, applied to the top list and the top selection.
     */
    fun updateTopColorPickerSelectedStatus() {
        val currentList = mutableTopColorPickersLiveData.value ?: return
        val newSelectedList = currentList.toMutableList()
        currentList.forEachIndexed { index, colorPickerModel ->
            if (selectedTopColorCodeList.contains(colorPickerModel.manualColorCode)) {
                newSelectedList.set(
                    index,
                    currentList.get(index).copy(isSelected = !colorPickerModel.isSelected)
                )
            }
        }
        mutableTopColorPickersLiveData.setValue(newSelectedList)
    }

    abstract fun applyFilter()
    abstract fun refreshFilterOptions()
}
