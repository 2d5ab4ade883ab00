/*
 * Runs a report screen where the user picks one option from a radio list and submits it.
 * onCreateView inflates the binding, and onViewCreated then gets a fragment-scoped selection view
 * model and the activity-shared ReportActivityViewModel. It wires the click listeners and the
 * recycler before attaching observers, and then loads the list through selectReportType using the
 * fragment arguments. Observers push the title, list, confirm-button state, loading flag and
 * submit outcome into the views or the parent view model. Two error streams lead to different
 * dialogs: one retries by submitting again, the other retries by reloading the report type.
 */
package com.dorritor.circle.architecture.ui.report.tip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ReportFragmentBinding
import app.deeplink.ErrorDialogHelper
import app.deeplink.showConfirmDialog
import app.extensions.navigateBackForced
import app.extensions.showErrorAlertIfActive
import app.navigation2.Navigator
import app.report.ReportBusinessModel
import app.report.ReportRadioButtonItem
import app.support.autoCleared
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.report.FunctionObserver
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.extension.onDebouncedClick
import com.xwray.groupie.GroupieAdapter
import javax.inject.Inject
import com.dorritor.circle.ui.report.ReportActivityViewModel
import almerio.AlmeRioSelectionViewModel

class AlmeRioFragment : NewBaseFragment() {

    companion object {
        fun create(): AlmeRioFragment {
            return AlmeRioFragment()
        }
    }

    private var binding: ReportFragmentBinding by autoCleared()

    /**
     * Must be injected before onViewCreated runs, because both view models are built from it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var reportViewModel: AlmeRioSelectionViewModel
    private lateinit var parentViewModel: ReportActivityViewModel
    private lateinit var groupieAdapter: GroupieAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The data-binding lifecycle follows the view's lifecycle rather than the fragment's, so
        // bound observers stop when the view is destroyed.
        binding = ReportFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@AlmeRioFragment.viewLifecycleOwner
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The selection view model is scoped to this fragment, while ReportActivityViewModel comes from
        // the activity store and is shared with other screens.
        reportViewModel = ViewModelProvider(this.viewModelStore, viewModelFactory).get(AlmeRioSelectionViewModel::class.java)
        parentViewModel = ViewModelProvider(this.requireActivity().viewModelStore, viewModelFactory).get(ReportActivityViewModel::class.java)

        // The adapter and the initially disabled submit button are set up here before any observer
        // can deliver a list or an enabled flag. updateAdapter relies on the lateinit
        // groupieAdapter.
        setupListeners()
        setupRecycler()
        observeErrors()
        observeViewModel()

        // A missing bundle or a missing key both yield -1, which is passed to the view model
        // unchanged.
        val reportType = arguments?.getInt("report_type_value", -1) ?: -1
        val targetId = arguments?.getInt("report_target_id", -1) ?: -1
        reportViewModel.selectReportType(reportType, targetId)
    }

    override fun onBindViewModel() {
        // No-op
    }

    private fun observeViewModel() {
        // A title of -1 shows R.string.emptyString. Any other value is used as a string resource
        // id.
        reportViewModel.getTitleLiveData().observe(viewLifecycleOwner, FunctionObserver {
            binding.textFooter.text = resources.getString(if (it == -1) R.string.emptyString else it)
        })
        // Any emission, whatever its value, sends the parent back.
        reportViewModel.getSubmitLiveData().observe(viewLifecycleOwner, FunctionObserver {
            parentViewModel.goBack()
        })
        // The enabled flag drives both clickability and text style, so the button looks disabled
        // whenever it can't be tapped.
        reportViewModel.getConfirmEnabledLiveData().observe(viewLifecycleOwner, FunctionObserver {
            binding.textReport.apply {
                this.isEnabled = it
                setSubmitEnabled(it)
            }
        })
        // Null lists are skipped. The adapter update is posted to the RecyclerView's queue instead
        // of running inside the observer callback.
        reportViewModel.getReportListLiveData().observe(viewLifecycleOwner, FunctionObserver {
            it?.let {
                binding.recyclerReport.post { updateAdapter(it) }
            }
        })
        // Only an explicit true is reported. A false or null value is ignored.
        reportViewModel.getSubmitResultLiveData().observe(viewLifecycleOwner, FunctionObserver {
            if (it == true) {
                parentViewModel.setReportResult(true)
            }
        })
        reportViewModel.getLoadingLiveData().observe(viewLifecycleOwner, FunctionObserver {
            it?.let {
                parentViewModel.needShowLoading(it)
            }
        })
    }

    private fun observeErrors() {
        // Only Throwable values on this stream are treated as errors. Any other value is ignored
        // here.
        reportViewModel.getSelectedLiveData().observe(viewLifecycleOwner, FunctionObserver {
            (it as? Throwable)?.let(::handleError)
        })
        // These errors retry by reloading the report type (retryAfterError), unless the user exits
        // the screen.
        reportViewModel.getErrorLiveData().observe(viewLifecycleOwner, FunctionObserver {
            handleSubmitError(it)
        })
    }

    private fun handleError(throwable: Throwable) {
        // This is a three-way result. It is true for an ApiException with status 403 and false for
        // an ApiException with any other status (for example 500). It is null for other throwables
        // or a missing status code, which leads to the generic network dialog below.
        val isForbidden = if (throwable is ApiException) {
            if (throwable.statusCode != null) {
                throwable.statusCode == 403
            } else {
                null
            }
        } else null
        if (isForbidden != null) {
            // A detached fragment has no context, so no dialog is shown.
            val context = this@AlmeRioFragment.context
            if (context != null) {
                ErrorDialogHelper.showError(context, throwable, ::retry, ::noOp, isForbidden)
            }
        } else {
            val context = this@AlmeRioFragment.context
            if (context != null) {
                // The dialog is non-cancelable and has a single button, so the only way out is
                // leaving the screen.
                context.showConfirmDialog(
                    message = context.getString(R.string.shared_apiError_network),
                    isCancelable = false,
                    hasCancelButton = false,
                    negativeButtonRes = R.string.shared_dialog_buttonOK,
                    action = { exitScreen() }
                )
            }
        }
    }

    /**
     * If the parent fragment is a Navigator, the fragment finishes itself; otherwise the activity
     * is forced back. It returns null when the activity is already gone.
     */
    private fun exitScreen(): Unit? = when {
        this.parentFragment is Navigator -> {
            this.finish()
        }
        else -> {
            this.activity?.navigateBackForced()
        }
    }

