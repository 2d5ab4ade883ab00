/*
 * Shows a gallery with preview for picking a local image, building on the base gallery fragment.
 * The two init methods create the view models and keep references to them. initUI then copies the
 * navigation flag into the view model and may relabel the done menu. Both toolbar buttons simply
 * pop back.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.image

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.media.BaseGalleryWithPreviewFragment
import com.dorritor.circle.architecture.ui.media.BaseGalleryWithPreviewViewModel
import com.dorritor.circle.architecture.ui.media.GalleryStateViewModel
import com.dorritor.circle.architecture.analytics.AnalyticsHelper

class SolmeRixImageFromLocalFragment : BaseGalleryWithPreviewFragment() {
    companion object {
        fun newInstance() = SolmeRixImageFromLocalFragment()
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * Set in initSharedViewModel; the name is kept as written.
     */
    private lateinit var shardViewModel: GalleryStateViewModel
    private lateinit var viewModel: SolmeRixImageFromLocalViewModel

    override fun initMediaViewModel(): BaseGalleryWithPreviewViewModel {
        // Scoped to this fragment's own store, so the instance lives only as long as this
        // fragment. The apply keeps the reference that initUI reads later.
        return ViewModelProvider(viewModelStore, viewModelFactory)
            .get(SolmeRixImageFromLocalViewModel::class.java).apply {
                viewModel = this
            }
    }

    override fun initSharedViewModel(): GalleryStateViewModel {
        // Scoped to the activity's store, so every fragment in the same activity that asks for
        // GalleryStateViewModel gets this same instance.
        return ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory
        ).get(GalleryStateViewModel::class.java).apply {
            shardViewModel = this
        }
    }

    override fun initUI() {
        super.initUI()
        // initUI reads viewModel, so initMediaViewModel must have run first or the lateinit access
        // throws. Without arguments the flag keeps the view model's default of false, not the args
        // default of true.
        arguments?.let {
            val args = SolmeRixImageFromLocalFragmentArgs.fromBundle(it)
            viewModel.isPostTips = args.isPostTips
        }

        if (viewModel.isPostTips) {
            doneMenu.setTitle(R.string.avatarPicker_navigationBar_buttonDone)
        }
    }

    override fun onToolBarBackClicked() {
        findNavController().navigateUp()
    }

    /**
     * Done behaves the same as back, since the view model's onNextClicked does nothing.
     */
    override fun onToolBarDoneClicked() {
        findNavController().navigateUp()
    }
}
