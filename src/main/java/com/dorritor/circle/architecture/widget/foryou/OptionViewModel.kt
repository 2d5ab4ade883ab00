/*
 * Holds the gender and sorting (recency) option lists for an option screen, loading the saved
 * choice from preferences and rebuilding the lists when an option is picked. A click on an
 * unselected option is pushed into genderSelectEvent or sortingSelectEvent. The mediator sources
 * registered in init route those values to handleGenderSelection or handleSortingSelection. Those
 * handlers rewrite the list with a single selection, save the preference in viewModelScope and
 * call the delegated update methods. handleOptionFromLocal must assign selectedGenderOptions or
 * selectedSortingOption before the matching build method reads it.
 */
package com.dorritor.circle.architecture.widget.foryou

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.Recency
import com.dorritor.circle.architecture.data.share.ExploreSyncDelegate
import app.feed.model.RecencySource
import app.feed.model.getAllGenderFilters
import app.feed.model.getDefaultOutfitGender
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import options.GenderOptionModel
import options.SortingOptionModel
import app.preference.usecase.GetOutfitGenders
import app.preference.usecase.GetPreferenceFlag
import app.preference.usecase.SaveOutfitGenders
import app.preference.usecase.SaveRecency
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.SuccessResource as Success
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.domain.common.invoke

/**
 * Option state is exposed through LiveData; updateForYouGender, updateExploreRecommendUser and updateForYouSorting come from
 * exploreSyncDelegate through ExploreSyncDelegate delegation.
 */
