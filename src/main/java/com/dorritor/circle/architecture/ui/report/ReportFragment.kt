/*
 * Shows report reasons as radio items, lets the user pick one and submits a report on an outfit, a
 * user, an outfit comment or an item comment. The report type and target ids come from the
 * activity-scoped ReportActivityViewModel. That same parent view model also receives loading
 * state, the report result and back navigation. Choosing a reason flows one way: the item click
 * goes to ReportViewModel, ReportViewModel emits selectedCommentEvent, and the fragment then
 * stores the selection and enables the submit text. Submit and load errors open dialogs with retry
 * actions, and initReportType must run after both view models are obtained.
 */
package com.dorritor.circle.architecture.ui.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.deeplink.ErrorDialogHelper
import app.extensions.showErrorAlertIfActive
import com.dorritor.circle.ui.report.ReportActivityViewModel
import app.report.ReportBusinessModel
import app.report.ReportRadioButtonItem
import app.report.ReportViewModel
import com.dorritor.circle.architecture.common.EventObserver
import app.support.autoCleared
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.data.model.CodeType
import com.dorritor.circle.data.model.ReportType
import com.dorritor.circle.data.source.remote.network.ApiException
import app.databinding.ReportFragmentBinding
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

class ReportFragment : NewBaseFragment() {
    private lateinit var reportViewModel: ReportViewModel
    private lateinit var parentViewModel: ReportActivityViewModel
    /**
     * Holds the reason chosen last. It stays null until selectedCommentEvent fires, and
     * submitReport does nothing while it is null.
     */
    private var selection: ReportBusinessModel? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var groupieAdapter: GroupAdapter<GroupieViewHolder>

    private var binding: ReportFragmentBinding by autoCleared()
    override fun onBindViewModel() {}

    /**
     * The value -1 means no type has been read. initReportType copies the parent's value here, and
     * submitReport branches on it.
     */
    private var reportType: Int = -1
    /**
     * Set in initReportType and used as the analytics source and as the tracked screen name.
     */
    private var screenName: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReportFragmentBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment store keeps ReportViewModel per fragment. The activity store makes
        // parentViewModel the same instance the host activity and its other fragments see.
        reportViewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(
            ReportViewModel::class.java
        )
        parentViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(
            ReportActivityViewModel::class.java
        )
        initReportType()
        observeViewModels()
        groupieAdapter = GroupAdapter<GroupieViewHolder>()
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerReport.adapter = groupieAdapter
        binding.recyclerReport.layoutManager = layoutManager
        // With no item animator, groupieAdapter.update swaps the radio rows without change
        // animations.
        binding.recyclerReport.itemAnimator = null

        reportViewModel.reportSelections.observe(viewLifecycleOwner) {
            it?.let {
                // Posting to the RecyclerView runs populateSelections later on its message queue,
                // not inside this observer callback.
                binding.recyclerReport.post {
                    populateSelections(it)
                }
            }
        }

        reportViewModel.isSubmitEnabled.observe(viewLifecycleOwner) {
            // Only true is forwarded to the parent; false and null are ignored.
            if (it != null && it) {
                parentViewModel.setReportResult(true)
            }
        }

        // The selection is kept for submitReport and echoed back to the view model. Submit is then
        // enabled twice over: the view becomes clickable and takes the primary text style.
        reportViewModel.selectedCommentEvent.observe(viewLifecycleOwner, EventObserver {
            selection = it
            reportViewModel.onCommentSelected(it)
            binding.textReport.isEnabled = true
            updateSubmitState(true)
        })

        reportViewModel.isLoading.observe(viewLifecycleOwner) {
            it?.let { isLoading ->
                parentViewModel.needShowLoading(isLoading)
            }
        }

