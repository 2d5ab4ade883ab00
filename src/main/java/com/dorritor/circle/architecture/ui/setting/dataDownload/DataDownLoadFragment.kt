/*
 * Shows a data-download settings screen where a throttled button asks the view model to start a
 * download, and the fragment renders each resulting Resource as a progress bar, a snackbar or an
 * error dialog. onCreateView inflates the binding. onViewCreated then builds the view model from
 * vmp, wires the clicks and starts observing. Every emitted Resource goes through ResultHandler to
 * the loading, success or failure handler, and each of these touches the auto-cleared binding.
 */
package com.dorritor.circle.architecture.ui.setting.dataDownload

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import app.deeplink.showSnackbar
import app.extensions.navigateBackForced
import app.deeplink.showErrorDialog
import com.dorritor.circle.architecture.common.Resource
import app.support.ResultHandler
import app.support.autoCleared
import app.toast2.ToastData
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.data.source.remote.network.ApiException
import com.dorritor.circle.databinding.FragmentDataDownloadBinding
import com.dorritor.circle.extension.onThrottledClick

class DataDownLoadFragment : NewBaseFragment() {

    /**
     * Must be assigned before onViewCreated, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vmp: ViewModelProvider.Factory

    private lateinit var viewModel: DataDownLoadViewModel

    private var binding: FragmentDataDownloadBinding by autoCleared()


    override fun getCurrentScreenFirebaseName(): String? {
        return "Settings-DataDownload"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_data_download, container, false)
        // Lets data-bound layout expressions observe LiveData for as long as the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Add analytics
        analyticsHelper.logEvent(
            ScreenInteraction("Settings-DataDownload")
        )
        // Scoped to this fragment's viewModelStore, so the same view model instance is returned
        // across recreations of the view.
        viewModel = ViewModelProvider(viewModelStore, vmp)
            .get(DataDownLoadViewModel::class.java)

        // Clicks are throttled to 500 ms
        binding.requestData.onThrottledClick(500) {
            // The call returns nothing here; its outcome arrives later through the downLoad
            // LiveData observed in observeViewModel.
            viewModel.downLoad(15)
        }

        binding.toolbar.setNavigationOnClickListener {
            activity?.navigateBackForced()
        }
        observeViewModel()
    }

    override fun onBindViewModel() {
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so no state is dispatched after the view is destroyed and
        // the binding cleared.
        viewModel.downLoad.observe(viewLifecycleOwner) { dispatchState(it) }
    }

    private inline fun dispatchState(result: Resource<Boolean>) {
        ResultHandler.handle(
            result,
            onLoading = { showLoading() },
            onSuccess = { onDownloadSucceeded(it) },
            onError = { throwable -> onDownloadFailed(throwable) }
        )
    }

    private inline fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /**
     * The Boolean is not read, so both true and false show the success snackbar.
     */
    private inline fun onDownloadSucceeded(success: Boolean) {
        binding.progressBar.visibility = View.GONE
        requireContext().showSnackbar(
            binding.snackBarAnchorView,
            toastData = ToastData(getString(R.string.dataDownload_toast_success))
        )
    }

    private inline fun onDownloadFailed(throwable: Throwable) {
        binding.progressBar.visibility = View.GONE
        when (throwable) {
            is ApiException -> { // Error from server
                when (throwable.statusCode) {
                    // A 409 conflict shows a negative snackbar in place of the generic error
                    // dialog.
                    409 -> {
                        requireContext().showSnackbar(
                            binding.snackBarAnchorView,
                            toastData = ToastData(
                                getString(R.string.dataDownload_toast_error),
                                isPositive = false
                            )
                        )
                    }
                    // A 201 delivered as an ApiException is shown with the same success snackbar
                    // as onDownloadSucceeded.
                    201 -> {
                        requireContext().showSnackbar(
                            binding.snackBarAnchorView,
                            toastData = ToastData(getString(R.string.dataDownload_toast_success))
                        )
                    }
                    else -> activity?.showErrorDialog(throwable)
                }
            }
            else -> { // Error from the app
                // Throwables other than ApiException always go to the error dialog, whatever their
                // cause.
                activity?.showErrorDialog(throwable)
            }
        }
    }
    companion object {

        /**
         * Takes no arguments, so no Bundle is set on the new fragment.
         */
        fun newInstance(): DataDownLoadFragment {
            return DataDownLoadFragment()
        }
    }
}
