/*
 * Drives a report-reason picker: choosing a report type loads a list of reasons, the user marks
 * one, and submitting posts it with the item position and a type key. onReportTypeSelected must be
 * called first, because reportTypeLive feeds the reason query, the screen name, the button id and
 * the type key. The tips mediator merges loaded results with selection changes and rebuilds the
 * selected flags from the current list. Post outcomes land in postResult and reach the loading and
 * error state only while getPostResultFlag is observed.
 */
package com.dorritor.circle.architecture.ui.report.tip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.domain.usecases.tipslist.GetTipsReportSelectionsUseCase
import com.dorritor.circle.architecture.extension.setIfChanged
import com.dorritor.circle.data.model.ReportType
import pd.PostAlmeRioSelectionUseCase
import pd.PostTipSelectionRequest
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import ta.AnalyticsEvent
import ta.DisplayScreen
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess
import com.dorritor.circle.architecture.ui.report.ReportBusinessModel

class AlmeRioViewModel(
    private val getAlmeRioSelectionUseCase: GetTipsReportSelectionsUseCase,
    private val postAlmeRioSelectionUseCase: PostAlmeRioSelectionUseCase,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {

    /**
     * Fed by two sources, the loaded reasons and selection changes, so it always holds the latest
     * list with its selection flags.
     */
    private val tips = MediatorLiveData<List<ReportBusinessModel>>()
    private val reportTypeLive = MutableLiveData<Int>()
    private val submitting = MutableLiveData<Boolean>()
    private val selectedModelLive = MutableLiveData<ReportBusinessModel>()

    private val isLoading = MutableLiveData<Boolean>()
    private val error = MutableLiveData<Throwable>()
    private val selectionError = MutableLiveData<Throwable>()
    private val hasSelection = MutableLiveData<Boolean>()
    private val titleRes = MutableLiveData<Int>()
    private val postResult = MutableLiveData<Resource<Boolean>>()
    private var selectedModel: ReportBusinessModel? = null
    /**
     * Stays -1 until onReportTypeSelected runs, and is sent as a string in the post request.
     */
    private var position: Int = -1
    private var reportType: Int = -1

    init {
        // Loading and error both clear the list, so stale reasons from a previous report type are
        // never shown.
        tips.addSource(loadSelections()) { resource ->
            when (resource) {
                is ResourceLoading -> {
                    isLoading.value = true
                    tips.value = emptyList()
                }
                is ResourceSuccess -> {
                    isLoading.value = false
                    tips.value = resource.data
                }
                is ResourceError -> {
                    isLoading.value = false
                    // Load failures go to selectionError, kept apart from the error used for post
                    // failures.
                    selectionError.value = resource.error
                    tips.value = emptyList()
                }
            }
        }

        // Works as a toggle: passing the model with id 3 and isSelected false marks only item 3,
        // while passing it with isSelected true leaves every item unselected. It does nothing
        // before the first list arrives.
        tips.addSource(selectedModelLive) { model ->
            tips.value?.let { current ->
                tips.value = current.map { item -> item.copy(isSelected = item.id == model.id && model.isSelected.not()) }
            }
        }
    }

    /**
     * Reloads reasons through the use case each time reportTypeLive emits a new type.
     */
    private fun loadSelections() = reportTypeLive
        .switchMap { reportType -> getAlmeRioSelectionUseCase.execute(reportType) }

    private fun updateTitle(reportType: Int) {
        // Unknown types give -1, so observers need to handle a missing title.
        titleRes.value = when (reportType) {
            ReportType.TIP.value -> ReportType.TIP.title
            ReportType.TIP_COMMENT.value -> ReportType.TIP_COMMENT.title
            else -> -1
        }
    }

    private fun setReportType(reportType: Int) {
        reportTypeLive.setIfChanged(reportType)
    }

    fun setSelectedReportModel(model: ReportBusinessModel) {
        selectedModelLive.value = model
    }

    /**
     * No type gives an empty key, and any type other than TIP maps to "tip_comment".
     */
    private fun getReportTypeKey() = when (reportTypeLive.value) {
        null -> ""
        ReportType.TIP.value -> "tip"
        else -> "tip_comment"
    }

    private fun getReportButtonId(): String {
        return when (reportTypeLive.value) {
            ReportType.TIP.value -> "BtnReportTips"
            ReportType.TIP_COMMENT.value -> "BtnReportTipsComments"
            else -> ""
        }
    }

    fun getHasSelection(): LiveData<Boolean> = hasSelection

    fun getTitle(): LiveData<Int> = titleRes

    fun getLoading(): LiveData<Boolean> = isLoading

    fun getError(): LiveData<Throwable> = error

    fun getSelectionError(): LiveData<Throwable> = selectionError

    fun getTips(): LiveData<List<ReportBusinessModel>> = tips

    /**
     * Each call builds a new switchMap, and the branches run only while it is observed. Beyond the
     * flag, it sets isLoading and error as side effects.
     */
    fun getPostResultFlag(): LiveData<Boolean> = postResult.switchMap {
        val postSuccessful = when (it) {
            is ResourceLoading -> {
                isLoading.value = true
                false
            }
            is ResourceError -> {
                isLoading.value = false
                error.value = it.error
                false
            }
            is ResourceSuccess -> {
                isLoading.value = false
                true
            }
            else -> false
        }
        // Emits true only after a successful post.
        MutableLiveData(postSuccessful)
    }

    fun getSubmitting(): LiveData<Boolean> = submitting

    /**
     * hasSelection is set true on every call, even when the same item is passed again and clears
     * the selection.
     */
    fun selectAlmeRio(reportBusinessModel: ReportBusinessModel) {
        hasSelection.value = true
        selectedModel = reportBusinessModel
        setSelectedReportModel(reportBusinessModel)
    }

    private fun trackCancel() {
        analyticsHelper.trackEvent(
            AnalyticsEvent(
                screen = getScreenName(),
                action = "BtnCancel"
            )
        )
    }

    fun getScreenName() = when (reportTypeLive.value) {
        ReportType.TIP.value -> "Tips-Report"
        ReportType.TIP_COMMENT.value -> "Comments-Report"
        else -> ""
    }

    /**
     * Does nothing until a reason is chosen. The analytics event is sent even when no report type
     * is set.
     */
    fun trackSubmit() {
        selectedModel?.let { reason ->
            analyticsHelper.trackEvent(
                AnalyticsEvent(
                    action = getReportButtonId(),
                    screen = getScreenName(),
                    description = "reason=" + reason.reason
                )
            )

            // The post is skipped when no type was chosen, so getReportTypeKey never returns ""
            // here.
            if (reportTypeLive.value != null) {
                postTipSelection(
                    PostTipSelectionRequest(
                        position.toString(),
                        reason.id,
                        getReportTypeKey()
                    )
                )
            }
        }
    }

    fun submitReport() {
        submitting.value = true
    }

    /**
     * The use case reports its progress into postResult, which getPostResultFlag turns into a
     * flag.
     */
    private fun postTipSelection(postTipSelectionRequest: PostTipSelectionRequest) {
        postAlmeRioSelectionUseCase.executeWithResult(postTipSelectionRequest, postResult)
    }

    fun onReportTypeSelected(reportType: Int, position: Int) {
        this.reportType = reportType
        this.position = position
        updateTitle(reportType)
        setReportType(reportType)
        // Runs after setReportType, because getScreenName reads reportTypeLive.
        analyticsHelper.trackEvent(DisplayScreen(getScreenName()))
    }

    companion object
}
