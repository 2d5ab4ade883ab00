package veldenix

import androidx.lifecycle.E_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.e0_2
import app.closet.model.SearchByIdUseCase
import com.dorritor.circle.architecture.common.Event
import app.veldenix.FirstOpenSearchResultUseCase
import com.dorritor.circle.data.model.Gender

/**
 * Holds the filter, layout and scroll state for the visual search result screen.
 */
class VeldeNixResultViewModel(
    private val unDeleteUseCase: SearchByIdUseCase,
    private val firstOpenVeldeNixResultUseCase: FirstOpenSearchResultUseCase
) : e0_2() {

    /** Gender list */
    val genders =
        arrayListOf(Gender.ALL,
            Gender.WOMEN,
            Gender.MEN,
            Gender.KIDS,
            Gender.BABY)

    /** Selected gender index live data */
    private val genderIndexLiveData = E_2<Int>()

    /** Search result live data */
    private val resultLiveData = d0_2.f(genderIndexLiveData) {
        // Each new gender index triggers a fresh search through unDeleteUseCase.
        unDeleteUseCase.execute(it)
    }

    /** Filter expansion state live data */
    val expandedLiveData = E_2<Boolean>()

    /**
     * Loaded once, when the view model is constructed.
     */
    val firstOpenResultLiveData = firstOpenVeldeNixResultUseCase.load(Unit)

    /** Selected index live data*/
    val selectedIndexLiveData = E_2<Int>()

    /** Selected gender */
    var selectedGender = -1

    /** Column size live data */
    val columnLiveData = E_2<Int>()

    /** Item list */
    var items = mutableListOf<Any>()

    /** Result size live data*/
    val sizeLiveData = E_2<Int>()

    val positionLiveData = E_2<Int>()

    private val refreshLiveData = E_2<Boolean>()

    private val emptyLiveData = E_2<Any>()

    val scrollLiveData = E_2<Int>()

    val undeleteLiveData = E_2<Event<Unit>>()

    fun requestUndelete(){
        // Wrapped in an Event so observers can tell each request apart from the last one.
        undeleteLiveData.o(Event(Unit))
    }

    fun setSelectedIndex(index:Int){
        selectedIndexLiveData.o(index)
    }

    fun setColumn(value:Int){
        columnLiveData.o(value)
    }

    fun setSize(value:Int){
        sizeLiveData.o(value)
    }

    fun setPosition(value:Int){
        positionLiveData.o(value)
    }

    fun setExpanded(value:Boolean){
        expandedLiveData.o(value)
    }

    fun setScroll(value:Int){
        scrollLiveData.o(value)
    }

    fun refresh(){
        // Always posts true; observers treat each post as a refresh signal.
        refreshLiveData.o(true)
    }
}
