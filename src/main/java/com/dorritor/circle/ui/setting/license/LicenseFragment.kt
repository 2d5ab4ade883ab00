/*
 * Settings screen listing open-source library licenses. onCreateView builds a LicenseViewModel
 * over a LocalRepository, loads the license list synchronously, wraps it in LicenseAdapter and
 * inflates LicenseFragmentUi with Anko. onViewCreated then logs a screen view, and onCloseClicked
 * logs a close tap before navigating back.
 */
package com.dorritor.circle.ui.setting.license

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.extensions.navigateBackForced
import license.ui.LicenseFragmentUi
import com.dorritor.circle.ui.setting.license.LicenseViewModel
import org.jetbrains.anko.AnkoContext

class LicenseFragment : NewBaseFragment() {
    /**
     * These three lateinit fields are assigned only in onCreateView; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listUi: LicenseFragmentUi
    private lateinit var licenseAdapter: LicenseAdapter
    private lateinit var viewModel: LicenseViewModel

    override fun onBindViewModel() {

    }

    companion object {
        fun newInstance() = LicenseFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = LicenseViewModel(
            LocalRepository(
                requireContext()
            )
        )
        val libraryLicenses = viewModel.getLibraryLicenses()
        licenseAdapter = LicenseAdapter(libraryLicenses)
        listUi = LicenseFragmentUi(licenseAdapter)

        // Passing this as the owner lets the Anko UI reach the fragment. False stops Anko from
        // making the view an activity's content view, so the view is returned to the fragment
        // framework instead.
        return listUi.createView(AnkoContext.create(requireContext(), this, false))
    }

    override fun getCurrentScreenFirebaseName(): String = "Settings-OpenSourceLibraries"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsHelper.track(ScreenInteraction(getCurrentScreenFirebaseName()))
    }

    fun onCloseClicked() {
        analyticsHelper.track(
                UserInteraction(
                        source = getCurrentScreenFirebaseName(),
                        actionOn = "BtnClose"
                )
        )
        // With no host activity, the tap is still tracked but no navigation happens.
        activity?.let {
            it.navigateBackForced()
        }
    }
}
