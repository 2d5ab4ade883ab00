/*
 * Shows DiscoverHashViewModel's hashtag ranking in a single Groupie Section. While loading, the
 * section gets a loading header. On success, it shows either one empty-state item or one
 * HashTagCardItem per card. On error, the header goes and the throwable is handed to the shared
 * DiscoverViewModel. Taps on a card come back from the view model as one-shot events and become
 * navigator calls. Loading is started only by the parent's tab and page index LiveData, never by
 * view creation, so both view models must be obtained in onCreateView before onViewCreated
 * attaches the observers.
 */
package com.dorritor.circle.architecture.ui.discover.hashtag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentDiscoverItemBinding
import app.di.discover.EmptyDiscoverItem
import app.extensions.NavigationHelper.getNavigator
import app.ui.list.GridSpanItem
import app.viewmodel.RequestKeys
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.ui.discover.DiscoverTab
import com.dorritor.circle.architecture.ui.discover.DiscoverViewModel
import com.dorritor.circle.architecture.widget.hashtagcard.HashTagCardItem
import com.dorritor.circle.architecture.widget.hashtagcard.HashTagCardModel
import com.fastretailing.renleria.R
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import javax.inject.Inject

/**
 * The hashtag ranking tab of Discover: one card per ranked hashtag with its first outfits. A card
 * opens the hashtag's outfits, an outfit image opens the outfit among the card's outfits.
 */
class DiscoverHashTagFragment : NewBaseFragment() {
    @Inject
    lateinit var vpm: ViewModelProvider.Factory
    lateinit var binding: FragmentDiscoverItemBinding
    lateinit var viewModel: DiscoverHashViewModel
    lateinit var discoverViewModel: DiscoverViewModel

    private val section = Section()
    /**
     * A random id made once per fragment instance and passed along with every outfit list this tab
     * opens.
     */
    private val pageId = RequestKeys.newRandomId()

    override fun getCurrentScreenFirebaseName(): String = "Discover"

    override fun onBindViewModel() = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment's own store, so each tab keeps its own ranking state, while
        // discoverViewModel lives on the parent fragment.
        viewModel = ViewModelProvider(viewModelStore, vpm)[DiscoverHashViewModel::class.java]
        // Shared with the other Discover tabs through the parent fragment.
        discoverViewModel = ViewModelProvider(requireParentFragment().viewModelStore, vpm)[DiscoverViewModel::class.java]
        binding = FragmentDiscoverItemBinding.inflate(inflater, container, false).apply {
            // Lets LiveData bound in the layout update the views.
            lifecycleOwner = this@DiscoverHashTagFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter holds only this section; setHeader, removeHeader, update and clear on the
        // section are what change the list from here on.
        binding.recyclerView.adapter = GroupieAdapter().also { it.add(section) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        bindObservers()
    }

    private fun bindObservers() {
        // Every outcome other than loading removes the loading header before changing the rows, so
        // the spinner never stays above cards or an error.
        viewModel.hashTagsStateFlow.observe(viewLifecycleOwner, object : ResourceObserver<List<HashTagCardModel>>() {
            override fun onLoading() {
                section.setHeader(GridSpanItem(R.layout.common_loading_layout))
            }

            override fun onError(throwable: Throwable) {
                section.removeHeader()
                // The error is not drawn in this list; it goes to the DiscoverViewModel shared by
                // the tabs.
                discoverViewModel.emitError(throwable)
            }

            override fun onSuccess(data: List<HashTagCardModel>) {
                section.removeHeader()
                // An empty result still adds one row, so the section is not empty afterwards and
                // showing the tab again does not reload it.
                if (data.isEmpty()) {
                    section.update(listOf(EmptyDiscoverItem(R.string.shared_emptyContent_title)))
                } else {
                    // Each card gets the view model, and the card's taps come back through
                    // navigationToHashTag and navigateHashTagToSwipeGalroLio.
                    section.update(data.map { HashTagCardItem(it, viewModel) })
                }
            }
        })

        // The event carries the tapped card and whether the hashtag screen should offer its post
        // button.
        viewModel.navigationToHashTag.observe(viewLifecycleOwner, EventObserver { (card, showPostButton) ->
            getNavigator(this)?.openHashtag(card.hashtagKeyWord, showPostButton)
        })

        // The chosen id travels with all of the card's ids so the detail can swipe among them; for
        // example, ids [11, 12, 13] with position 2 open 13 inside that list of three.
        viewModel.navigateHashTagToSwipeGalroLio.observe(viewLifecycleOwner, EventObserver { (card, position) ->
            val outfitIds = card.hashTagOutfits.mapNotNull { it.outfitId }
            // A card shows at most three outfits; a tap on an image without an outfit does nothing.
            outfitIds.getOrNull(position)?.let { outfitId ->
                getNavigator(this)?.openGalroLioWithAnimation(1000, outfitId, outfitIds, pageId, fragmentHashCode = hashCode())
            }
        })

        // The ranking loads when its tab is shown and again when Discover asks for fresh pages.
        discoverViewModel.tabPositionLive.observe(viewLifecycleOwner, Observer<Int?> { tabIndex ->
            if (tabIndex == DiscoverTab.TabItemType.ITEM_HASHTAG.index && section.groups.isEmpty()) {
                // The isEmpty check makes a later return to this tab reuse loaded cards; only a
                // tab with no rows loads here.
                viewModel.setFirstLoad(true)
                viewModel.loadHashTags()
            }
        })
        discoverViewModel.pageIndexLive.observe(viewLifecycleOwner, Observer<Int?> { tabIndex ->
            if (tabIndex == DiscoverTab.TabItemType.ITEM_HASHTAG.index) {
                viewModel.setFirstLoad(true)
                // Unlike the tab observer, this reload happens even when cards are shown; clearing
                // first empties the list so the loading header shows alone.
                section.clear()
                viewModel.loadHashTags()
            }
        })
    }
}
