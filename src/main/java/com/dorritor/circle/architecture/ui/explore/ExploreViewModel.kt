/*
 * Holds the explore screen's state as LiveData. A refresh trigger drives weather loading, and a
 * mediator turns weather results and tooltip-hide signals from the sync delegate into events
 * carrying a tooltip value read from preferences. Separate triggers signal errors, navigation and
 * filter opening to the UI. loadGenderList turns the stored gender filter preference into a list
 * of gender values. OOTD sync members are delegated to the injected OOTDSyncDelegate, and the same
 * preference storage supplies the tooltip value and the flags read at construction.
 */
package com.dorritor.circle.architecture.ui.explore

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.domain.usecases.ootd.GetWeathersUseCase
import com.dorritor.circle.architecture.data.prefs.PreferenceStorage as RenleriaPreferences
import com.dorritor.circle.architecture.domain.usecases.preference.GetOutfitFilterGendersPrefUseCase
import com.dorritor.circle.architecture.domain.common.invoke
import com.dorritor.circle.architecture.data.share.OOTDSyncDelegate
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.response.GetWeathersResponse
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionAdapter

class ExploreViewModel constructor(
    val getWeathersUseCase: GetWeathersUseCase,
    private val sharedPreferenceStorage: RenleriaPreferences,
    private val ootdSyncDelegate: OOTDSyncDelegate,
    val getOutfitFilterGendersPrefUseCase: GetOutfitFilterGendersPrefUseCase
) : ViewModel(), OOTDSyncDelegate by ootdSyncDelegate {

    companion object {
        /**
         * Emits the stored ootdToolTips value only for a successful result whose
         * GetWeathersResponse has a non-null weather. Failures, other result types and a null
         * weather leave the mediator untouched. The data is cast without a check, so a Success
         * holding any other type throws ClassCastException.
         */
        private fun onWeathersResult(model: ExploreViewModel, result: Any) {
            if (result is Success<*> && (result.data as GetWeathersResponse).weather != null) {
                model.mediator.value = Event(
                    model.sharedPreferenceStorage.ootdToolTips)
            }
        }

        /**
         * Ignores the incoming value. Any emission from hideOOTDTooltips persists 8 as
         * ootdToolTips and emits that same 8, so later successful weather results also emit 8.
         */
        private fun resetFilterState(model: ExploreViewModel, event: Any) {
            model.sharedPreferenceStorage.ootdToolTips = 8
            model.mediator.value = Event(8)
        }
    }

    private val errorLiveData = MutableLiveData<Event<Throwable>>()
    val errorData: MutableLiveData<Event<Throwable>> = this.errorLiveData

    private val refreshTrigger = MutableLiveData<Event<Unit>>()

    /**
     * Nothing is fetched until refreshWeathers fires. Each trigger calls the use case again, and
     * switchMap drops the previous source, so only the latest call's results reach weathers.
     */
    val weathers = refreshTrigger.switchMap {
        getWeathersUseCase()
    }

    /**
     * A MediatorLiveData observes weathers and hideOOTDTooltips only while it has an active
     * observer. Weather loading through this chain therefore depends on the UI observing mediator.
     */
    val mediator = MediatorLiveData<Event<Any>>().apply {
        addSource(weathers, SourceObserver<Any>({ ExploreViewModel.onWeathersResult(this@ExploreViewModel, it) }))
        addSource(ootdSyncDelegate.hideOOTDTooltips,
            SourceObserver<Any>({ ExploreViewModel.resetFilterState(this@ExploreViewModel, it) }))
    }

    var enabled = true

    /**
     * When the new-message flag is already set, the red dot is made visible as soon as the
     * model is built.
     */
    init {
        val ootdNewMsgShowed = sharedPreferenceStorage.showedOotdNewMsg
        if (ootdNewMsgShowed) {
            setOOTDRedDotVisibility(View.VISIBLE)
        }
    }

    fun hasPreference(): Boolean {
        return sharedPreferenceStorage.followingRedDotFlag
    }

    fun refreshWeathers() {
        this.refreshTrigger.value = Event(Unit)
    }

    fun postError(throwable: Throwable) {
        errorLiveData.value = Event(throwable)
    }

    private val navigationTrigger = MutableLiveData<Event<Unit>>()
    val navigationTriggerReadOnly: MutableLiveData<Event<Unit>> = navigationTrigger

    fun triggerNavigation() {
        navigationTrigger.value = Event(Unit)
    }

    private val filterTrigger = MutableLiveData<Event<Unit>>()
    val filterTriggerReadOnly: MutableLiveData<Event<Unit>> = filterTrigger

    fun triggerFilter() {
        filterTrigger.value = Event(Unit)
    }

    private val genderListTrigger = MutableLiveData<ArrayList<Int>>()
    val genderList: LiveData<Event<ArrayList<Int>>> =
        genderListTrigger.map(ExploreViewModel.ListWrapper())

    /**
     * Uses only the first stored gender. MEN or WOMEN yield a one-element list of that gender's
     * value, and any of KIDS, BABY or KIDS_BABY yield the KIDS and BABY values together. ALL
     * yields an empty list. For example, a stored BABY gives [KIDS.value, BABY.value]. A result
     * that is not a Success posts nothing.
     */
    fun loadGenderList() {
        // viewModelScope resumes on the main dispatcher, so value can be set directly after the
        // suspending call.
        viewModelScope.launch {
            val result = getOutfitFilterGendersPrefUseCase()
            if (result is Success<*>) {
                val gender = (result.data as List<*>).first() as OutfitGender

                when (gender) {
                    OutfitGender.MEN, OutfitGender.WOMEN -> {
                        genderListTrigger.value = arrayListOf(gender.value)
                    }
                    OutfitGender.KIDS, OutfitGender.BABY, OutfitGender.KIDS_BABY -> {
                        genderListTrigger.value = arrayListOf(OutfitGender.KIDS.value, OutfitGender.BABY.value)
                    }
                    OutfitGender.ALL -> {
                        genderListTrigger.value = arrayListOf()
                    }
                }
            }
        }
    }

    /**
     * Mapping function used by genderList: each emitted list is wrapped in a new Event.
     */
    private class ListWrapper : Function1<ArrayList<Int>, Event<ArrayList<Int>>> {
        override fun invoke(o: ArrayList<Int>): Event<ArrayList<Int>> = Event(o)
    }

    /**
     * Observer backed by a lambda. Its equality and hash code follow the wrapped function, so two
     * instances around the same lambda compare equal.
     */
    private class SourceObserver<T>(private val function: (T) -> Unit) : Observer<T>,
        FunctionAdapter {
        override fun onChanged(o: T) {
            function.invoke(o)
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }
}
