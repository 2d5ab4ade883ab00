/*
 * Builds the Match It screen from its arguments and a fragment-scoped MatchItViewModel. onCreate
 * reads the arguments and sets up the view model, and onViewCreated wires the header, colour
 * button, tutorial and both lists, then asks for page 1. Every change then flows back through view
 * model LiveData: outfit Resources fill the grid, category lists fill the chips, and events
 * trigger navigation, reloads, paging resets and the count requests. Before each outfit request
 * the fragment sets viewModel.sourceType, so it stays shared state between this class and the view
 * model.
 */
package com.dorritor.circle.architecture.ui.match

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.showErrorDialog
import app.extensions.findScreenHost as navigator
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceError
import com.dorritor.circle.architecture.common.ResourceLoading
import com.dorritor.circle.architecture.common.ResourceSuccess
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardItem
import com.dorritor.circle.databinding.FragmentMatchItBinding
import com.dorritor.circle.ui.base.BaseActivity
import com.fastretailing.renleria.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

/**
 * Labels for UserInteraction analytics events; the screen name is also the one
 * getCurrentScreenFirebaseName reports.
 */
const val UBT_SCREEN_NAME_MATCH_IT = "GalroLio-MatchIt"
const val UBT_OUTFIT_DETAIL = "GalroLio"
const val UBT_BTN_COLOR_CHIP_BUTTON = "BtnColorChip"
const val UBT_FILTER_ITEM = "Filter_Item"
const val UBT_FILTER_COLOR = "Filter_Color"
const val UBT_APPLY_BUTTON = "Apply_Button"
const val UBT_OUTFIT_LIST = "Outfit_List"

/**
 * Outfits that match one item: the item on top, its category chips and colour button as filters,
 * and the matching outfit cards below, loaded page by page from the catalogue or, for an item of
 * the user's own closet, from the closet.
 */
class MatchItFragment : NewBaseFragment() {

