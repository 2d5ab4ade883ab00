/*
 * Keeps a result screen's state as LiveData: a fixed gender list, a gender index switch-mapped
 * onto the undelete use case, the first-open use case's result, and UI values such as columns,
 * size, position, scroll and expansion. Setters write through setValue, so they must run on the
 * main thread.
 */
package veldenix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.dorritor.circle.architecture.domain.usecases.search.UnDeleteOutFitUseCase as SearchByIdUseCase
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.domain.usecases.veldenix.FirstOpenVeldeNixResultUseCase as FirstOpenSearchResultUseCase
import com.dorritor.circle.data.model.Gender

class VeldeNixResultViewModel(
    private val unDeleteUseCase: SearchByIdUseCase,
    private val firstOpenVeldeNixResultUseCase: FirstOpenSearchResultUseCase
) : ViewModel() {

    /** Gender list */
    val genders =
        arrayListOf(Gender.ALL,
            Gender.WOMEN,
            Gender.MEN,
            Gender.KIDS,
            Gender.BABY)

    /** Selected gender index live data */
    private val genderIndexLiveData = MutableLiveData<Int>()

    /** Search result live data */
    private val resultLiveData = genderIndexLiveData.switchMap {
        // Each new index runs the use case again, and switchMap stops forwarding the previous
        // source.
        unDeleteUseCase(it)
    }

    /** Filter expansion state live data */
    val expandedLiveData = MutableLiveData<Boolean>()

    /**
     * The use case runs once, when the view model is constructed.
     */
    val firstOpenResultLiveData = firstOpenVeldeNixResultUseCase(Unit)

    /** Selected index live data*/
    val selectedIndexLiveData = MutableLiveData<Int>()

    /** Selected gender */
    var selectedGender = -1

    /** Column size live data */
    val columnLiveData = MutableLiveData<Int>()

    /** Item list */
    var items = mutableListOf<Any>()

    /** Result size live data*/
    val sizeLiveData = MutableLiveData<Int>()

    val positionLiveData = MutableLiveData<Int>()

    private val refreshLiveData = MutableLiveData<Boolean>()

    private val emptyLiveData = MutableLiveData<Any>()

    val scrollLiveData = MutableLiveData<Int>()

    val undeleteLiveData = MutableLiveData<Event<Unit>>()

    fun requestUndelete(){
        // A new Event per call makes repeated requests distinct values even though the payload is
        // always Unit.
        undeleteLiveData.setValue(Event(Unit))
    }

    fun setSelectedIndex(index:Int){
        selectedIndexLiveData.setValue(index)
    }

    fun setColumn(value:Int){
        columnLiveData.setValue(value)
    }

    fun setSize(value:Int){
        sizeLiveData.setValue(value)
    }

    fun setPosition(value:Int){
        positionLiveData.setValue(value)
    }

    fun setExpanded(value:Boolean){
        expandedLiveData.setValue(value)
    }

    fun setScroll(value:Int){
        scrollLiveData.setValue(value)
    }

    fun refresh(){
        // Writes true on every call; LiveData notifies observers even when the value is unchanged.
        refreshLiveData.setValue(true)
    }
}
