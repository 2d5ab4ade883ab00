/*
 * Drives a report-reason picker for tips or tip comments. selectReportType pushes the type into
 * reportTypeLiveData, and its switchMap fetches reasons through the get use case. The mediator in
 * init turns each loading, error or success resource into loading, error and list updates. Picking
 * a reason through setReportModel toggles its check mark in the list and enables confirm.
 * submitReport then logs analytics and posts a ReportItemComment, whose result flows through
 * submitResultLiveData into getSubmitResultLiveData; selectReportType must run first, since the
 * post needs a non-null report type.
 */
package almerio

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.factory.usecase.GetTipsItemsUseCase
import app.report.ReportBusinessModel
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.data.model.ReportType
import com.dorritor.circle.architecture.domain.usecases.report.ReportItemCommentUseCase
import com.dorritor.circle.architecture.domain.usecases.report.ReportItemComment

class AlmeRioSelectionViewModel(
    private val getAlmeRioSelectionUseCase: GetTipsItemsUseCase,
    private val postAlmeRioSelectionUseCase: ReportItemCommentUseCase,
    private val analyticsHelper: AnalyticsHelper,
) : ViewModel() {

    /**
     * Reason list shown by the UI; both init sources write it, so a toggle acts on whatever list
     * the last load produced.
     */
    private val reportListLiveData = MediatorLiveData<List<ReportBusinessModel>>()
    /**
     * Last reason passed to setReportModel; it is null until one is picked, and submitReport does
     * nothing while it is null.
     */
    private var selectedReport: ReportBusinessModel? = null

    /**
     * Stays -1 until selectReportType sets it, and is sent as a string in the submit request.
     */
    private var targetId: Int = -1
    private var reportType: Int = -1
    /**
     * Only setReportType writes it; its non-null value gates the post in submitReport and picks
     * every analytics label and tag.
     */
    private val reportTypeLiveData = MutableLiveData<Int>()
    private val submitDoneLiveData = MutableLiveData<Boolean>()
    private val reportModelLiveData = MutableLiveData<ReportBusinessModel>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val tipSelectionLiveData = MutableLiveData<Any>()
    private val errorLiveData = MutableLiveData<Throwable>()
    private val confirmEnabledLiveData = MutableLiveData<Boolean>()
    private val titleLiveData = MutableLiveData<Int>()

    /*
     * Result of posting the tip selection
     */
    private val submitResultLiveData = MutableLiveData<Resource<Boolean>>()

    /*
     * Loads the tip options whenever reportTypeLiveData changes
     */
    private val reportTipsLiveData: LiveData<Resource<List<ReportBusinessModel>>>
        get() = reportTypeLiveData.switchMap {
            getAlmeRioSelectionUseCase(it)
        }


    init {
        // A loading or error result clears the list so old reasons are not left on screen; an
        // error also reaches errorLiveData.
        reportListLiveData.addSource(reportTipsLiveData) {
            when (it) {
                is Loading -> {
                    loadingLiveData.value = true
                    reportListLiveData.value = emptyList()
                }
                is Error -> {
                    loadingLiveData.value = false
                    errorLiveData.value = it.throwable
                    reportListLiveData.value = emptyList()
                }
                is Success -> {
                    loadingLiveData.value = false
                    reportListLiveData.value = it.data
                }
            }
        }
        // Toggles the chosen reason and unchecks all the others
        reportListLiveData.addSource(reportModelLiveData) { reportModel ->
            reportListLiveData.value?.map {
                if (it.id == reportModel.id) {
                    it.copy(isChecked = !reportModel.isChecked)
                } else it.copy(isChecked = false)
            }?.let { newList ->
                reportListLiveData.value = newList
            }
        }
    }

    fun getSelectedLiveData(): LiveData<Any> = tipSelectionLiveData

    fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData

    fun getSubmitLiveData(): LiveData<Boolean> = submitDoneLiveData

    /**
     * Each submit resource maps to a fresh LiveData holding false or true, with the loading flag
     * set along the way. An error's throwable goes to tipSelectionLiveData rather than
     * errorLiveData. These side effects run only while the returned LiveData is observed.
     */
    fun getSubmitResultLiveData(): LiveData<Boolean> = submitResultLiveData.switchMap {
        when (it) {
            is Loading -> {
                loadingLiveData.value = true
                MutableLiveData(false)
            }
            is Error -> {
                loadingLiveData.value = false
                tipSelectionLiveData.value = it.throwable
                MutableLiveData(false)
            }
            is Success -> {
                loadingLiveData.value = false
                MutableLiveData(true)
            }
        }
    }

    fun getReportListLiveData(): LiveData<List<ReportBusinessModel>> = reportListLiveData
    fun getErrorLiveData(): LiveData<Throwable> = errorLiveData

    /**
     * With no type set yet, or an unknown type, the label is an empty string.
     */
    fun getAnalyticsLabel(): String {
        return reportTypeLiveData.value?.let {
            when (it) {
                ReportType.TIP.value -> {
                    "Tips-Report"
                }
                ReportType.TIP_COMMENT.value -> {
                    "Comments-Report"
                }
                else -> ""
            }
        } ?: ""
    }

    fun getTitleLiveData(): LiveData<Int> = titleLiveData

    /**
     * The type is stored before the screen event is logged, so getAnalyticsLabel sees the new
     * type.
     */
    fun selectReportType(type: Int, targetId: Int) {
        this.reportType = type
        this.targetId = targetId
        updateTitle(type)
        setReportType(type)
        analyticsHelper.logEvent(
            ScreenInteraction(getAnalyticsLabel())
        )
    }

    fun getConfirmEnabledLiveData(): LiveData<Boolean> = confirmEnabledLiveData

    fun setReportModel(reportBusinessModel: ReportBusinessModel) {
        confirmEnabledLiveData.value = true
        this.selectedReport = reportBusinessModel
        updateReportModel(reportBusinessModel)
    }

    fun onDismissed() {
        trackCancel()
        // The cancel is logged first, then the done flag tells the observer to close.
        submitDoneLiveData.value = true
    }

    /**
     * The analytics event fires whenever a reason is selected, but the request is posted only if a
     * report type was also set.
     */
    fun submitReport() {
        selectedReport?.let {
            analyticsHelper.logEvent(
                UserInteraction(
                    source = getAnalyticsLabel(),
                    actionOn = getTypeButtonTag(),
                    condition = "reason=${it.value}"
                )
            )
        }
        selectedReport?.let {
            if (reportTypeLiveData.value != null) {
                val submitRequest = ReportItemComment(
                    targetId.toString(),
                    it.id,
                    getTypeAnalyticsTag()
                )
                postTipSelection(submitRequest)
            }
        }
    }

    private fun getTypeButtonTag(): String {
        return reportTypeLiveData.value?.let {
            when (it) {
                ReportType.TIP.value -> {
                    "BtnReportTips"
                }
                ReportType.TIP_COMMENT.value -> {
                    "BtnReportTipsComments"
                }
                else -> ""
            }
        } ?: ""
    }

    /**
     * Any non-null type other than TIP maps to "tip_comment". Inside submitReport the type is
     * always non-null, so the empty fallback is never sent.
     */
    private fun getTypeAnalyticsTag(): String {
        return reportTypeLiveData.value?.let {
            when (it) {
                ReportType.TIP.value -> {
                    "tip"
                }
                else -> "tip_comment"
            }
        } ?: ""
    }

    /**
     * Unknown types post -1 as the title resource id.
     */
    private fun updateTitle(reportType: Int) {
        val resId = when (reportType) {
            ReportType.TIP.value -> ReportType.TIP.title
            ReportType.TIP_COMMENT.value -> ReportType.TIP_COMMENT.title
            else -> -1
        }
        titleLiveData.value = resId
    }

    /**
     * The use case receives submitResultLiveData, which getSubmitResultLiveData maps for the UI.
     */
    private fun postTipSelection(request: ReportItemComment) {
        postAlmeRioSelectionUseCase.executeWithResult(request, submitResultLiveData)
    }

    /**
     * Skipping an equal value keeps switchMap from running the load again when selectReportType
     * repeats a type.
     */
    private fun setReportType(i: Int) {
        if (reportTypeLiveData.value != i) reportTypeLiveData.value = i
    }

    /**
     * Public, so a caller can toggle a row without changing selectedReport or the confirm state.
     */
    fun updateReportModel(reportBusinessModel: ReportBusinessModel) {
        reportModelLiveData.value = reportBusinessModel
    }

    private fun trackCancel() {
        analyticsHelper.logEvent(
            UserInteraction(
                source = getAnalyticsLabel(),
                actionOn = "BtnCancel"
            )
        )
    }

    companion object
}
