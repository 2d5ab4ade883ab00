/*
 * Shows a grid of video items taken from the parent container's shared data and opens an
 * item-detail screen when one is picked. The fragment works with two view models: the container's,
 * read from the parent fragment's store, and its own. onCreateView gets both and inflates the
 * layout. onViewCreated builds the adapter, starts observing, and then seeds its own view model
 * from the container's videoOutfitsData. The detail lookup's loading state is mirrored to the
 * container's spinner, and a close event closes the container's dialog.
 */
package com.dorritor.circle.architecture.ui.explore.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.databinding.FragmentVideoFloatingTabItemBinding
import app.explore.PfItemModel
import app.extensions.NavigationHelper
import javax.inject.Inject
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.util.DimensionUtils
import com.dorritor.circle.architecture.utils.autoCleared
import app.ui.decor.GridSpacingItemDecoration

class VideoDetailItemTabFragment : NewBaseFragment() {

    companion object {
        /**
         * Arguments stay empty; the list comes from the parent's view model, not from the bundle.
         */
        fun newInstance(): VideoDetailItemTabFragment = VideoDetailItemTabFragment().apply { arguments = Bundle() }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private var binding by autoCleared<FragmentVideoFloatingTabItemBinding>()
    private lateinit var parentFragmentViewModel: VideoDetailTabContainerViewModel
    private lateinit var viewModel: VideoDetailItemViewModel
    private lateinit var videoItemsAdapter: VideoItemsAdapter

    override fun getCurrentScreenFirebaseName(): String =
        ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // ViewModel
        parentFragmentViewModel = ViewModelProvider(requireParentFragment().viewModelStore, viewModelFactory)[VideoDetailTabContainerViewModel::class.java]
        // The view model above comes from the parent's store, so the container and sibling tabs
        // share that instance; this one is scoped to this fragment alone.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[VideoDetailItemViewModel::class.java]

        // View
        binding = FragmentVideoFloatingTabItemBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout follow the view lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is lateinit and submitItems uses it, so it must be built before observers
        // can deliver a list.
        setupRecyclerView()
        observeViewModel()
        applyParentSelection()
    }

    override fun onBindViewModel() {
    }

    private fun observeViewModel() {
        viewModel.itemsList.observe(viewLifecycleOwner) { items ->
            submitItems(items)
        }
        viewModel.naviItemDetail.observe(viewLifecycleOwner) { state ->
            handleResult(state)
        }
        viewModel.closeScreen.observe(viewLifecycleOwner, EventObserver { refreshParent(it) })
    }

    private fun submitItems(items: List<VideoItemUiModel>) {
        // A new list copy is passed on each emission, not the view model's own instance.
        videoItemsAdapter.submitList(items.toMutableList())
    }

    /**
     * Maps the detail lookup's Resource state onto the container's spinner. A Success with null
     * data only hides the spinner and does not navigate. An Error also only hides it and shows
     * nothing else.
     */
    private fun handleResult(state: Resource<PfItemModel>) {
        when (state) {
            is Success -> {
                setParentLoading(false)
                // setParentLoading(false) comes first, or the parent spinner can stay on.
                state.data?.let { navigateToItemDetail(it) }
            }
            is Loading -> setParentLoading(true)
            is Error -> setParentLoading(false)
        }
    }

    private fun setupRecyclerView() {
        // The adapter gets the view model, so item clicks reach it; the resulting lookup comes
        // back through naviItemDetail.
        videoItemsAdapter = VideoItemsAdapter(viewLifecycleOwner, viewModel)
        binding.items.apply {
            addItemDecoration(GridSpacingItemDecoration(DimensionUtils.dpToPx(8f)))
            adapter = videoItemsAdapter
        }
    }

    private fun applyParentSelection() {
        // If the container holds no data, nothing is seeded and the grid stays as the view model
        // left it.
        parentFragmentViewModel.videoOutfitsData?.let {
            viewModel.initData(it.itemList)
        }
    }

    private fun navigateToItemDetail(item: PfItemModel) {
        // If no navigator is found, the click does nothing.
        NavigationHelper.getNavigator(this)?.openItemDetail(
            item.idPfItem,
            "video item",
            "ItemsSearchResultFragment-ItemDetail",
            null,
            item.brandName,
            item.productName,
        )
    }

    /**
     * The Unit payload is ignored; the event only asks the shared container view model to close
     * its dialog.
     */
    private fun refreshParent(unit: Unit) {
        parentFragmentViewModel.closeDialog()
    }

    private fun setParentLoading(loading: Boolean) {
        parentFragmentViewModel.showLoading(loading)
    }
}
