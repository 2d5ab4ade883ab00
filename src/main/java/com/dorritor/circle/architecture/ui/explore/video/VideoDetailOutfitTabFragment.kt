/*
 * Shows a grid of outfit cards taken from the parent container's shared data and opens the
 * GalroLio screen for a tapped card. Like the item tab, it gets the container's view model from
 * the parent fragment's store and its own from its own store. It builds the adapter before
 * observing, and then seeds its view model with the container's outfitList. Card clicks come back
 * from its view model as events that trigger navigation, and a close event closes the container's
 * dialog.
 */
package com.dorritor.circle.architecture.ui.explore.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.databinding.FragmentVideoFloatingTabOutfitBinding
import app.extensions.NavigationHelper
import javax.inject.Inject
import com.dorritor.circle.architecture.common.EventObserver
import app.util.DimensionUtils
import com.dorritor.circle.architecture.utils.autoCleared
import app.ui.decor.GridSpacingItemDecoration

class VideoDetailOutfitTabFragment : NewBaseFragment() {

    companion object {
        fun newInstance(): VideoDetailOutfitTabFragment = VideoDetailOutfitTabFragment().apply { arguments = Bundle() }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var binding by autoCleared<FragmentVideoFloatingTabOutfitBinding>()
    private lateinit var parentFragmentViewModel: VideoDetailTabContainerViewModel
    private lateinit var viewModel: VideoDetailOutfitViewModel
    private lateinit var videoOutfitsAdapter: VideoOutfitsAdapter

    override fun getCurrentScreenFirebaseName(): String =
        ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // ViewModel
        parentFragmentViewModel = ViewModelProvider(requireParentFragment().viewModelStore, viewModelFactory)[VideoDetailTabContainerViewModel::class.java]
        // Scoped to this fragment, unlike the shared container view model obtained just above.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[VideoDetailOutfitViewModel::class.java]

        // View
        binding = FragmentVideoFloatingTabOutfitBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observers fire, because submitOutfits uses the lateinit
        // adapter.
        setupRecyclerView()
        observeViewModel()
        applyParentSelection()
    }

    override fun onBindViewModel() {
    }

    private fun observeViewModel() {
        viewModel.outfitsList.observe(viewLifecycleOwner) { outfits ->
            submitOutfits(outfits)
        }
        // Clicks made through the adapter return from the view model as this event, carrying the
        // tapped card.
        viewModel.navigateToGalroLioScreen.observe(viewLifecycleOwner, EventObserver { outfit ->
            onOutfitClicked(outfit)
        })
        viewModel.closeScreen.observe(viewLifecycleOwner, EventObserver { refreshParent(it) })
    }

    private fun submitOutfits(outfits: List<OutfitCardModel>) {
        // Unlike the item tab, the list is handed over as-is, with no copy.
        videoOutfitsAdapter.submitList(outfits)
    }

    private fun setupRecyclerView() {
        videoOutfitsAdapter = VideoOutfitsAdapter(viewLifecycleOwner, viewModel)
        binding.outfits.apply {
            addItemDecoration(GridSpacingItemDecoration(DimensionUtils.dpToPx(8f)))
            adapter = videoOutfitsAdapter
        }
    }

    private fun applyParentSelection() {
        (parentFragmentViewModel.videoOutfitsData)?.let {
            // Reads outfitList from the same container data that the item tab reads itemList from;
            // if that data is null, nothing is seeded.
            viewModel.initData(it.outfitList)
        }
    }

    private fun onOutfitClicked(model: OutfitCardModel) {
        navigateToGalroLio(model)
    }

    private fun navigateToGalroLio(model: OutfitCardModel) {
        // Only outfitId comes from the tapped card; the other arguments are fixed. If no navigator
        // is found, nothing opens.
        NavigationHelper.getNavigator(this)?.openGalroLio(
            4444,
            model.outfitId,
            false,
            -1,
            "GalroLio-GalroLio",
            -1
        )
    }

    /**
     * The Unit payload is unused; the event closes the shared container's dialog.
     */
    private fun refreshParent(unit: Unit) {
        parentFragmentViewModel.closeDialog()
    }
}
