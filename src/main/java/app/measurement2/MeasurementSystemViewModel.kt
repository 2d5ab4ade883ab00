/*
 * Drives the measurement-system setting list. createItems builds one row per known type, each
 * pointing back to this view model, and a row tap arrives at emitMeasurementSystem as an Event on
 * measurementSystemResultLiveData; selectMeasurementType separately invokes the use case, whose
 * result appears on measurementSystemPatchResult.
 */
package app.measurement2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import app.measurement.SetMeasurementTypeUseCase
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.ui.setting.measurement.MeasurementType
import yb.MeasurementLookup

class MeasurementSystemViewModel(
    patchMeasurementSystemUserCase: SetMeasurementTypeUseCase
) : ViewModel() {

    private val measurementSystemLiveData = MutableLiveData<Event<MeasurementType>>()
    val measurementSystemResultLiveData: LiveData<Event<MeasurementType>> = measurementSystemLiveData

    private val selectedMeasurementTypeLiveData = MutableLiveData<MeasurementType>()
    /**
     * Each new type replaces the previous use-case LiveData, and nothing runs until this is
     * observed.
     */
    val measurementSystemPatchResult =
        selectedMeasurementTypeLiveData.switchMap { measurementType ->
            patchMeasurementSystemUserCase(measurementType)
        }

    fun selectMeasurementType(measurementType: MeasurementType) {
        selectedMeasurementTypeLiveData.value = measurementType
    }

    fun emitMeasurementSystem(measurementSystem: MeasurementType) {
        measurementSystemLiveData.value = Event(measurementSystem)
    }

    fun createItems(selectedMeasurementSystem: Int): List<MeasurementSystemItem> {
        val measurementSystemItems = ArrayList<MeasurementSystemItem>()

        MeasurementLookup.measurementTypes().map {
            measurementSystemItems.add(
                MeasurementSystemItem(
                    MeasurementSystemDataModel(
                        measurementType = it,
                        isChecked = it.measurementSystem == selectedMeasurementSystem
                    ),
                    this
                ))
        }

        return measurementSystemItems
    }
}
