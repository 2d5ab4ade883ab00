/*
 * Shows a scrollable list of user cards for one tab of the discover screen, loaded through a view
 * model owned by this fragment. A second view model is shared with the parent fragment and relays
 * tab selection, refresh requests and errors. Tab events from the shared model call initData,
 * which fetches users; the userCards resource then shows a loading header, forwards an error, or
 * fills the single Section. Scrolling logs a view event for each fully visible card. Tapping a
 * profile or an outfit logs the tap, schedules a refresh and scroll restore, then navigates.
 * onCreateView must run before onViewCreated, because bindUi and bindObservers use binding and
 * both view models.
 */
package com.dorritor.circle.architecture.ui.discover.user

import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.discover.DiscoverTab
import com.dorritor.circle.architecture.ui.discover.DiscoverViewModel
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.architecture.widget.usercard.UserCardItem
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.xwray.groupie.Section
import com.xwray.groupie.GroupieAdapter
import app.databinding.FragmentDiscoverItemBinding
import app.discover.di.DiscoverUsersViewModel
import app.di.discover.EmptyDiscoverItem
import javax.inject.Inject
import app.ui.list.GridSpanItem
import app.extensions.NavigationHelper.getNavigator
import app.viewmodel.RequestKeys
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.widget.usercard.UserCardModel
import app.support.ApiErrorMapper as SystemUtil

class DiscoverUserFragment : NewBaseFragment() {
    lateinit var binding: FragmentDiscoverItemBinding
    lateinit var viewModel: DiscoverUsersViewModel
    lateinit var discoverViewModel: DiscoverViewModel

    @Inject
    lateinit var vpm: ViewModelProvider.Factory

    lateinit var groupieAdapter: GroupieAdapter
    /**
     * Single group inside the adapter: its header slot holds the loading spinner, and its body is
     * replaced whole by update or emptied by clear.
     */
    private val section = Section()
    /**
     * Generated once per fragment instance and passed to outfit-gallery navigation to identify
     * this page.
     */
    private val pageId = RequestKeys.newRandomId()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(viewModelStore, vpm)[DiscoverUsersViewModel::class.java]
        // Taken from the parent fragment's store, so it is shared with the parent and throws if
        // this fragment has no parent fragment.
        discoverViewModel = ViewModelProvider(requireParentFragment().viewModelStore, vpm)[DiscoverViewModel::class.java]
        binding = FragmentDiscoverItemBinding.inflate(inflater, container, false).apply {
            // Lets data-binding expressions in the layout observe LiveData with this fragment's
            // lifecycle.
            lifecycleOwner = this@DiscoverUserFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUi()
        bindObservers()
    }

    override fun onBindViewModel() = Unit

    override fun getCurrentScreenFirebaseName(): String = "Discover"

