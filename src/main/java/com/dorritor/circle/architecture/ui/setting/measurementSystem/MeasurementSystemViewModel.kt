/*
 * Holds the state of the measurement system settings screen: a one-shot event for a tapped
 * measurement type, a save request, and the list of items to display. Calling putMeasurementSystem
 * sets _putMeasurementSystem, and switchMap turns that into a PatchMeasurementSystemUseCase call
 * whose Resource result appears on putMeasurementSystem. getMeasurementItemList builds one item
 * per available type and passes this view model into each item.
 */
package com.dorritor.circle.architecture.ui.setting.measurementSystem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.domain.usecases.setting.measurementsystem.PatchMeasurementSystemUseCase
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import com.dorritor.circle.ui.setting.measurement.availableMeasurements

import javax.inject.Inject

class MeasurementSystemViewModel @Inject constructor(
    patchMeasurementSystemUserCase: PatchMeasurementSystemUseCase
) :
    ViewModel() {
    private val _selectedMeasurement = MutableLiveData<Event<MeasurementType>>()
    private val _putMeasurementSystem = MutableLiveData<MeasurementType>()

    val selectedMeasurement: LiveData<Event<MeasurementType>> = _selectedMeasurement
    val putMeasurementSystem: LiveData<Resource<Boolean>> =
        _putMeasurementSystem.switchMap { patchMeasurementSystemUserCase(it) }

    fun selectMeasurement(measurementSystem: MeasurementType) {
        _selectedMeasurement.value = Event(measurementSystem)
    }

    fun putMeasurementSystem(measurementType: MeasurementType) {
        _putMeasurementSystem.value = measurementType
    }

    // Builds one item per available measurement type, checking the one matching the given unit
    fun getMeasurementItemList(unit: Int): MutableList<MeasurementSystemItem> {
        var measurementList: MutableList<MeasurementSystemItem> = mutableListOf()
        // For example, if unit equals one type's measurementSystem value, only that item is
        // checked. If no type matches, no item is checked. If several types share the value, they
        // are all checked.
        availableMeasurements().map {
            measurementList.add(
                MeasurementSystemItem(
                    MeasurementSystemDataModel(
                        it,
                        it.measurementSystem == unit
                    ), this
                )
            )
        }
        return measurementList
    }
}
