/*
 * Drives a report screen: it loads the choices for a report type and submits reports on a user, an
 * outfit comment, an item comment or a GalroLio. updateSelectedPage sets the page, and the
 * resulting load feeds reportSelections, isLoading and loadError. Picking a comment choice toggles
 * checked states in that same list. Each submit use case writes into its own result holder, and
 * all four holders drive isSubmitEnabled, isLoading and submitError.
 */
package app.report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.dorritor.circle.architecture.domain.usecases.report.GetReportCommentSelectionUseCase
import com.dorritor.circle.architecture.domain.usecases.report.GetReportSelectionsUseCase
import com.dorritor.circle.architecture.domain.usecases.report.ReportItemCommentUseCase
import com.dorritor.circle.architecture.domain.usecases.report.ReportItemComment
import com.dorritor.circle.architecture.domain.usecases.report.ReportOutfitComment
import com.dorritor.circle.architecture.domain.usecases.report.ReportOutfitCommentUseCase
import com.dorritor.circle.architecture.domain.usecases.report.ReportGalroLio
import com.dorritor.circle.architecture.domain.usecases.report.ReportGalroLioUseCase
import com.dorritor.circle.architecture.domain.usecases.report.ReportUser
import com.dorritor.circle.architecture.domain.usecases.report.ReportUserUseCase
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.Event
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success

