/*
 * Backs a gallery-with-preview screen for picking a local image by supplying the base fragment
 * with its two view models and sending toolbar taps back to the parent fragment. Both init methods
 * read viewModelFactory, so it must be assigned before either runs, or the lateinit access throws.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.closet

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.ui.media.BaseGalleryWithPreviewFragment
import com.dorritor.circle.architecture.ui.media.BaseGalleryWithPreviewViewModel
import com.dorritor.circle.architecture.ui.media.GalleryStateViewModel
import com.dorritor.circle.ui.base.BaseFragment

class ClosetSolmeRixImageFromLocalFragment : BaseGalleryWithPreviewFragment() {

    companion object {
        fun newInstance(): ClosetSolmeRixImageFromLocalFragment =
            ClosetSolmeRixImageFromLocalFragment()
    }

    /**
     * Set from outside; this class never assigns it.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var analyticsHelper: AnalyticsHelper

    private lateinit var viewModel: ClosetSolmeRixFromLocalViewModel
    private lateinit var shardViewModel: GalleryStateViewModel

    override fun initMediaViewModel(): BaseGalleryWithPreviewViewModel {
        // Scoped to this fragment's own viewModelStore, so each fragment instance gets its own
        // view model, unlike the activity-scoped shared one.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory
        )[ClosetSolmeRixFromLocalViewModel::class.java]
        return viewModel
    }

    // Shared with the hosting activity so gallery state survives across fragments
    override fun initSharedViewModel(): GalleryStateViewModel {
        shardViewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory
        )[GalleryStateViewModel::class.java]
        return shardViewModel
    }

    /**
     * With no parent, or a parent that is not a BaseFragment, the tap does nothing.
     */
    override fun onToolBarBackClicked() {
        (parentFragment as? BaseFragment)?.childBackPress()
    }

    /**
     * Done takes exactly the same path as back.
     */
    override fun onToolBarDoneClicked() {
        (parentFragment as? BaseFragment)?.childBackPress()
    }
}
