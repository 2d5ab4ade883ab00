/*
 * Runs the visual-search gallery screen around photo permission. It chooses between the tutorial
 * and the album or image grid, and opens gender selection when an image is chosen. Its own view
 * model carries gallery data and tracing, while permission status and first-open state live in the
 * activity-scoped home view model. That state reaches the fragment through the observers added in
 * onViewCreated. A permission status of 1, once the first open is done, is what shows the grid and
 * starts loading.
 */
package com.dorritor.circle.architecture.ui.media

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.veldenix.gallery.VeldeNixGalleryViewModel
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.ui.base.BaseFragment
import javax.inject.Inject
import app.extensions.NavigationHelper
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.dataOrDefault
import app.support.ResultHandler
import com.dorritor.circle.architecture.ui.veldenix.VeldeNixHomeViewModel
import app.search.item.FunctionObserver

/**
 * Gallery screen for visual search; shares VeldeNixHomeViewModel with the host activity so
 * permission and tutorial state survive across fragments.
 */
class VeldeNixGalleryFragment : BaseGalleryFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsTracker: AnalyticsHelper

    /**
     * Both view models are lateinit and set only in createViewModel, so using either before that
     * call throws.
     */
    private lateinit var veldeNixHomeViewModel: VeldeNixHomeViewModel
    private lateinit var viewModel: VeldeNixGalleryViewModel

    companion object {
        fun newInstance() = VeldeNixGalleryFragment()
    }

    override fun initViews() {
        binding.veldeNixPermissionGuide.firstOpenVeldeNixButton.run {
            text = getString(R.string.shared_veldeNixTutorial_button)
            setOnClickListener { onTutorialButtonClicked(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onTraceFirebaseScreenEvent()
        // A photo permission granted in the system settings shows up here, on return.
        if (requiredPermission.isNotEmpty() && hasMediaPermission()) veldeNixHomeViewModel.permissionStatus.value = 1
    }

    /**
     * Only a BaseFragment parent is finished; with any other parent the click does nothing.
     */
    override fun onToolBarBackClicked() {
        (parentFragment as? BaseFragment)?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers are tied to the view lifecycle, so they stop with the view and are added
        // again when it is recreated.
        viewModel.navigationEvents.observe(
            viewLifecycleOwner,
            EventObserver { onImageClicked(it) })

        veldeNixHomeViewModel.permissionStatus
            .observe(viewLifecycleOwner, FunctionObserver { onPermissionStatusChanged(it) })

        // The value must never be null once observed, because the non-null assertion throws on it.
        veldeNixHomeViewModel.isFirstOpenVeldeNix.observe(viewLifecycleOwner,
        ) { handleFirstOpenResult(it!!) }
    }

    override fun createViewModel(): MediaViewModel {
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(
            VeldeNixGalleryViewModel::class.java
        )
        // Because this comes from the activity's store, any fragment of that activity using this
        // factory gets the same instance.
        veldeNixHomeViewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory
        ).get(VeldeNixHomeViewModel::class.java)

        return viewModel
    }

    private fun onTutorialButtonClicked(view: View) {
        veldeNixHomeViewModel.onFirstOpenVeldeNixStateChanged()
        checkPermissionAndLoad()
        viewModel.onTraceUserInteraction("TutorialButton")
        viewModel.onTraceContentInteraction("TutorialButton")
    }

    private fun onImageClicked(image: GalleryImage) {
        NavigationHelper.findNavigator(this)?.openGenderSelect(image, Gender.ALL)
    }

    /**
     * Only status 1 does anything; null and other values are ignored. It also acts only when the
     * first-open resource holds false, and a missing resource or one without data counts as true.
     * Example: status 1, data false, permission held and toolbar collapsed shows the album list,
     * then refreshes data and registers the content observer.
     */
    private fun onPermissionStatusChanged(status: Int?) {
        status?.let {
            when (it) {
                1 -> {
                    val resource =
                        veldeNixHomeViewModel.isFirstOpenVeldeNix.value as Resource<Boolean>?
                    if (resource?.dataOrDefault(true) == false) {
                        // Status 1 can arrive while permission is still missing, so the request
                        // path runs again instead of loading.
                        if (!hasMediaPermission()) {
                            checkPermissionAndLoad()
                        } else {
                            updatePermissionState()
                            setToolbarState(true)
                            if (!isToolbarExpanded)
                                showAlbumList()
                            else
                                showImagesGrid()

                            viewModel.refreshDataAfterPermissionChange()
                            viewModel.registerContentResolverObserve()
                        }
                    }

                }
            }
        }
    }

    private fun handleFirstOpenResult(e: Resource<Boolean>) {
        // A success passes the Boolean to onPermissionGranted; an error falls back to the normal
        // permission check and load.
        ResultHandler.handle(e, onSuccess = ::onPermissionGranted, onError = ::onPermissionError)
    }

    /**
     * A first request shows the tutorial instead of the grid; later requests show and load the grid
     * only if permission is actually held.
     */
    private fun onPermissionGranted(isFirstPermissionRequest: Boolean) {
        if (isFirstPermissionRequest) {
            showTutorial()
        } else if (hasMediaPermission()) {
            checkPermissionAndLoad()
        }
    }

    private fun onPermissionError(throwable: Throwable) {
        checkPermissionAndLoad()
    }

    /**
     * Hides both the grid and the app bar and disables the toolbar, leaving the permission guide
     * as the visible content.
     */
    private fun showTutorial() {
        viewModel.onTraceContentInteraction("TutorialButton")
        binding.veldeNixPermissionGuide.root.visibility = View.VISIBLE
        binding.gallery.visibility = View.GONE
        binding.appBar.visibility = View.GONE
        setToolbarState(false)
    }
}