class ReportViewModel(
        private val getReportSelectionsUseCase: GetReportSelectionsUseCase,
        private val getReportCommentSelectionUseCase: GetReportCommentSelectionUseCase,
        private val reportUserUseCase: ReportUserUseCase,
        private val reportOutfitCommentUseCase: ReportOutfitCommentUseCase,
        private val reportItemCommentUseCase: ReportItemCommentUseCase,
        private val reportGalroLioUseCase: ReportGalroLioUseCase) : ViewModel() {

    private val submitErrorSource = MutableLiveData<Event<Throwable>>()
    val submitError: LiveData<Event<Throwable>> get() = submitErrorSource
    private val isLoadingSource = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> get() = isLoadingSource
    private val selectedPage = MutableLiveData<Int>()
    /**
     * switchMap drops the old page's source whenever the page changes. The value -1 gives an
     * empty source, so no request is made.
     */
    private val selectionsSource = selectedPage.switchMap {
        when (it) {
            // page 5 uses the comment report selections
            5 -> getReportCommentSelectionUseCase(it!!)
            -1 -> MutableLiveData<Resource<List<ReportBusinessModel>>>()
            else -> getReportSelectionsUseCase(it!!)
        }
    }
    /**
     * The list shown on screen; both loaded results and comment toggles write it, so the last
     * writer wins.
     */
    private val reportSelectionsMediator = MediatorLiveData<List<ReportBusinessModel>>()
    val reportSelections: LiveData<List<ReportBusinessModel>> = reportSelectionsMediator

    /**
     * One result holder per report kind, each handed to its use case through executeWithResult in
     * the report methods below.
     */
    private val userReportResult = MutableLiveData<Resource<Boolean>>()
    private val galroLioResult = MutableLiveData<Resource<Boolean>>()
    private val outfitCommentResult = MutableLiveData<Resource<Boolean>>()
    private val itemCommentResult = MutableLiveData<Resource<Boolean>>()

    /**
     * Holds no value until the first submit result arrives.
     */
    private val isSubmitEnabledSource = MediatorLiveData<Boolean>()
    val isSubmitEnabled: LiveData<Boolean> get() = isSubmitEnabledSource
    private val isCommentEnabledSource = MediatorLiveData<Boolean>()
    val isCommentEnabled: LiveData<Boolean> get() = isCommentEnabledSource
    private val loadErrorSource = MutableLiveData<Event<Throwable>>()
    val loadError: LiveData<Event<Throwable>> = loadErrorSource
    private val selectedCommentEventSource = MutableLiveData<Event<ReportBusinessModel>>()
    val selectedCommentEvent: LiveData<Event<ReportBusinessModel>> = selectedCommentEventSource

    /**
     * The read-only view means only onCommentSelected can push a comment choice into the mediator.
     */
    private val commentSelectionSource = MutableLiveData<ReportBusinessModel>()
    private val commentSelection: LiveData<ReportBusinessModel> = commentSelectionSource

    init {
        // A mediator observes its sources only while it has an active observer, so no selections
        // load until reportSelections is observed.
        reportSelectionsMediator.addSource(selectionsSource, ::handleSelectionsResult)
        reportSelectionsMediator.addSource(commentSelection, ::updateCommentSelection)
        // All four results share one handler, so the latest result of any report kind sets the
        // submit state.
        for (result in listOf(userReportResult, galroLioResult, outfitCommentResult, itemCommentResult))
            isSubmitEnabledSource.addSource(result) { handleReportResult(it) }
    }

    /**
     * Maps a load result onto the loading flag and the shown list; the list is emptied both while
     * loading and on error, and an error also raises loadError.
     */
    private fun handleSelectionsResult(selections: Resource<List<ReportBusinessModel>>?) {
        when (selections) {
            is Loading -> {
                isLoadingSource.value = true
                reportSelectionsMediator.value = emptyList()
            }
            is Success<List<ReportBusinessModel>> -> {
                isLoadingSource.value = false
                // A success with null data shows an empty list.
                reportSelectionsMediator.value = selections.data ?: emptyList()
            }
            is Error -> {
                isLoadingSource.value = false
                loadErrorSource.value = Event(selections.throwable)
                reportSelectionsMediator.value = emptyList()
            }
            null -> {}
        }
    }

    /**
     * Checks the picked choice and unchecks all others, and the picked one can also be turned off.
     * The new state comes from the passed model, not from the list entry. Example: ids 1, 2, 3
     * with 2 checked; passing 2 with isChecked true leaves all unchecked, while passing 3 leaves
     * only 3 checked. Nothing happens before a list has been set.
     */
    private fun updateCommentSelection(selection: ReportBusinessModel) {
        reportSelectionsMediator.value?.let { selections ->
            reportSelectionsMediator.value = selections.map {
                if (it.id == selection.id)
                    it.copy(isChecked = !selection.isChecked)
                else
                    it.copy(isChecked = false)
            }
        }
    }

    /**
     * Submit is enabled only after a success; loading and error both disable it, and an error also
     * raises submitError.
     */
    private fun handleReportResult(submitResult: Resource<Any>?) {
        when (submitResult) {
            is Loading -> {
                isLoadingSource.value = true
                isSubmitEnabledSource.value = false
            }
            is Success<*> -> {
                isLoadingSource.value = false
                isSubmitEnabledSource.value = true
            }
            is Error -> {
                isLoadingSource.value = false
                submitErrorSource.value = Event(submitResult.throwable)
                isSubmitEnabledSource.value = false
            }
            null -> {}
        }
    }

    /**
     * The outcome arrives in itemCommentResult and from there reaches isSubmitEnabled, isLoading
     * and submitError.
     */
    fun reportItemComment(targetId: String, reportSelectionId: Int) {
        val request = ReportItemComment(targetId, reportSelectionId)
        reportItemCommentUseCase.executeWithResult(request, itemCommentResult)
    }

    /**
     * The outcome arrives in outfitCommentResult, which feeds the shared submit state.
     */
    fun reportOutfitComment(outfitId: Int, commentId: Int, selectionId: Int) {
        val request = ReportOutfitComment(outfitId, commentId, selectionId)
        reportOutfitCommentUseCase.executeWithResult(request, outfitCommentResult)
    }

    /**
     * The outcome arrives in galroLioResult, which feeds the shared submit state.
     */
    fun reportGalroLio(outfitId: Int, selectionId: Int) {
        val request = ReportGalroLio(outfitId, selectionId)
        reportGalroLioUseCase.executeWithResult(request, galroLioResult)
    }

    /**
     * The outcome arrives in userReportResult, which feeds the shared submit state.
     */
    fun reportUser(userId: Int, selectionId: Int) {
        val request = ReportUser(userId, selectionId)
        reportUserUseCase.executeWithResult(request, userReportResult)
    }

    /**
     * Setting the same type again is ignored, so a repeated call does not reload; retry forces a
     * reload. Example: 5 loads the comment choices, and -1 switches to a source that makes no
     * request.
     */
    fun updateSelectedPage(reportType: Int) {
        if (selectedPage.value != reportType) selectedPage.value = reportType
    }

    /** Loads the selections of the current page again. */
    fun retry() {
        // Assigning the current value still notifies observers, so switchMap runs again for the
        // current page.
        selectedPage.value = selectedPage.value
    }

    /**
     * The mediator passes this choice to updateCommentSelection, which rewrites the checked states
     * of the shown list.
     */
    fun onCommentSelected(selection: ReportBusinessModel) {
        commentSelectionSource.value = selection
    }

    /**
     * Publishes the model wrapped in an Event on selectedCommentEvent.
     */
    fun onBusinessModelSelected(model: ReportBusinessModel) {
        selectedCommentEventSource.value = Event(model)
    }

}