    private fun bindUi() {
        groupieAdapter = GroupieAdapter()
        groupieAdapter.add(section)
        val layoutManager = LinearLayoutManager(requireContext())
        with(binding.recyclerView) {
            adapter = groupieAdapter
            setLayoutManager(layoutManager)
            // Without an animator, the row swaps made by section.update show no change animations.
            itemAnimator = null
            addOnScrollListener(
                object: RecyclerView.OnScrollListener() {
                    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                        // Runs on every scroll callback; the hasLogged flag makes repeat checks of
                        // already logged cards cheap.
                        handleContentInteraction(rv)
                    }
                }
            )
        }
    }

    // Logs a view event once for every user card that is fully visible on screen.
    private fun handleContentInteraction(recyclerView: RecyclerView) {
        // Adapter positions are used directly as indices into this cached list of card models.
        val cardList = viewModel.cacheUserCards
        val cardCount = cardList.size
        if (cardCount != 0) {
            val location = IntArray(2)
            // Children are visited in layout order, top to bottom, so the scan stops at the first
            // unlogged card that is not fully on screen, since cards below it are lower still.
            for (i in 0 until recyclerView.childCount) {
                val childView = recyclerView.getChildAt(i)
                val position = recyclerView.getChildAdapterPosition(childView)
                if (position in 0 until cardCount) {
                    val userCardItem = cardList[position]
                    if (!userCardItem.hasLogged) {
                        childView.getLocationInWindow(location)
                        // Bottom edge check: with a screen height of 2000, a card at top 1800 and
                        // height 300 reaches 2100, so the method returns and that card is logged
                        // later, once scrolled fully into view.
                        if (location[1] + childView.measuredHeight > SystemUtil.getScreenHeight()) {
                            return
                        } else {
                            // hasLogged is set before tracking so each card is logged once per
                            // model instance; a fresh fetch builds new models and logging starts
                            // over.
                            userCardItem.hasLogged = true
                            trackUserCardView(userCardItem)
                        }
                    }
                } else {
                    // A child outside the cache range, such as the empty-state item, ends the
                    // scan.
                    break
                }
            }
        }
    }

    private fun bindObservers() {
        viewModel.userCards.observe(viewLifecycleOwner, object : ResourceObserver<List<UserCardModel>>() {
            override fun onLoading() {
                // The loading layout is shown as the section header, above any cards already
                // present.
                section.setHeader(GridSpanItem(R.layout.common_loading_layout))
            }
            override fun onError(e: Throwable) {
                section.removeHeader()
                // The parent view model receives the error for display.
                discoverViewModel.emitError(e)
            }

            override fun onSuccess(data: List<UserCardModel>) {
                section.removeHeader()
                // An empty result replaces all content with a single empty-state item.
                if (data.isEmpty()) {
                    showEmptyState()
                    return
                }
                val mappedCardItems = data.map { user ->
                    UserCardItem(
                        user,
                        viewModel,
                        lifecycleScope
                    )
                }
                // Diffs the new items against the current ones rather than rebuilding the list.
                section.update(mappedCardItems)
                // autoLoad is set by initData, so only the first success after a fetch jumps to
                // the top; later results keep the scroll position.
                if (viewModel.autoLoad) {
                    viewModel.autoLoad = false
                    binding.recyclerView.scrollToPosition(0)
                }
            }
        })

        viewModel.navigateUserProfile.observe(viewLifecycleOwner,
            EventObserver { item ->
                analyticsHelper.logUserInteraction(
                    UserInteraction(
                        source = getCurrentScreenFirebaseName(),
                        actionOn = "TopRanking_User_Detail",
                        objectType = ObjectType.USER.type,
                        objectName = item.userName,
                        objectId = item.userId.toString(),
                        condition = "fg=${discoverViewModel.getOutfitGenderPrefs()}&fr=${discoverViewModel.getRegionCode()}"
                    )
                )
                // Schedules a refresh and a return to this card's position while the next screen
                // opens.
                scheduleScrollTo(item.position)
                getNavigator(this)?.openPostForm(
                    3000,
                    true,
                    item.userId.toString(),
                    false,
                    "Discover-User"
                )
            }
        )

        viewModel.navigateSwipeGalroLio.observe(viewLifecycleOwner,
            EventObserver { item ->
                val outfits = item.first.outfits
                // With a null outfit list, the event does nothing: no log and no navigation.
                if (outfits != null) {
                    val itemList = outfits.map {
                        OutfitCardModel(
                            outfitId = it.idOutfit,
                            imageUrl = it.sourceImageUrl,
                            caption = null
                        )
                    }
                    analyticsHelper.logUserInteraction(
                        UserInteraction(
                            source = getCurrentScreenFirebaseName(),
                            actionOn = "TopRanking_User_Outfit",
                            objectType = ObjectType.OUTFIT.type,
                            objectId = itemList[item.second].outfitId.toString(),
                            condition = "user=${item.first.userId}"
                        )
                    )
                    scheduleScrollTo(item.first.position)
                    getNavigator(this)?.openGalroLioWithAnimation(
                        1000,
                        itemList[item.second].outfitId,
                        itemList.take(3).map { it.outfitId },
                        pageId,
                        backStack = "Discover-User",
                        fragmentHashCode = hashCode()
                    )
                }
            }
        )

        // Any page change clears the list and marks the next load as initial; only the user tab
        // index triggers a fetch.
        discoverViewModel.pageIndexLive.observe(viewLifecycleOwner,
            Observer<Int?> { tabIndex ->
                viewModel.initialLoad = true
                section.clear()
                if (tabIndex == DiscoverTab.TabItemType.ITEM_USER.index) {
                    initData()
                    // Equality with a non-null index proves tabIndex is non-null here.
                    discoverViewModel.selectTabItem(tabIndex!!)
                }
            }
        )

        discoverViewModel.tabPositionLive.observe(viewLifecycleOwner,
            Observer<Int?> { tabIndex ->
                if (tabIndex == DiscoverTab.TabItemType.ITEM_USER.index && section.groups.isEmpty()) {
                    viewModel.initialLoad = true
                    initData()
                }
            }
        )

        discoverViewModel.selectedTabLive.observe(viewLifecycleOwner,
            Observer<Int?> { tabIndex ->
                if (tabIndex == DiscoverTab.TabItemType.ITEM_USER.index) {
                    // Each selection of the user tab refetches, and autoLoad then scrolls the
                    // result to the top.
                    initData()
                }
            }
        )

        // API errors from the user view model go to the parent view model for display.
        viewModel.apiErrorHandler.observe(viewLifecycleOwner,
            EventObserver { error -> discoverViewModel.emitError(error) }
        )

        viewModel.navigateSignInAction.observe(viewLifecycleOwner,
            EventObserver {
                // After a sign-in request, the parent view model is asked to refresh its items.
                discoverViewModel.refreshItemsEvent()
            }
        )

        viewModel.genderConflict.observe(viewLifecycleOwner,
            EventObserver {
                section.removeHeader()
                // A gender conflict drops the loading header and shows the empty state instead of
                // cards.
                showEmptyState()
            }
        )

        viewModel.followFireBase.observe(viewLifecycleOwner,
            EventObserver { userCard ->
                analyticsHelper.logUserInteraction(
                    UserInteraction(
                        source = getCurrentScreenFirebaseName(),
                        actionOn = if (userCard.isFollow) "TopRanking_User_UnfollowButton" else "TopRanking_User_FollowButton",
                        objectType = ObjectType.USER.type,
                        objectName = userCard.userName,
                        objectId = userCard.userId.toString()
                    )
                )
            }
        )

        viewModel.apiErrorHandler.observe(viewLifecycleOwner,
            EventObserver { error ->
                discoverViewModel.emitError(error)
            }
        )
    }

    /**
     * Uses the same gender and region condition format as the profile tap log, read from the
     * shared view model at call time.
     */
    private fun trackUserCardView(userCard: UserCardModel) {
        analyticsHelper.logInteraction(
            ContentInteraction(
                source = getCurrentScreenFirebaseName(),
                actionOn = "TopRanking_User_List",
                objectType = ObjectType.USER.type,
                objectName = userCard.userName,
                objectId = userCard.userId.toString(),
                condition = "fg=${discoverViewModel.getOutfitGenderPrefs()}&fr=${discoverViewModel.getRegionCode()}"
            )
        )
    }

    private fun scheduleScrollTo(position: Int) {
        // Handler() binds to the calling thread's looper, the main thread here. After 500 ms it
        // triggers the parent's user refresh, then posts the scroll so it runs after the view's
        // pending layout work.
        Handler().postDelayed(
            {
                discoverViewModel.refreshUsersEvent()
                binding.recyclerView.post {
                    ((binding.recyclerView.layoutManager as? LinearLayoutManager))?.scrollToPositionWithOffset(position, 0)
                }
            },
            500
        )
    }

    private fun initData() {
        viewModel.fetchUsers()
        // Set so that the next successful result scrolls the list to the top.
        viewModel.autoLoad = true
    }

    fun showEmptyState() {
        // Replaces every card with one empty-state item using the shared empty-content title.
        section.update(listOf(EmptyDiscoverItem(R.string.shared_emptyContent_title)))
    }

    companion object
}