        reportViewModel.isCommentEnabled.observe(viewLifecycleOwner) { }

    }

    private fun observeViewModels() {
        reportViewModel.run {
            submitError.observe(viewLifecycleOwner, EventObserver { error ->
                handleErrorWithRetry(error)
            })
            loadError.observe(viewLifecycleOwner, EventObserver { error ->
                handleLoadError(error)
            })
        }
    }

    private fun handleErrorWithRetry(error: Throwable) {
        // A 403 ApiException hides the retry button. Any other error, including non-API errors,
        // offers retry, which runs submitReport again with the current selection.
        val hideRetry = (error as? ApiException)?.statusCode == 403
        // The dialog is shown only while the fragment still has a context.
        context?.let { ctx ->
            ErrorDialogHelper.showError(
                ctx, error,
                retryAction = { submitReport() },
                dismissAction = { },
                hideRetryButton = hideRetry
            )
        }
    }

    private fun handleLoadError(error: Throwable) {
        context?.let { ctx ->
            ErrorDialogHelper.showError(ctx, error,
                retryAction = { reportViewModel.retry() },
                dismissAction = { })
        }
    }

    private fun initReportType() {
        // Maps the type to a footer title and a screen name. For example, ReportType.USER.value
        // sets "Profile-Report" and shows ReportType.USER.title. An unmatched value shows
        // R.string.emptyString and leaves screenName as it was.
        reportType = parentViewModel.reportTypeValue
        if (reportType != -1) {
            val reportTitle = when (reportType) {
                ReportType.OUTFIT.value -> {
                    screenName = "GalroLio-Report"
                    ReportType.OUTFIT.title
                }
                ReportType.USER.value -> {
                    screenName = "Profile-Report"
                    ReportType.USER.title
                }
                ReportType.OUTFIT_COMMENT.value -> {
                    screenName = "Comments-Report"
                    ReportType.OUTFIT_COMMENT.title
                }
                ReportType.ITEM_COMMENT.value -> {
                    screenName = "ItemComment-Report"
                    ReportType.ITEM_COMMENT.title
                }
                else -> R.string.emptyString
            }
            binding.textFooter.text = resources.getString(reportTitle)
            // Passes the type to ReportViewModel and tracks the screen, but only when a type was
            // set.
            reportViewModel.updateSelectedPage(reportType)
            analyticsHelper.track(ScreenInteraction(screenName = screenName))
        }
        // Cancel tracks "BtnCancel" under the current screenName, then asks the parent to navigate
        // back.
        binding.imageReport.onDebouncedClick {
            analyticsHelper.track(
                UserInteraction(
                    source = screenName,
                    actionOn = "BtnCancel"
                )
            )
            parentViewModel.goBack()
        }
        // Submit starts unclickable and styled as disabled until a reason is chosen.
        binding.textReport.isEnabled = false
        updateSubmitState(false)
        binding.textReport.onDebouncedClick {
            submitReport()
        }
    }

    /**
     * Compares reportType against CodeType values and requires the parent's target ids first; -1,
     * or null for item comments, means missing. When they are present, it sends the report with
     * the chosen reason's id and tracks the reason's value. For example, COMMENT_REPORT needs both
     * reportOutfitId and reportCommentId to differ from -1, otherwise nothing is sent or tracked.
     */
    private fun submitReport() {
        selection?.run {
            when (reportType) {
                CodeType.OUTFIT_REPORT.value -> {
                    val outfitId = parentViewModel.reportOutfitId
                    if (outfitId != -1) {
                        reportViewModel.reportGalroLio(
                            outfitId,
                            this.id
                        )
                        analyticsHelper.track(
                            UserInteraction(
                                source = screenName,
                                actionOn = "BtnReportOutfit",
                                condition = "reason=${this@run.value}"
                            )
                        )
                    }
                }
                CodeType.USER_REPORT.value -> {
                    val userId = parentViewModel.reportUserAppId
                    if (userId != -1) {
                        reportViewModel.reportUser(
                            userId,
                            this.id
                        )
                        analyticsHelper.track(
                            UserInteraction(
                                source = screenName,
                                actionOn = "BtnReportUser",
                                condition = "reason=${this@run.value}"
                            )
                        )
                    }
                }
                CodeType.COMMENT_REPORT.value -> {
                    val outfitId = parentViewModel.reportOutfitId
                    val commentId = parentViewModel.reportCommentId
                    if (outfitId != -1 && commentId != -1) {
                        reportViewModel.reportOutfitComment(
                            outfitId,
                            commentId,
                            this.id
                        )
                        analyticsHelper.track(
                            UserInteraction(
                                source = screenName,
                                actionOn = "BtnReportComments",
                                condition = "reason=${this@run.value}"
                            )
                        )
                    }
                }
                CodeType.ITEM_COMMENT_REPORT.value -> {
                    val itemId = parentViewModel.reportItemCommentTargetId
                    // The item comment target is nullable, unlike the other ids, which use -1.
                    itemId?.let {
                        reportViewModel.reportItemComment(
                            it,
                            this.id
                        )
                        analyticsHelper.track(
                            UserInteraction(
                                source = screenName,
                                actionOn = "BtnReportItemComment",
                                condition = "reason=${this@run.value}"
                            )
                        )
                    }
                }
            }
        }
    }

    override fun getCurrentScreenFirebaseName(): String {
        return screenName
    }

    /**
     * Changes only the text appearance; whether the view is clickable is set separately through
     * isEnabled.
     */
    private fun updateSubmitState(requested: Boolean) {
        val styleId = if (requested) {
            R.style.TextAppearance_RenleRia_Body1_Standard_Primary
        } else {
            R.style.TextAppearance_RenleRia_Body1_Standard_Disable
        }
        binding.textReport.setTextAppearance(styleId)
    }

    private fun populateSelections(selections: List<ReportBusinessModel>) {
        // Creates one radio item per reason, each calling onItemSelected on click. update then
        // replaces the adapter's contents with this list.
        val items = selections.map { ReportRadioButtonItem(it, { this.onItemSelected(it) }, viewLifecycleOwner) }
        groupieAdapter.update(items)
    }

    /**
     * Only forwards the choice. The fragment reacts later, when ReportViewModel emits
     * selectedCommentEvent.
     */
    private fun onItemSelected(selection: ReportBusinessModel) {
        reportViewModel.onBusinessModelSelected(selection)
    }

    companion object {
        /**
         * Takes no arguments, because the report type and target ids come from the activity-scoped
         * parent view model.
         */
        fun newInstance() = ReportFragment()
    }
}
