/*
 * Holds the state of a report screen. setReportType picks which list of reasons to load, and that
 * list is exposed as selections together with a shared loading flag. Each of the four report calls
 * writes into its own result LiveData, and all four are merged into submitting. updateItem
 * rebuilds the list so that only the updated id can stay checked, while selectItem only forwards a
 * one-shot event. Errors from loading the list go to errorEvents, and errors from submitting go to
 * reportErrors.
 */
package com.dorritor.circle.architecture.ui.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.domain.usecases.report.GetReportCommentSelectionUseCase
import com.dorritor.circle.architecture.domain.usecases.report.GetReportSelectionsUseCase
import com.dorritor.circle.architecture.extension.addSources
import com.dorritor.circle.architecture.extension.setIfChanged
import com.dorritor.circle.architecture.domain.usecases.report.ReportItemComment
import com.dorritor.circle.architecture.domain.usecases.report.ReportItemCommentUseCase
import com.dorritor.circle.architecture.domain.usecases.report.ReportOutfitComment
import com.dorritor.circle.architecture.domain.usecases.report.ReportOutfitCommentUseCase
import com.dorritor.circle.architecture.domain.usecases.report.ReportGalroLio
import com.dorritor.circle.architecture.domain.usecases.report.ReportGalroLioUseCase
import com.dorritor.circle.architecture.domain.usecases.report.ReportUser
import com.dorritor.circle.architecture.domain.usecases.report.ReportUserUseCase
import com.dorritor.circle.architecture.utils.AbsentLiveData
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess
import app.report.ReportBusinessModel

