/*
 * Shows trending hashtags in a two-column grid, fed by LiveData from a fragment-scoped
 * TrendyHashTagViewModel. onCreateView reads the arguments, obtains both view models and inflates
 * the binding, so it must run before onViewCreated attaches the adapter and observers. A hashTags
 * result rebuilds the grid or shows the empty/error layer. Tapping a tag opens it through a parent
 * Navigator at once when a gender argument was given. With a gender of 0 it instead asks the view
 * model, and forYouFilterGenderResult later triggers the navigation.
 */
package com.dorritor.circle.architecture.ui.hashtag.trendy

import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.dorritor.circle.databinding.FragmentTrendyHashtagBinding
import explore.BottomPaddingItem
import app.extensions.navigateBackForced
import com.dorritor.circle.architecture.data.entities.HashTag
import com.dorritor.circle.architecture.data.entities.ExploreHashTagsResponse as HashtagSearchResult
import app.navigation2.Navigator
import app.profile.ProfileViewModel
import com.dorritor.circle.architecture.common.ErrorResource as Error
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.LoadingResource as Loading
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.common.SuccessResource as Success
import app.support.autoCleared
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.data.entities.EmptyErrorCallback
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import hashtag.GridSpacingItemDecoration
import hashtag.OutfitGenderFilterEvent

class TrendyHashTagsFragment : NewBaseFragment() {

    private var binding: FragmentTrendyHashtagBinding by autoCleared()
    private lateinit var viewModel: TrendyHashTagViewModel
    private lateinit var mainViewModel: ProfileViewModel
    /**
     * 0 is the default for a missing or null gender; onHashTagClicked treats it as no gender.
     */
    private var genderValue: Int = 0
    private var selectAllRegion: Boolean = true