class OptionViewModel(
    private val exploreSyncDelegate: ExploreSyncDelegate,
    private val getOutfitFilterGendersPrefUseCase: GetOutfitGenders,
    private val saveOutfitFilterGendersPrefUseCase: SaveOutfitGenders,
    private val saveOutfitFilterRecencyPrefUseCase: SaveRecency,
    private val getOutfitFilterRecencyPrefUseCase: GetPreferenceFlag,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel(),
    ExploreSyncDelegate by exploreSyncDelegate {

    /**
     * Reading this before handleOptionFromLocal has assigned it throws, because it is lateinit;
     * buildSortingOptions is only called after the assignment, inside the same coroutine.
     */
    private lateinit var selectedSortingOption: Recency
    private lateinit var selectedGenderOptions: List<OutfitGender>

    /**
     * Receives its value from postGenderOptions and also acts as the mediator that listens to
     * genderSelect.
     */
    private val genderOptionsMutable: MediatorLiveData<List<GenderOptionModel>> =
        MediatorLiveData()
    val genderOptions: LiveData<List<GenderOptionModel>>
        get() = genderOptionsMutable

    /**
     * Set only by onGenderOptionClicked, and only with an option that is not already selected.
     */
    private val genderSelectEvent: MutableLiveData<GenderOptionModel> = MutableLiveData()

    private val genderSelect: LiveData<GenderOptionModel>
        get() = genderSelectEvent

    private val sortingOptionsMutable: MediatorLiveData<List<SortingOptionModel>> =
        MediatorLiveData()
    val sortingOptions: LiveData<List<SortingOptionModel>> get() = sortingOptionsMutable

    private val sortingSelectEvent: MutableLiveData<SortingOptionModel> = MutableLiveData()

    private val sortingSelect: LiveData<SortingOptionModel>
        get() = sortingSelectEvent

    /**
     * Fires once for each handled gender selection and carries that option's genders.
     */
    private val genderApplyEvent: MutableLiveData<Event<List<OutfitGender>>> = MutableLiveData()
    val genderApply: LiveData<Event<List<OutfitGender>>>
        get() = genderApplyEvent

    private val resetEvent: MutableLiveData<Event<Unit>> = MutableLiveData()
    val reset: LiveData<Event<Unit>>
        get() = resetEvent

    init {
        // MediatorLiveData observes its sources only while it has an active observer. A click
        // therefore reaches handleGenderSelection only while genderOptions is observed; a value
        // set while inactive is delivered once it becomes active.
        genderOptionsMutable.addSource(genderSelect, OptionViewModelObserver(
            this::handleGenderSelection))
        sortingOptionsMutable.addSource(
            sortingSelect,
            OptionViewModelObserver(this::handleSortingSelection)
        )
    }

    /**
     * The entry whose wordingResId matches takes the inverse of the clicked model's isSelected,
     * and every other entry is cleared. Example: with [A selected, B], a click on B (unselected)
     * gives [A false, B true]. If the list has not been loaded yet, nothing is saved or refreshed.
     */
    private fun handleSortingSelection(sortingModel: SortingOptionModel) {
        sortingOptionsMutable.value?.let { options ->
            postSortingOptions(options.map {
                if (it.wordingResId == sortingModel.wordingResId) {
                    it.copy(isSelected = !sortingModel.isSelected)
                } else {
                    it.copy(isSelected = false)
                }
            })
            // The recency is saved asynchronously. updateExploreRecommendUser runs right away and does not wait
            // for the save.
            applySortingOption(sortingModel.recency)
            updateExploreRecommendUser()
        }
        // This runs outside the let, so the reset fires even when the option list is still null.
        emitResetEvent()
    }

    /**
     * Matches entries by stringResId. The combined kids/baby entry therefore carries both genders,
     * and those are what get saved and emitted.
     */
    private fun handleGenderSelection(genderModel: GenderOptionModel) {
        genderOptionsMutable.value?.let { options ->
            postGenderOptions(options.map {
                if (it.stringResId == genderModel.stringResId) {
                    // re-click should deselect
                    it.copy(isSelected = !genderModel.isSelected)
                } else {
                    it.copy(isSelected = false)
                }
            })
            applyGenderOption(genderModel.genders)
            updateExploreRecommendUser()
            emitGenderApply(genderModel.genders)
        }
    }

    fun applyGenderOption(genders: List<OutfitGender>) {
        // updateForYouGender runs only after the save returns, because both calls are in the same
        // coroutine.
        viewModelScope.launch {
            // If the save throws, the coroutine fails and updateForYouGender is skipped.
            saveOutfitFilterGendersPrefUseCase(genders)
            updateForYouGender()
        }
    }

    fun applySortingOption(recency: Recency) {
        // updateForYouSorting runs only after the recency has been saved.
        viewModelScope.launch {
            saveOutfitFilterRecencyPrefUseCase(recency)
            updateForYouSorting()
        }
    }

    /**
     * Entries follow the order of getAllGenderFilters. KIDS and BABY collapse into one entry,
     * placed where the first of them appears, and that entry's isSelected is taken from that first
     * one.
     */
    private fun buildGenderOptions(): List<GenderOptionModel> {
        val listGenderOptions = ArrayList<GenderOptionModel>()
        var alreadyAddedBaby = false

        // create list of gender options to display
        getAllGenderFilters().forEach { outfitGender ->
            when (outfitGender) {
                // map kids and baby into one option
                OutfitGender.KIDS, OutfitGender.BABY -> {
                    if (!alreadyAddedBaby) {
                        listGenderOptions.add(
                            GenderOptionModel(
                                stringResId = R.string.shared_option_kids_baby_caps,
                                isSelected = selectedGenderOptions.contains(outfitGender),
                                genders = listOf(OutfitGender.KIDS, OutfitGender.BABY)
                            )
                        )
                        // Ensures the second of KIDS/BABY adds no entry.
                        alreadyAddedBaby = true
                    }
                }
                else -> listGenderOptions.add(
                    GenderOptionModel(
                        stringResId = outfitGender.stringResId,
                        isSelected = selectedGenderOptions.contains(outfitGender),
                        genders = listOf(outfitGender)
                    )
                )
            }

        }

        return listGenderOptions
    }

    /**
     * Builds one entry per recency. Selection is matched on value rather than identity, so a
     * Recency loaded from preferences still matches its counterpart here.
     */
    private fun buildSortingOptions(): List<SortingOptionModel> {
        val listSortingOptions = ArrayList<SortingOptionModel>()
        RecencySource.getAllRecencies().forEach { recency ->
            listSortingOptions.add(
                SortingOptionModel(
                    wordingResId = recency.wordingResId,
                    isSelected = recency.value == selectedSortingOption.value,
                    recency = recency
                )
            )
        }
        return listSortingOptions
    }

    private fun emitResetEvent() {
        // Setting value directly means this must run on the main thread; viewModelScope launches
        // run on the main dispatcher.
        resetEvent.value = Event(Unit)
    }

    private fun emitGenderApply(genders: List<OutfitGender>) {
        genderApplyEvent.value = Event(genders)
    }

    /**
     * Loads the saved preference for the given type and falls back to the default when the result
     * is not Success or its data is null. For example, a Success with null data yields a single
     * default gender. Any other type returns without loading anything.
     */
    fun handleOptionFromLocal(optionType: Int) {
        when (OptionType.fromValue(optionType)) {
            OptionType.GENDER -> {
                viewModelScope.launch {
                    // Assignment and posting happen in the same coroutine, so buildGenderOptions
                    // never sees an unassigned selection.
                    when (val option = getOutfitFilterGendersPrefUseCase()) {
                        is Success -> {
                            selectedGenderOptions = option.data ?: mutableListOf(getDefaultOutfitGender())
                        }
                        else -> selectedGenderOptions = mutableListOf(getDefaultOutfitGender())
                    }
                    postGenderOptions(buildGenderOptions())
                }
            }
            OptionType.SORTING -> {
                viewModelScope.launch {
                    when (val option = getOutfitFilterRecencyPrefUseCase()) {
                        is Success -> {
                            selectedSortingOption = option.data ?: RecencySource.getDefaultRecency()
                        }
                        else -> selectedSortingOption = RecencySource.getDefaultRecency()
                    }
                    postSortingOptions(buildSortingOptions())
                }
            }
            else -> return
        }
    }

    /**
     * Returns the title resource of whatever OptionType.fromValue maps the int to.
     */
    fun getOptionTitle(optionType: Int): Int {
        val fromId: OptionType = OptionType.fromValue(optionType)
        return fromId.title
    }

    fun trackOptionSelection(screenName: String, actionOn: String, genders: List<OutfitGender>) {
        // Two genders whose values print as 1 and 2 give "fg=1,2"; an empty list gives "fg=".
        val attributionToken = "fg=${genders.map { it.value.toString() }.joinToString(",")}"
        analyticsHelper.track(UserInteraction(source = screenName,
            actionOn = actionOn,
            attributionToken = attributionToken))
    }

    fun onGenderOptionClicked(optionGenderModel: GenderOptionModel) {
        // A selected option is not forwarded to the mediator; the click only emits a reset.
        if (!optionGenderModel.isSelected) {
            genderSelectEvent.value = optionGenderModel
        } else {
            emitResetEvent()
        }
    }

    fun postGenderOptions(listOptionGenderModel: List<GenderOptionModel>) {
        // Despite its name, this uses setValue, so it must be called on the main thread.
        genderOptionsMutable.value = listOptionGenderModel
    }

    fun postSortingOptions(listOptionSortingModel: List<SortingOptionModel>) {
        sortingOptionsMutable.value = listOptionSortingModel
    }

    fun onSortingOptionClicked(optionSortingModel: SortingOptionModel) {
        // Same rule as for gender: only an unselected option is forwarded, and a selected one
        // emits a reset.
        if (!optionSortingModel.isSelected) {
            sortingSelectEvent.value = optionSortingModel
        } else {
            emitResetEvent()
        }
    }

    /**
     * Wraps the handler references passed in init. Equality and hashing follow the wrapped
     * function, so two wrappers of equal functions are treated as the same observer.
     */
    private class OptionViewModelObserver<T>(private val function: Function1<T, Unit>) :
        Observer<T>, FunctionAdapter {

        override fun getFunctionDelegate(): kotlin.Function<*> {
            return function
        }

        override fun equals(other: Any?): Boolean {
            // Accepts any Observer that is also a FunctionAdapter, so a match is decided by the
            // delegates, not by the class.
            return if (other !is Observer<*> || other !is FunctionAdapter) {
                false
            } else this.getFunctionDelegate() == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return this.getFunctionDelegate().hashCode()
        }

        override fun onChanged(t: T) {
            function.invoke(t)
        }
    }
}