class ReportViewModel(
    private val getReportSelectionsUseCase: GetReportSelectionsUseCase,
    private val getReportCommentSelectionUseCase: GetReportCommentSelectionUseCase,
    private val reportUserUseCase: ReportUserUseCase,
    private val reportOutfitCommentUseCase: ReportOutfitCommentUseCase,
    private val reportItemCommentUseCase: ReportItemCommentUseCase,
    private val reportGalroLioUseCase: ReportGalroLioUseCase
) : ViewModel() {

    /**
     * These public fields are custom getters over the private holders declared below. They are
     * evaluated only when read, so declaring them first does not touch uninitialised fields.
     */
    val selections: LiveData<List<ReportBusinessModel>> get() = mutableSelections

    val reportErrors: LiveData<Event<Throwable>> get() = reportErrorEvents

    /**
     * Both the list load and every submission write loadingState, so it shows whichever of them
     * reported last.
     */
    val loading: LiveData<Boolean> get() = loadingState

    val submitting: LiveData<Boolean> get() = submittingState

    val submitCompleted: LiveData<Unit> get() = completedState

    val errorEvents: LiveData<Event<Throwable>> get() = mutableErrorEvents

    val selectedItemEvent: LiveData<Event<ReportBusinessModel>> get() = mutableSelectedItem

    private val itemUpdates: LiveData<ReportBusinessModel> get() = itemUpdate

    private val reportErrorEvents = MutableLiveData<Event<Throwable>>()

    /**
     * Report reason selection
     */
    private val reportType = MutableLiveData<Int>()

    /**
     * switchMap swaps its source each time a new type arrives. For example, type 5 observes
     * getReportCommentSelectionUseCase(5), while type 2 observes getReportSelectionsUseCase(2).
     */
    private val selectionsResult = reportType.switchMap { type ->
        // -1 loads nothing, 5 loads the comment report selections
        if (type == -1) {
            AbsentLiveData.create<Resource<List<ReportBusinessModel>>>()
        } else {
            (if (type == 5) getReportCommentSelectionUseCase else getReportSelectionsUseCase).invoke(type)
        }
    }

    private val mutableSelections = MediatorLiveData<List<ReportBusinessModel>>()

    private val loadingState = MutableLiveData<Boolean>()

    private val reportUserResult = MutableLiveData<Resource<Boolean>>()

    private val reportOutfitCommentResult = MutableLiveData<Resource<Boolean>>()

    private val reportItemCommentResult = MutableLiveData<Resource<Boolean>>()

    private val reportGalroLioResult = MutableLiveData<Resource<Boolean>>()

    private val mutableErrorEvents = MutableLiveData<Event<Throwable>>()

    private val submittingState = MediatorLiveData<Boolean>()

    private val completedState = MediatorLiveData<Unit>()

    private val mutableSelectedItem = MutableLiveData<Event<ReportBusinessModel>>()

    private val itemUpdate = MutableLiveData<ReportBusinessModel>()

    /**
     * Two sources feed mutableSelections. A load result replaces the whole list. An item update
     * flips the item whose id matches and unchecks all the others. Example: with A checked,
     * updating B (unchecked) makes B checked and A unchecked, and then updating B (checked)
     * unchecks everything. An update that arrives before any list exists is dropped, because the
     * current value is null.
     */
    init {
        // Both the loading and the error case clear the list, so old reasons vanish while a new
        // type loads or after a load fails. A success with null data also ends as an empty list.
        mutableSelections.addSource(selectionsResult) {
            when (it) {
                is ResourceLoading -> {
                    loadingState.value = true
                    mutableSelections.value = emptyList()
                }
                is ResourceError -> {
                    loadingState.value = false
                    mutableErrorEvents.value = Event(it.throwable)
                    mutableSelections.value = emptyList()
                }
                is ResourceSuccess<List<ReportBusinessModel>> -> {
                    loadingState.value = false
                    mutableSelections.value = it.data ?: emptyList()
                }
            }
        }

        // Update selections on item update event
        mutableSelections.addSource(itemUpdates) { updatedItem ->
            mutableSelections.value?.map { item ->
                item.copy(isChecked = if (item.id == updatedItem.id) !updatedItem.isChecked else false)
            }?.let { updatedList ->
                mutableSelections.value = updatedList
            }
        }

        // All four report results share this one handler, so submitting cannot tell which report
        // finished. A failure posts to reportErrors, not to errorEvents.
        submittingState.addSources(
            arrayOf(
            reportUserResult,
            reportGalroLioResult,
            reportOutfitCommentResult,
            reportItemCommentResult)
        ) {
            when (it) {
                is ResourceLoading -> {
                    loadingState.value = true
                    // submitting becomes true only on success, and it falls back to false as soon
                    // as a later submission starts loading.
                    submittingState.value = false
                }
                is ResourceError -> {
                    loadingState.value = false
                    reportErrorEvents.value = Event(it.throwable)
                    submittingState.value = false
                }
                is ResourceSuccess -> {
                    loadingState.value = false
                    submittingState.value = true
                }
            }
        }
    }

    /**
     * Choose report reason
     *
     * @param reportBusinessModel
     */
    fun selectItem(reportBusinessModel: ReportBusinessModel) {
        // Only emits the model as an Event. It does not change isChecked in selections; updateItem
        // does that.
        mutableSelectedItem.value = Event(reportBusinessModel)
    }

    fun reportItemComment(targetId: String, reason: Int) {
        // Each report method passes its own result LiveData to executeWithResult. The shared
        // handler in init reacts to whatever the use case writes there.
        reportItemCommentUseCase.executeWithResult(ReportItemComment(targetId, reason), reportItemCommentResult)
    }

    /**
     * Report outfit comment
     *
     * @param outFitId
     * @param commentId
     * @param reason
     */
    fun reportOutfitComment(outFitId: Int, commentId: Int, reason: Int) {
        reportOutfitCommentUseCase.executeWithResult(
            ReportOutfitComment(outFitId, commentId, reason),
            reportOutfitCommentResult
        )
    }

    /**
     * User report outfit detail
     *
     * @param userId
     * @param outFitId
     */
    fun reportGalroLio(userId: Int,outFitId: Int) {
        reportGalroLioUseCase.executeWithResult(ReportGalroLio(userId,outFitId), reportGalroLioResult)
    }

    /**
     * User report user
     *
     * @param userId
     * @param reason
     */
    fun reportUser(userId: Int, reason: Int) {
        reportUserUseCase.executeWithResult(ReportUser(userId, reason), reportUserResult)
    }

    /**
     * Designate the type of content to report.
     *
     * @param type
     */
    fun setReportType(type: Int) {
        // Through selectionsResult, the value -1 switches selections to AbsentLiveData and the
        // value 5 switches it to the comment reason list.
        reportType.setIfChanged(type)
    }

    /**
     *  a item is updated event
     * @see itemUpdates
     * @param reportBusinessModel
     */
    fun updateItem(reportBusinessModel: ReportBusinessModel) {
        // The toggle reads this model's id and its isChecked as they were before the flip, so pass
        // the item as it was shown, not one that is already flipped.
        itemUpdate.value = reportBusinessModel
    }
}