    /**
     * Must be assigned before onCreateView reads it; reading an unassigned lateinit throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getCurrentScreenFirebaseName(): String = "TrendyHashtag"

    override fun onBindViewModel() = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.let { args ->
            genderValue = args.getInt(ARGUMENT_GENDER_VALUE)
            selectAllRegion = args.getBoolean(ARGUMENT_SELECT_ALL_REGION, true)
        }
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(TrendyHashTagViewModel::class.java)
        // Scoped to the activity's store, so this instance is shared with other fragments of the
        // same activity.
        mainViewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory
        ).get(ProfileViewModel::class.java)
        binding = FragmentTrendyHashtagBinding.inflate(inflater, container, false).also {
            // Lets LiveData used in binding expressions follow the view lifecycle rather than the
            // fragment's.
            it.lifecycleOwner = viewLifecycleOwner
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsHelper.logEvent(ScreenInteraction("TrendyHashtag"))
        binding.toolBar.setNavigationOnClickListener {
            onNavigationClick(it)
        }
        val adapter = GroupAdapter<GroupieViewHolder>()
        adapter.spanCount = COLUMN_COUNT
        val layoutManager = GridLayoutManager(requireContext(), adapter.spanCount)
        // The grid and adapter share the same span count, so each item's span from the adapter's
        // lookup is measured against two columns.
        layoutManager.spanSizeLookup = adapter.spanSizeLookup
        // Starts as an ERROR-type layer with retry; renderHashTags swaps in an EMPTY one, which
        // this class never sets back.
        binding.setCallback(
            EmptyErrorCallback(
                type = EmptyErrorCallback.Type.ERROR,
                onTryAgainClick = this::onRetry
            )
        )
        with(binding.trendyHashTags) {
            this.adapter = adapter
            this.layoutManager = layoutManager
            this.addItemDecoration(GridSpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.margin_small)))
        }
        viewModel.anonymousUser.observe(viewLifecycleOwner, this::onStateChanged)
        // The lambda captures this local adapter, so renders always target the adapter attached
        // just above.
        viewModel.hashTags.observe(viewLifecycleOwner, FunctionObserver(function = { data -> renderHashTags(adapter, data) } ))
        viewModel.forYouFilterGenderResult.observe(viewLifecycleOwner, FunctionObserver(function = this::showMessage))
        viewModel.selectedHashTag.observe(viewLifecycleOwner, EventObserver(this::onHashTagClicked))
        viewModel.genderFilterResult.observe(viewLifecycleOwner, EventObserver(::onKeywordSelected))
    }

    private fun onNavigationClick(view: View) {
        activity?.navigateBackForced()
    }

    private fun onRetry() {
        // The reload result arrives through the hashTags observer, which re-renders the grid.
        viewModel.requestHashTags()
    }

    private fun onStateChanged(it: Resource<Boolean>) {
        when (it) {
            is Loading -> {
                // TODO: manage progress of whole page
            }

            is Error -> {
            }

            is Success -> {
                // A null payload counts as false.
                viewModel.shouldRefresh = it.data == true
            }
        }
    }

    private fun renderHashTags(adapter: GroupAdapter<GroupieViewHolder>, state: Resource<HashtagSearchResult>) {
        when (state) {
            is Success -> {
                // Items are cleared first, so a second Success replaces the list instead of
                // appending to it.
                adapter.clear()
                if (state.data?.hashTags.orEmpty().isNotEmpty()) {
                    binding.trendyHashtagsErrorEmpty.visibility = View.GONE
                    for (hashTag in state.data?.hashTags.orEmpty().filterNotNull()) {
                        adapter.add(TrendyHashTagItem(viewModel, hashTag))
                    }
                    // Padding is appended after the last tag so it stays at the end of the grid.
                    adapter.add(BottomPaddingItem())
                } else {
                    binding.trendyHashtagsErrorEmpty.visibility = View.VISIBLE
                    binding.callback =
                        EmptyErrorCallback(type = EmptyErrorCallback.Type.EMPTY)
                    // Applies the new callback now instead of on the next frame.
                    binding.executePendingBindings()
                }
            }
            else -> {}
        }
        // An Error leaves the old items in place and reveals the layer with whichever callback is
        // bound. Loading changes nothing.
        if (state is Error) {
            binding.trendyHashtagsErrorEmpty.visibility = View.VISIBLE
        }
    }

    private fun showMessage(event: OutfitGenderFilterEvent) {
        // Without a Navigator parent the event is dropped.
        when (val parent = parentFragment) {
            is Navigator -> {
                // The gender's string resource id goes where a direct tap passes the numeric
                // genderValue.
                parent.openHashtag(event.keyword, true, false ,event.gender.stringResId, false)
            }
        }
    }

    private fun onHashTagClicked(hashTag: HashTag) {
        val keyword = hashTag.keyWord
        if (!keyword.isNullOrEmpty()) {
            if (genderValue == 0) {
                // The answer comes back through forYouFilterGenderResult into showMessage.
                viewModel.getForYouFilterGender(keyword)
            } else {
                when (val parent = parentFragment) {
                    is Navigator -> {
                        parent.openHashtag(keyword, true, false , genderValue, false)
                    }
                }
            }
        }
    }

    private fun onKeywordSelected(keyword: String) {
        mainViewModel.postScreenView(keyword)
    }

    companion object Factory {
        private const val COLUMN_COUNT = 2
        private const val ARGUMENT_GENDER_VALUE = "gender_value"
        private const val ARGUMENT_SELECT_ALL_REGION = "selectALlRegion"

        /**
         * A null gender becomes 0 and a null region flag becomes true, matching the defaults read
         * back in onCreateView.
         */
        fun newInstance(genderValue: Int?, isSelectAllRegion: Boolean?) =
            TrendyHashTagsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGUMENT_GENDER_VALUE, genderValue ?: 0)
                    putBoolean(ARGUMENT_SELECT_ALL_REGION, isSelectAllRegion ?: true)
                }
            }
    }
}
