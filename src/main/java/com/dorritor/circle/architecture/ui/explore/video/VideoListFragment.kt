/*
 * Shows a two-column grid of video collections, with an error layout and a retry action.
 * onCreateView gets a fragment-scoped VideoListViewModel and an activity-scoped ProfileViewModel,
 * passes the argument key to the view model and inflates the binding. onViewCreated then builds
 * the adapter and observers before calling reload, so the key is already set when the first load
 * starts. Success resources rebuild the rows, Error shows the error layout wired to retry, and
 * click events from the view model open the navigator.
 */
package com.dorritor.circle.architecture.ui.explore.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.entities.EmptyErrorCallback
import com.dorritor.circle.databinding.FragmentVideoCollectionsBinding
import com.dorritor.circle.databinding.LayoutCommonEmptyErrorBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import app.explore3.ProductInfo
import explore3.VideoCollectionItem
import explore3.VideoListFooterItem
import app.extensions.NavigationHelper
import app.extensions.navigateBackForced
import hashtag.GridSpacingItemDecoration
import javax.inject.Inject
import app.profile.ProfileViewModel
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.storage.LocalStore
import com.dorritor.circle.architecture.utils.autoCleared

class VideoListFragment : NewBaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var videoService: LocalStore

    private lateinit var viewModel: VideoListViewModel

    private lateinit var sharedViewModel: ProfileViewModel

    private var binding: FragmentVideoCollectionsBinding by autoCleared()

    //region Overrides

    override fun onBindViewModel() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Scoped to this fragment's own store, so the same instance is returned again while the
        // fragment keeps that store.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)
            .get(VideoListViewModel::class.java)

        // Uses the activity's store, so every caller that asks the activity store for
        // ProfileViewModel gets this same instance.
        sharedViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
            .get(ProfileViewModel::class.java)

        // getString falls back to an empty string when the key is absent, and reload then does
        // nothing. With no arguments at all, the key stays as the view model's session id.
        arguments?.let { args ->
            viewModel.setKey(args.getString("KEY_VIDEO_COLLECTION", ""))
        }

        binding = FragmentVideoCollectionsBinding.inflate(inflater, container, false).apply {
            // Ties data-bound values to the view's lifecycle rather than the fragment's, because
            // the view can be destroyed while the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun getCurrentScreenFirebaseName(): String {
        return ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsHelper.track(ScreenInteraction(""))

        binding.toolBar.setNavigationOnClickListener { v: View -> onNavigationClick(v) }

        val adapter = GroupAdapter<GroupieViewHolder>()
        // This count of 2 sets the grid columns and the adapter's span lookup, so each item picks
        // its span out of 2.
        adapter.spanCount = 2
        val gridLayoutManager = GridLayoutManager(requireContext(), adapter.spanCount)
        gridLayoutManager.spanSizeLookup = adapter.spanSizeLookup
        // Built once with the ERROR type and kept on the binding, so the Error branch can hand the
        // same retry callback to the included layout.
        binding.callback = EmptyErrorCallback(EmptyErrorCallback.Type.ERROR, onTryAgainClick = { onRetry() })
        val recyclerView = binding.videoCollections.apply {
            this.adapter = adapter
            layoutManager = gridLayoutManager
            addItemDecoration(
                GridSpacingItemDecoration(
                    this.resources.getDimensionPixelSize(R.dimen.margin_medium)
                )
            )
        }
        // Items are cleared before each Success is shown, so a second Success after a retry
        // replaces the existing rows.
        viewModel.videoCollections.observe(viewLifecycleOwner, { onCollectionsChanged(adapter, it) })
        // Click events come from viewModel.collections, which only postCollections fills.
        viewModel.collections.observe(viewLifecycleOwner, EventObserver { item -> onCollectionClick(item) })

        // This is the first load. It is skipped entirely when the key is empty.
        viewModel.reload()
    }

    //endregion

    //region Events

    private fun onNavigationClick(view: View) {
        activity?.navigateBackForced()
    }

    private fun onRetry() {
        // Sets a new refresh event, so switchMap starts a fresh use-case call with the current
        // key.
        viewModel.reload()
    }

    private fun onCollectionsChanged(
        adapter: GroupAdapter<GroupieViewHolder>,
        resource: Resource<List<ProductInfo>>?
    ) {
        when (resource) {
            is Success -> {
                // A null list is treated as empty: the error layout is hidden, the rows are
                // cleared and no footer is added.
                val data = resource.data ?: emptyList()
                binding.videoCollectionsErrorEmpty.visibility = View.GONE
                adapter.clear()
                for (item in data) {
                    adapter.add(VideoCollectionItem(viewModel, item))
                }
                // The footer is added only after at least one row. For example, 3 products give 4
                // adapter items, and 0 products give none.
                if (data.isNotEmpty()) {
                    adapter.add(VideoListFooterItem())
                }
            }
            is Error -> {
                // The included error layout is bound and given the retry callback on each Error.
                // Rows from an earlier Success stay in the adapter behind it.
                DataBindingUtil.bind<LayoutCommonEmptyErrorBinding>(binding.includeVideoCollectionError)?.callback = binding.callback
                binding.videoCollectionsErrorEmpty.visibility = View.VISIBLE
            }
            is Loading -> {
                // Nothing to update while loading.
            }
            null -> {
            }
        }
    }

    private fun onCollectionClick(product: ProductInfo) {
        // If no navigator is found, the click is ignored.
        NavigationHelper.getNavigator(this)?.apply {
            // The collection's video page, whose last path segment is the collection key.
            openReport(product.id, product.imageUrl)
        }
    }
    //endregion

    companion object {
        /**
         * With a null key no arguments bundle is set, so onCreateView keeps the view model's
         * session id as the key.
         */
        fun newInstance(collectionKey: String?): VideoListFragment {
            return VideoListFragment().apply {
                if (collectionKey != null) {
                    arguments = Bundle()
                    arguments!!.putString("KEY_VIDEO_COLLECTION", collectionKey)
                }
            }
        }
    }
}
