/*
 * Shows the user's saved post drafts in a two-column grid, loads them a page at a time, and opens
 * the tag-item screen when a draft is picked. onCreateView gets a fragment-scoped
 * PostDraftViewModel and an activity-scoped TagItemViewModel. onViewCreated then builds the grid
 * and subscribes to three LiveData streams. In the drafts stream, loadMode decides whether a
 * result replaces or extends the rows in draftSection; the nested scroll listener sets it to 2
 * before asking for a later page, and hasMore decides whether it asks at all. Picking a draft
 * rebuilds its image and detection result into a TagItemUiModel before navigating, and a
 * successful delete reloads from the first page.
 */
package com.dorritor.circle.architecture.ui.post.draft

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import logging.Logger
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.databinding.FragmentPostDraftBinding
import app.draft.GridSpacingItemDecoration
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import app.extensions.OutfitStateSerializer
import app.gallery.GalleryDirections
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.data.db.entities.Draft
import com.dorritor.circle.architecture.ui.tag.TagItemUiModel
import com.dorritor.circle.architecture.ui.tag.TagItemViewModel
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.source.remote.response.DetectItemResponse
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import javax.inject.Inject

class PostDraftFragment : BaseNavigationFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private lateinit var binding: FragmentPostDraftBinding

    private lateinit var viewModel: PostDraftViewModel
    private lateinit var tagItemViewModel: TagItemViewModel

    private lateinit var groupAdapter: GroupAdapter<GroupieViewHolder>
    private lateinit var loadMoreListener: InfiniteScrollListener

    /**
     * Starts false, so the scroll listener requests nothing until a full page of 10 has arrived.
     */
    private var hasMore = false
    private var drafts: MutableList<Draft> = ArrayList()

    private val draftSection = Section()

    // 1 replaces the list with the loaded page, 2 appends the next page
    private var loadMode = 1

    companion object {
        fun create(): PostDraftFragment = PostDraftFragment()
    }

    private fun bindObservers() {

        viewModel.drafts.observe(
            viewLifecycleOwner,
            object : ResourceObserver<List<Draft>>() {
                override fun onSuccess(data: List<Draft>) {
                    // A full reload replaces the fragment-level list and an appended page is added
                    // to it, so drafts.size counts every row shown.
                    if (loadMode == 1) drafts = data.toMutableList() else drafts.addAll(data)
                    // The empty label appears only on a full reload. An empty appended page falls
                    // through, keeps the existing rows and sets hasMore to false.
                    if (data.isEmpty() && loadMode == 1) {
                        showEmptyState()
                        return
                    }
                    showList()
                    // Section.update diffs against the new items, so rows from an earlier load are
                    // removed while the header set in bindUi stays.
                    if (loadMode == 1) {
                        draftSection.update(data.map {
                            PostDraftItem(
                                requireContext(),
                                viewModel,
                                it
                            )
                        })
                    } else if (loadMode == 2) {
                        draftSection.addAll(data.map {
                            PostDraftItem(
                                requireContext(),
                                viewModel,
                                it
                            )
                        })
                    }
                    // A page of exactly 10 is taken to mean more may follow. For example, pages of
                    // 10 then 7 allow one further request, after which hasMore is false; a last
                    // page of exactly 10 leads to one more request that appends nothing.
                    hasMore = data.size == 10
                }
            }

        )

        viewModel.navigateToTagItem.observe(
            viewLifecycleOwner,
            EventObserver { draftItem ->

                val galleryImage = GalleryImage(
                    id = 0,
                    absoluteFilePath = draftItem.imageUrl!!,
                    caption = draftItem.caption
                )

                // The detection result is kept on the draft as JSON and is parsed back here.
                val detectItem = OutfitStateSerializer.fromJson(
                    draftItem.detectItemResponse!!,
                    DetectItemResponse::class.java
                )
                // Written to the activity-scoped view model before navigating, so a screen using
                // the same activity's view model store can read it.
                tagItemViewModel.tagItemUiModel =
                    TagItemUiModel(
                        1,
                        galleryImage,
                        detectItem!!,
                        draftItem
                    )

                // NavController.navigate throws IllegalArgumentException when the action isn't
                // valid from the current destination, for example on a second tap after navigation
                // has already happened. That case is only logged.
                try {
                    findNavController().navigate(GalleryDirections.toTagItem())
                } catch (ex: IllegalArgumentException) {
                    Logger.d(ex)
                }
            }
        )

        viewModel.deleteDraftAction.observe(
            viewLifecycleOwner,
            object : ResourceObserver<String>() {
                override fun onSuccess(data: String) {
                    // An empty string result leaves the list as it is.
                    if (data.isNotEmpty()) {
                        // Called with no page argument, so loadMode is reset to 1 first and the
                        // reload replaces the list rather than appending.
                        loadMode = 1
                        viewModel.getDrafts()
                    }
                }
            }
        )
    }

    private fun bindUi() {

        val toolbar = binding.toolBar
        toolbar.setNavigationIcon(R.drawable.ic_cancel)
        toolbar.setNavigationOnClickListener {
            // Closing finishes the whole host activity rather than popping this fragment.
            activity?.finish()
        }

        // The span count of 2 is handed to the GridLayoutManager, and its spanSizeLookup comes
        // from the adapter, so each Groupie item decides how many columns it takes.
        groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
            setSpanCount(2)
            add(draftSection)
        }

        val recyclerView = binding.draftRecycler
        recyclerView.adapter = groupAdapter

        val gridLayoutManager =
            GridLayoutManager(
                requireContext(),
                groupAdapter.spanCount
            )
        gridLayoutManager.spanSizeLookup = groupAdapter.spanSizeLookup
        recyclerView.layoutManager = gridLayoutManager

        recyclerView.addItemDecoration(GridSpacingItemDecoration(6))

        // Built from the same layout manager that the RecyclerView uses, so it reads the positions
        // of the grid actually shown.
        loadMoreListener =
            PostDraftLoadMoreListener(
                gridLayoutManager,
                this@PostDraftFragment
            )

        recyclerView.addOnScrollListener(loadMoreListener)

        draftSection.setHeader(PostDraftHeader())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Scoped to this fragment's store, so the draft state lives with this fragment.
        // tagItemViewModel uses the activity's store instead, so it is shared across that
        // activity.
        viewModel =
            ViewModelProvider(
                viewModelStore,
                viewModelFactory
            )[PostDraftViewModel::class.java]
        tagItemViewModel =
            ViewModelProvider(
                requireActivity().viewModelStore,
                viewModelFactory
            )[TagItemViewModel::class.java]
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_post_draft, container, false)
        // Ties data-binding updates to the view lifecycle, so they stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reports how many drafts are shown across loaded pages; before the first load this is 0.
        analyticsHelper.track(
            ScreenInteraction(
                screenName = "OutfitUpload-Draft",
                condition = "nums=" + drafts.size
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter, section and scroll listener are set up before observing, so any draft
        // result lands in a section already attached to the RecyclerView.
        bindUi()
        bindObservers()
    }

    fun showList() {
        binding.noDraftLabel.visibility = View.GONE
        binding.draftRecycler.visibility = View.VISIBLE
    }

    fun showEmptyState() {
        binding.noDraftLabel.visibility = View.VISIBLE
        binding.draftRecycler.visibility = View.GONE
    }

    /**
     * A nested, not inner, class, so it takes the fragment explicitly. It can still read and write
     * the fragment's private hasMore, loadMode and viewModel.
     */
    class PostDraftLoadMoreListener(
        layoutManager: GridLayoutManager,
        val fragment: PostDraftFragment
    ) : InfiniteScrollListener(layoutManager) {

        override fun onLoadMore(
            page: Int,
            totalItemsCount: Int,
            view: RecyclerView
        ) {
            // loadMode is set before the request so that the result is appended. While hasMore is
            // false, reaching the end of the list requests nothing.
            if (fragment.hasMore) {
                fragment.loadMode = 2
                fragment.viewModel.getDrafts(page)
            }
        }
    }
}