    companion object {
        private const val KEY_ID_ITEM = "key_id_item"
        private const val KEY_ITEM_DETAIL = "key_item_detail"
        private const val KEY_FRAGMENT_HASHCODE = "KEY_FRAGMENT_HASHCODE"
        private const val KEY_SHOW_OPTION = "key_show_option"

        /**
         * onCreate reads these arguments back; showOption also picks the closet source and, in
         * onViewCreated, whether tapping the item opens its detail.
         */
        fun newInstance(idItem: Int, itemDetail: MatchItItemDetail, fragmentHashCode: Int, showOption: Boolean) =
            MatchItFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_ID_ITEM, idItem)
                    putParcelable(KEY_ITEM_DETAIL, itemDetail)
                    putInt(KEY_FRAGMENT_HASHCODE, fragmentHashCode)
                    putBoolean(KEY_SHOW_OPTION, showOption)
                }
            }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentMatchItBinding
    private lateinit var viewModel: MatchItViewModel
    private val outfitAdapter = GroupAdapter<GroupieViewHolder>()
    private val categoryAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * -1 marks a missing argument; both values are passed on to setMatchItType and
     * openMatchItItemDetail as they are.
     */
    private var idItem = -1
    private var fragmentHashCode = -1
    private var itemDetail: MatchItItemDetail? = null
    /**
     * Assigned in onViewCreated before observeViewModel, because the reset observer calls
     * resetState on it and may run as soon as it is registered.
     */
    private lateinit var scrollListener: InfiniteScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            idItem = it.getInt(KEY_ID_ITEM, -1)
            itemDetail = it.getParcelable(KEY_ITEM_DETAIL)
            fragmentHashCode = it.getInt(KEY_FRAGMENT_HASHCODE, -1)
        }
        // The view model is tied to this fragment's ViewModelStore, so it survives configuration
        // changes; viewModelFactory must already be injected at this point.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(MatchItViewModel::class.java)
        // Items the user can edit come from the user's closet; their outfits too.
        viewModel.setUseMyClosetSource(arguments?.getBoolean(KEY_SHOW_OPTION) == true)
        viewModel.setMatchItType(idItem)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_match_it, container, false)
        // Bound LiveData follows the view's lifecycle, so it stops updating views once the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolBar.setNavigationIcon(R.drawable.ic_arrow_left)
        binding.toolBar.setNavigationOnClickListener { (activity as? BaseActivity)?.triggerDeviceBack() }
        itemDetail?.let { detail ->
            binding.itemDetail = detail
            // Only a showOption item reacts to a tap; the itemDetailValue observer then opens the
            // item detail.
            if (arguments?.getBoolean(KEY_SHOW_OPTION) == true) {
                binding.itemContainer.setOnClickListener { viewModel.postItemDetail(detail) }
            }
        }
        binding.colorPicker.setOnClickListener {
            analyticsHelper.track(UserInteraction(source = UBT_SCREEN_NAME_MATCH_IT, actionOn = UBT_BTN_COLOR_CHIP_BUTTON))
            ColorPickerBottomDialogFragment.newInstance().show(childFragmentManager, ColorPickerBottomDialogFragment::class.java.simpleName)
        }
        // The saved tutorial flag decides first visibility; a tap stores the hidden state and
        // hides the tutorial at once.
        binding.tutorialView.changeTutorialVisible(viewModel.loadColorItTutorialShown())
        binding.tutorialView.setOnClickListener {
            viewModel.hideColorItTutorial()
            binding.tutorialView.changeTutorialVisible(false)
        }
        binding.outfitCategoryRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.outfitCategoryRecycler.adapter = categoryAdapter
        // Two columns; Groupie's spanSizeLookup lets an item take both columns if it asks for a
        // span of 2.
        outfitAdapter.spanCount = 2
        val layoutManager = GridLayoutManager(context, outfitAdapter.spanCount)
        layoutManager.spanSizeLookup = outfitAdapter.spanSizeLookup
        binding.matchedItemRecycler.layoutManager = layoutManager
        binding.matchedItemRecycler.adapter = outfitAdapter
        scrollListener = object : InfiniteScrollListener(layoutManager) {
            override fun onLoadMore(currentPage: Int, totalItemsCount: Int, view: RecyclerView) {
                // Asks for the page after currentPage, and only while the view model reports more
                // pages, so scrolling past the last page sends no request.
                if (viewModel.isMorePagesAvailable()) requestOutfits(currentPage + 1)
            }
        }
        binding.matchedItemRecycler.addOnScrollListener(scrollListener)
        // Observers are registered before the first request, so the first page's Loading and
        // result states reach them.
        observeViewModel()
        requestOutfits(1)
    }

    private fun observeViewModel() {
        viewModel.outfitCardsLiveData.observe(viewLifecycleOwner) { resource ->
            binding.loadingProgress.visibility = if (resource is ResourceLoading) View.VISIBLE else View.GONE
            if (resource is ResourceSuccess) {
                // Null or empty data shows the empty view, and updating with an empty list clears
                // the grid.
                binding.emptyView.visibility = if (resource.data.isNullOrEmpty()) View.VISIBLE else View.GONE
                // update replaces the adapter's contents with this list, so each success must
                // carry every card to show, not only the newest page.
                outfitAdapter.update(resource.data.orEmpty().map { OutfitCardItem(it, viewModel, lifecycleScope) })
            }
            // On error the cards already shown stay in place under the dialog.
            if (resource is ResourceError) activity?.showErrorDialog(resource.throwable)
        }
        viewModel.categoryItemsLiveData.observe(viewLifecycleOwner, EventObserver { categories ->
            categoryAdapter.update(categories.map { category ->
                MatchItCategoryItem(viewModel, category)
            })
        })
        viewModel.navigateToGalroLio.observe(viewLifecycleOwner, EventObserver { payload ->
            analyticsHelper.track(UserInteraction(source = UBT_SCREEN_NAME_MATCH_IT, actionOn = UBT_OUTFIT_LIST))
            // navigator() may be null, and then the tap does nothing.
            navigator()?.openGalroLio(0, payload.outfitCardModel.outfitId)
        })
        viewModel.itemDetailValue.observe(viewLifecycleOwner, EventObserver { detail ->
            navigator()?.openMatchItItemDetail(idItem, detail, fragmentHashCode)
        })
        viewModel.closeEventValue.observe(viewLifecycleOwner, EventObserver {
            (activity as? BaseActivity)?.triggerDeviceBack()
        })
        // A refresh starts over from page 1, which replaces the cards.
        viewModel.refreshEventValue.observe(viewLifecycleOwner, EventObserver { requestOutfits(1) })
        // A new filter starts the paging over; its first page replaces the cards. The colour
        // button shows the colour applied with it.
        viewModel.resetEventLiveDataValue.observe(viewLifecycleOwner, EventObserver {
            scrollListener.resetState()
            viewModel.sourceType = MatchItViewModel.SOURCE_TYPE_HOME
            showSelectedColor()
        })
        // The category and color counts need the category names and the palette first.
        viewModel.dataLoaded.observe(viewLifecycleOwner, EventObserver { loaded ->
            if (loaded) {
                viewModel.requestOutfitFilter(selectedColor = listOf("category"))
                viewModel.requestColorFilter(selectedColor = listOf("color"))
            }
        })
    }

    /** The colour button: the palette mark until a colour is applied, then a ring in that colour (as the picker's header). */
    private fun showSelectedColor() {
        val hexColorCode = viewModel.selectedColorPicker?.hexColorCode
        // With a colour applied, setChipColor handles both views and the visibility changes below
        // are skipped.
        if (hexColorCode != null) return setChipColor(binding.defaultColorPaletteView, binding.colorInnerRingView, hexColorCode)
        binding.defaultColorPaletteView.visibility = View.VISIBLE
        binding.colorInnerRingView.visibility = View.GONE
    }

    private fun requestOutfits(page: Int) {
        // The first page replaces the cards, later pages are appended.
        viewModel.sourceType = if (page == 1) MatchItViewModel.SOURCE_TYPE_HOME else MatchItViewModel.SOURCE_TYPE_HOME_TIPS
        // With no category or colour chosen, null is passed for that filter.
        viewModel.requestOutfits(viewModel.selectedCategory?.categoryName, viewModel.selectedColorPicker?.manualColorCode, page)
    }

    /**
     * Reported as the Firebase screen name for this fragment.
     */
    override fun getCurrentScreenFirebaseName(): String = UBT_SCREEN_NAME_MATCH_IT

    override fun onBindViewModel() {
    }
}
