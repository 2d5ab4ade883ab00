/*
 * Shows a settings page whose URL is looked up rather than passed in. The WEB_KEY argument goes to
 * WebViewViewModel.getWebUrl, and the resolved URL comes back through successResultLiveData and is
 * loaded. A lookup failure arrives through errorResultLiveData and shows an error dialog whose
 * confirm button goes back. The base bottom-navigation hooks are redirected to showLoadingAction
 * and hideLoadingAction, which do nothing until a caller assigns them.
 */
package com.dorritor.circle.architecture.ui.hybrid

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.deeplink.showErrorDialog
import javax.inject.Inject
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver

class SettingWebFragment : BaseHybridFragment() {
    /**
     * Both lambdas start bound to no-op methods, so base-class calls do nothing unless a
     * replacement is assigned.
     */
    var showLoadingAction: () -> Unit = this::noOpShowLoading
    var hideLoadingAction: () -> Unit = this::noOpHideLoading

    companion object Factory {
        fun newInstance(
            webKey: String,
            acceptLanguage: Boolean,
            showBackIcon: Boolean
        ) = SettingWebFragment().apply {
            arguments = Bundle().apply {
                putString("WEB_KEY", webKey)
                putBoolean("KEY_SHOW_BACK_ICON", showBackIcon)
                putBoolean("KEY_ACCEPT_LANGUAGE", acceptLanguage)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun inflateBinding() {
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(WebViewViewModel::class.java)
    }

    override fun hideBottomNavigation() {
        hideLoadingAction()
    }

    override fun showBottomNavigation() {
        showLoadingAction()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing WEB_KEY becomes an empty key, which is still sent to getWebUrl.
        val url = arguments?.getString("WEB_KEY") ?: ""
        // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again on the next onViewCreated.
        observeViewModel()
        viewModel.getWebUrl(url)
    }

    private fun observeViewModel() {
        // The resolved URL that gets loaded.
        viewModel.successResultLiveData.observe(this@SettingWebFragment.viewLifecycleOwner,
            object : ResourceObserver<String>() {
                override fun onSuccess(data: String) {
                    data?.let { loadWebUrl(it) }
                }
            })
        // A throwable, delivered once as an event so it is not shown again after re-subscription.
        viewModel.errorResultLiveData.observe(this@SettingWebFragment.viewLifecycleOwner,
            EventObserver { throwable ->
                showErrorDialog(this@SettingWebFragment, throwable)
            })
    }

    private fun showErrorDialog(fragment: SettingWebFragment, throwable: Throwable) {
        fragment.activity?.let {
            it.showErrorDialog(
                throwable = throwable,
                onYesClicked = { navigateBack(fragment) }
            )
        }
    }

    private fun navigateBack(fragment: SettingWebFragment) {
        // Uses the activity's back handling. It does nothing if the fragment is no longer attached
        // to an activity.
        fragment.activity?.onBackPressed()
    }


    private fun noOpShowLoading() {
    }

    private fun noOpHideLoading() {
    }
}
