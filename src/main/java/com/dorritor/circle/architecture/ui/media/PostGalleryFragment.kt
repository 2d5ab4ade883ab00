/*
 * Gallery fragment for posting, backed by PostGalleryViewModel. Each time the fragment resumes, it
 * logs the screen event and runs the permission check and load. A confirmed image from the view
 * model leads to the analyse-image destination, and navigation failures are logged instead of
 * crashing. Toolbar back closes the whole activity.
 */
package com.dorritor.circle.architecture.ui.media

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import app.gallery.GalleryDirections
import logging.Logger
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.ui.post.gallery.PostGalleryViewModel
import com.dorritor.circle.data.model.GalleryImage
import javax.inject.Inject

class PostGalleryFragment : BaseGalleryFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private lateinit var viewModel: PostGalleryViewModel

    /**
     * viewModel is lateinit, so it must be assigned here before onViewCreated or onResume reads
     * it. Otherwise those calls throw UninitializedPropertyAccessException.
     */
    override fun createViewModel(): MediaViewModel {
        // Using this fragment's own viewModelStore scopes the instance to the fragment, not the
        // activity.
        viewModel =
            ViewModelProvider(
                this.viewModelStore,
                viewModelFactory
            ).get(PostGalleryViewModel::class.java)
        return viewModel
    }

    override fun initViews() {
    }

    override fun onResume() {
        super.onResume()
        // The screen event is sent on every resume, before the permission check and load.
        viewModel.onTraceFirebaseScreenEvent()
        checkPermissionAndLoad()
    }

    override fun onToolBarBackClicked() {
        // Does nothing when the fragment is no longer attached to an activity.
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, even if the
        // fragment lives on.
        viewModel.confirmImage.observe(viewLifecycleOwner,
            EventObserver { galleryImage ->
                navigateToAnalyse(galleryImage = galleryImage)
            }
        )
    }

    private fun navigateToAnalyse(galleryImage: GalleryImage) {
        // navigate throws IllegalArgumentException when the action is not valid from the current
        // destination, for example after a second quick confirm. The exception is logged and
        // navigation is skipped.
        try {
            findNavController().navigate(
                GalleryDirections.toAnalyseImage(
                    galleryImage
                )
            )
        } catch (ex: IllegalArgumentException) {
            Logger.instance.log("Navi to analyse image direction error: + $ex")
        }
    }

    companion object {
        fun newInstance(): PostGalleryFragment = PostGalleryFragment()
    }

}
