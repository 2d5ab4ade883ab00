/*
 * Serves as a base for a top and bottom color filter. The palette use case feeds
 * colorPaletteLiveData, and each result is mapped into ColorPicker templates and announced through
 * resultEvent. The createInit methods build per-section lists from those templates and mark an
 * entry selected when its id is in the matching selected list. The temp pickers drive the reset
 * button, and subclasses finish the flow in applyFilter and onFilterReset.
 */
package com.dorritor.circle.architecture.widget.filter.color

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.domain.usecases.outfit.GetColorPaletteUseCase
import com.dorritor.circle.architecture.extension.addResource
import data.MatchItItemEntity
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import model.ColorPicker
import usecase.UseCaseLiveDataBinder

abstract class MultiColorFilterViewModel(
    getColorPaletteUseCase: GetColorPaletteUseCase,
) : ViewModel() {

    // Top colors selected but not applied
    var tempSelectedTopColorPicker: ColorPicker? = null

    // Bottom colors selected but not applied
    var tempSelectedBottomColorPicker: ColorPicker? = null

    /**
     * This stays null until the palette loads, and until then both createInit methods return an
     * empty list.
     */
    private var colorPalette: List<ColorPicker>? = null

    // color palettes for Top and Bottom
    protected val mutableTopColorPickersLiveData = MutableLiveData<List<ColorPicker>>()
    val topColorPickersLiveData: LiveData<List<ColorPicker>> = mutableTopColorPickersLiveData

    protected val mutableBottomColorPickersLiveData = MutableLiveData<List<ColorPicker>>()
    val bottomColorPickersLiveData: LiveData<List<ColorPicker>> =
        mutableBottomColorPickersLiveData

    // we have multiple select mode
    val selectedTopColorCodeList = arrayListOf<String>()

    // we have multiple select mode
    val selectedBottomColorCodeList = arrayListOf<String>()

    private val colorPaletteLiveData =
        MutableLiveData<Resource<List<MatchItItemEntity>>>()

    private val mutableResultEvent = MediatorLiveData<Resource<Unit>>()

    val resultEvent = mutableResultEvent as LiveData<Resource<Unit>>

    val mutableResetEvent = MutableLiveData<Event<Unit>>()

    val resetEvent = mutableResetEvent as LiveData<Event<Unit>>

    private val mutableEnableResetButton = MutableLiveData<Event<Boolean>>()

    val isEnableResetButton = mutableEnableResetButton as LiveData<Event<Boolean>>

    init {
        // bind live data with updated
        UseCaseLiveDataBinder.bindTo(getColorPaletteUseCase, colorPaletteLiveData)
        // Each loaded entity list replaces the palette, keeping only id, name and hex, and then
        // success is posted. The top and bottom lists are left untouched here.
        mutableResultEvent.addResource(colorPaletteLiveData) {
            colorPalette = it.map { matchedItItemEntity ->
                ColorPicker(
                    id = matchedItItemEntity.id,
                    name = matchedItItemEntity.name,
                    colorHex = matchedItItemEntity.colorHex
                )
            }

            mutableResultEvent.value = Resource.success(Unit)
        }
    }

    abstract fun applyFilter()
    abstract fun onFilterReset()

    /**
     * Only the temp pickers count here, so with both null the button is disabled even if the
     * selected id lists still hold entries.
     */
    fun checkResetButtonStatus() {
        mutableEnableResetButton.value =
            if (tempSelectedBottomColorPicker == null && tempSelectedTopColorPicker == null) {
                Event(false)
            } else {
                Event(true)
            }
    }

    fun createInitBottomColorPickerModels(): List<ColorPicker> {

        // Each palette entry is copied, which leaves the template unchanged, and the copy is
        // marked selected when its id is in the bottom list.
        return colorPalette?.map { tempListItem ->
            tempListItem.copy(
                isSelected = selectedBottomColorCodeList.contains(tempListItem.id)
            )
        } ?: listOf()
    }

    fun createInitTopColorPickerModels(): List<ColorPicker> {

        return colorPalette?.map { tempListItem ->
            tempListItem.copy(
                isSelected = selectedTopColorCodeList.contains(tempListItem.id)
            )
        } ?: listOf()
    }

    /**
     * Order matters here. The id lists are cleared before the lists are rebuilt, so every emitted
     * picker is unselected, and the reset event and subclass hook run only after the new lists are
     * set. setValue requires the main thread.
     */
    fun resetFilter() {
        // Reset temp list
        tempSelectedTopColorPicker = null
        tempSelectedBottomColorPicker = null

        selectedTopColorCodeList.clear()
        selectedBottomColorCodeList.clear()

        mutableTopColorPickersLiveData.value = createInitTopColorPickerModels()
        mutableBottomColorPickersLiveData.value = createInitBottomColorPickerModels()

        mutableResetEvent.value = Event(Unit)

        onFilterReset()
    }

    fun updateBottomColorPickerSelectedStatus() {
        // This toggles rather than sets. Each entry whose id is in the bottom list flips, so with
        // id a listed and a unselected, one call selects it and a second call unselects it. Other
        // entries keep their state, and nothing happens while the list has no value.
        mutableBottomColorPickersLiveData.value?.let { currentList ->
            val newList = currentList.toMutableList()
            currentList.forEachIndexed { index, colorPicker ->
                if (selectedBottomColorCodeList.contains(colorPicker.id)) {
                    newList[index] = colorPicker.copy(isSelected = !colorPicker.isSelected)
                }
            }
            mutableBottomColorPickersLiveData.value = newList
        }
    }

    fun updateTopColorPickerSelectedStatus() {
        // This is the same toggle as the bottom version, driven by the top id list. Edits go to a
        // copy, so the loop still reads the unchanged current list.
        mutableTopColorPickersLiveData.value?.let { currentList ->
            val newList = currentList.toMutableList()
            currentList.forEachIndexed { index, colorPicker ->
                if (selectedTopColorCodeList.contains(colorPicker.id)) {
                    newList[index] = colorPicker.copy(isSelected = !colorPicker.isSelected)
                }
            }
            mutableTopColorPickersLiveData.value = newList
        }
    }
}