    /**
     * Retrying after a handleError dialog submits the report again rather than reloading the list.
     */
    private fun retry() {
        reportViewModel.submitReport()
    }

    private fun noOp() {
        // No-op
    }

    private fun handleSubmitError(throwable: Throwable) {
        if (throwable is ApiException) {
            // The retryable alert is used only when all three fields are present. An ApiException
            // with a status code but an empty messageError, for example, falls through to the exit
            // dialog.
            if (throwable.statusCode != null && !throwable.message.isNullOrEmpty() && throwable.messageError.isNullOrEmpty().not()) {
                context?.showErrorAlertIfActive(throwable, ::retryAfterError, ::noOpAfterError)
            } else {
                val context = this@AlmeRioFragment.context
                if (context != null) {
                    context.showConfirmDialog(
                        message = context.getString(R.string.shared_apiError_network),
                        isCancelable = false,
                        hasCancelButton = false,
                        negativeButtonRes = R.string.shared_dialog_buttonOK,
                        action = { exitScreenAfterError() }
                    )
                }
            }
        } else {
            val context = this@AlmeRioFragment.context
            if (context != null) {
                context.showConfirmDialog(
                    message = context.getString(R.string.shared_apiError_network),
                    isCancelable = false,
                    hasCancelButton = false,
                    negativeButtonRes = R.string.shared_dialog_buttonOK,
                    action = { exitScreenAfterError() }
                )
            }
        }
    }

    /**
     * This reads the same arguments with the same -1 defaults as onViewCreated, so the retry
     * reloads exactly the original report type and target.
     */
    private fun retryAfterError() {
        reportViewModel.selectReportType(arguments?.getInt("report_type_value", -1) ?: -1, arguments?.getInt("report_target_id", -1) ?: -1)
    }

    private fun noOpAfterError() {
        // No-op
    }

    /**
     * This branches the same way as exitScreen and is used by the submit-error dialogs.
     */
    private fun exitScreenAfterError(): Unit? = when {
        this.parentFragment is Navigator -> {
            this.finish()
        }
        else -> {
            this.activity?.navigateBackForced()
        }
    }

    private fun setupRecycler() {
        groupieAdapter = GroupieAdapter()
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerReport.apply {
            this.adapter = groupieAdapter
            this.layoutManager = layoutManager
            // With no item animator, list updates are applied without change animations.
            this.itemAnimator = null
        }

    }

    private fun setupListeners() {
        // Tapping the image only notifies the view model; any navigation comes from the observers
        // above.
        binding.imageReport.setOnClickListener {
            reportViewModel.onDismissed()
        }
        binding.textReport.apply {
            this.isEnabled = false
            setSubmitEnabled(false)
            // Taps stay disabled until the confirm-enabled stream emits true, and debouncing
            // limits repeated submits.
            onDebouncedClick {
                onRetryClick()
            }
        }
    }

    /**
     * This changes only the style. Callers set isEnabled separately.
     */
    private fun setSubmitEnabled(enabled: Boolean) {
        binding.textReport.setTextAppearance(
            if (enabled) R.style.TextAppearance_RenleRia_Body1_Standard_Primary
            else R.style.TextAppearance_RenleRia_Body1_Standard_Disable
        )
    }

    override fun getCurrentScreenFirebaseName(): String {
        // This reads a lateinit view model, so it throws if called before onViewCreated has
        // assigned it.
        return reportViewModel.getAnalyticsLabel()
    }

    private fun onRetryClick() {
        reportViewModel.submitReport()
    }

    private fun updateAdapter(selections: List<ReportBusinessModel>) {
        // Each model becomes a radio item wired to onSelectionClick. GroupieAdapter.update
        // replaces the shown items with this list.
        groupieAdapter.update(selections.map {
            ReportRadioButtonItem(it, ::onSelectionClick, viewLifecycleOwner, true)
        })
    }

    private fun onSelectionClick(selection: ReportBusinessModel) {
        // The fragment keeps no selection of its own; the view model holds the chosen model.
        reportViewModel.setReportModel(selection)
    }
}
