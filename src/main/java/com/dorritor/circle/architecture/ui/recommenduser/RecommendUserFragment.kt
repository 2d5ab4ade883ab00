/*
 * Shows a scrollable list of recommended user cards with gender and region filters, page-by-page
 * loading and analytics for taps and impressions. The argument bundle built by newInstance seeds
 * the view model in onCreateView. onViewCreated then wires the list and filter buttons, starts the
 * first load and subscribes to the view model's LiveData. Filter events from the view model reset
 * paging through reloadFirstPage. Scroll callbacks both request further pages and log card
 * impressions, and each card model's hasLogged flag makes sure a card is logged only once.
 */
package com.dorritor.circle.architecture.ui.recommenduser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fastretailing.renleria.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.widget.outfitcard.OutfitCardModel
import com.dorritor.circle.architecture.widget.usercard.UserCardItem
import com.dorritor.circle.extension.onDebouncedClick
import com.dorritor.circle.ui.base.firebase.definition.ObjectType
import com.dorritor.circle.ui.setting.region.RegionType
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import com.dorritor.circle.databinding.FragmentRecommendUserBinding
import app.deeplink.showErrorDialog
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.extensions.NavigationHelper
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import app.ui.list.EmptyWithInfoItem
import app.ui.list.GridSpanItem
import app.feed.model.findOutfitGenderByValue
import app.feed.model.RecencySource
import com.dorritor.circle.architecture.ui.explore.InfiniteScrollListener
import app.profile.ProfileViewModel
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.common.dataOrDefault
import app.viewmodel.RequestKeys
import com.dorritor.circle.architecture.widget.usercard.UserCardModel
import app.support.ApiErrorMapper
import app.circle.feed.RecommendUserViewModel
import javax.inject.Inject

class RecommendUserFragment : NewBaseFragment() {
    /**
     * Must be injected before onCreateView, because both view models are created from this factory
     * there.
     */
    @Inject
    lateinit var vpm: ViewModelProvider.Factory

    lateinit var viewModel: RecommendUserViewModel
    lateinit var binding: FragmentRecommendUserBinding
    /**
     * Obtained from the activity's ViewModelStore, so it outlives this fragment and is the same
     * instance any other fragment of that activity gets from the same factory.
     */
    lateinit var mainViewModel: ProfileViewModel
    lateinit var groupieAdapter: GroupieAdapter
    /**
     * The only group added to groupieAdapter. Its header holds the loading row, and its body holds
     * either the user cards or a single empty-state item.
     */
    private val statusAdapter = Section()
    lateinit var infiniteScrollListener: InfiniteScrollListener
    /**
     * Generated once per fragment instance and passed to every outfit gallery opened from this
     * screen.
     */
    private val analyticsKey = RequestKeys.newRandomId()

    override fun getCurrentScreenFirebaseName(): String {
        return "RecommendUsers"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment's own ViewModelStore, unlike mainViewModel below.
        viewModel = ViewModelProvider(viewModelStore, vpm).get(RecommendUserViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity().viewModelStore, vpm).get(
            ProfileViewModel::class.java
        )

        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recommend_user, container, false)
        // Lets binding expressions follow the view's lifecycle rather than the fragment's, which
        // can outlive its view.
        binding.lifecycleOwner = viewLifecycleOwner

        // With no arguments the view model keeps its own defaults. A missing int key reads as 0.
        arguments?.apply {
            val pageNumber = getInt(COME_FROM)
            viewModel.pageNumber = pageNumber

            val genderValue = getInt(GENDER_VALUE)
            viewModel.gender = genderValue

            val regionJson = getString(REGION_VALUE)
            // A null or empty string gives no regions. Otherwise Gson needs the parameterized
            // ArrayList<RegionType> type because the element type is erased at runtime.
            // newInstance always writes a JSON array, so an empty selection arrives as "[]" and
            // parses to an empty list.
            val regions = if (regionJson.orEmpty().isNotEmpty()) {
                Gson().fromJson<ArrayList<RegionType>>(
                    regionJson,
                    TypeToken.getParameterized(
                        ArrayList::class.java,
                        RegionType::class.java
                    ).type
                )!!
            } else {
                listOf()
            }
            viewModel.selectedRegions = regions

            val recency = getInt(RECENCY_VALUE)
            viewModel.sortType = recency
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning from the back stack logs the screen again.
        analyticsHelper.trackEvent(
            ScreenInteraction(screenName = currentScreenFirebaseName)
        )
        // bindUi must run first: it creates infiniteScrollListener, which reloadFirstPage needs,
        // and attaches statusAdapter before any data arrives.
        bindUi()
        initData()
        bindObservers()
    }

    override fun onBindViewModel() {
    }

    private fun bindObservers() {
        viewModel.userCardsLiveData.observe(
            viewLifecycleOwner,
            object : ResourceObserver<List<UserCardModel>>() {
                override fun onSuccess(data: List<UserCardModel>) {
                    // Every outcome removes the loading header that onLoading added.
                    statusAdapter.removeHeader()
                    if (data.isNullOrEmpty()) {
                        // Section.update replaces the whole body, so each emission must carry
                        // every card that should be on screen, not just a new page.
                        statusAdapter.update(
                            listOf(
                                EmptyWithInfoItem(
                                    title = resources.getString(R.string.shared_emptyView_title),
                                    info = resources.getString(R.string.shared_emptyView_message)
                                )
                            )
                        )
                    } else {
                        statusAdapter.update(
                            data.map {
                                // Each item receives the fragment's lifecycleScope rather than the
                                // view's scope.
                                UserCardItem(
                                    it,
                                    viewModel,
                                    lifecycleScope
                                )
                            }
                        )
                    }
                }

                override fun onError(throwable: Throwable) {
                    statusAdapter.removeHeader()
                    // The current cards stay in place; only a dialog is shown.
                    requireContext().showErrorDialog(throwable)
                }

                override fun onLoading() {
                    statusAdapter.setHeader(GridSpanItem(layout = R.layout.common_loading_layout))
                }
            }
        )

        // The event value is compared with viewModel.gender. The label and the list reload only
        // when it differs, but the analytics log below runs either way and records the gender
        // after any change. Clearing the selected state undoes the highlight set when the gender
        // dialog opened.
        viewModel.pageNumberLiveData.observe(viewLifecycleOwner, EventObserver {
            binding.setGenderSelected(false)
            if (it != viewModel.gender) {
                viewModel.gender = it
                setGenderText()
                reloadFirstPage()
            }

            analyticsHelper.logUserInteraction(
                UserInteraction(
                    source = currentScreenFirebaseName,
                    actionOn = "BtnGenderOption",
                    condition = "fg=" + viewModel.gender
                )
            )
        })

        viewModel.selectedRegionsLiveData.observe(
            viewLifecycleOwner,
            EventObserver {
                // The region list is always applied and the list always reloads, even when the
                // selection is unchanged. The badge shows the new count.
                binding.setRegionSelected(false)
                viewModel.selectedRegions = it
                binding.setRegionNum(it.size)
                reloadFirstPage()
            }
        )

        viewModel.navigateUserProfile.observe(
            viewLifecycleOwner,
            EventObserver {
                // buildSourceParams returns "" when a card has neither source nor rankingNumber.
                // ifEmpty turns that into null so no empty condition is logged.
                val sourceParam =
                    buildSourceParams(it).ifEmpty { null }
                analyticsHelper.logUserInteraction(
                    UserInteraction(
                        source = currentScreenFirebaseName,
                        actionOn = "TxtUserName",
                        objectType = ObjectType.USER.type,
                        objectName = it.userName,
                        objectId = it.userId.toString(),
                        condition = sourceParam,
                        attributionToken = "key=" + it.searchId
                    )
                )
                // If no navigator is found, the tap is still logged but nothing opens.
                NavigationHelper.findNavigator(this)?.openPostForm(
                    3000,
                    true,
                    it.userId.toString(),
                    false,
                    "RecommendUser-UserProfile"
                )
            }
        )

        viewModel.navigateSwipeGalroLio.observe(
            viewLifecycleOwner,
            EventObserver {
                // The event pairs a user card with the tapped outfit index. Captions are built as
                // "", so objectName below is always empty, and a card with null outfits neither
                // logs nor navigates.
                val outfitCards = it.first.outfits?.map { rec ->
                    OutfitCardModel(
                        outfitId = rec.idOutfit,
                        imageUrl = rec.sourceImageUrl,
                        caption = "",
                        nickname = ""
                    )
                }
                outfitCards?.also { outfits ->
                    val position = it.second
                    // With isOpenOutfit the rank is dropped. For example, source "home" and userId
                    // 42 give "source=home&userid=42", and no source gives "userid=42".
                    val sourceParams =
                        buildSourceParams(it.first, isOpenOutfit = true) + "userid=${it.first.userId}"
                    analyticsHelper.logUserInteraction(
                        UserInteraction(
                            source = currentScreenFirebaseName,
                            actionOn = "Outfit_Detail",
                            objectType = ObjectType.OUTFIT.type,
                            objectName = outfits[position].caption,
                            objectId = outfits[position].outfitId.toString(),
                            condition = sourceParams,
                            attributionToken = "key=" + it.first.searchId
                        )
                    )
                    NavigationHelper.findNavigator(this)
                        ?.openGalroLioWithAnimation(
                            7777,
                            outfits[position].outfitId,
                            outfits.take(3).map { it.outfitId },
                            analyticsKey,
                            false,
                            -1,
                            "RecommendUser-GalroLio",
                            null,
                            this.hashCode()
                        )
                }
            }
        )

        viewModel.navigateRecommendUserAction.observe(viewLifecycleOwner, EventObserver {
            // Reports this screen's view through the activity-scoped ProfileViewModel.
            refreshMainContent()
        })

        viewModel.followFireBase.observe(viewLifecycleOwner, EventObserver {
            // A card that reports isFollow is logged as BtnUnfollow, and any other as BtnFollow.
            val event = if (it.isFollow) "BtnUnfollow" else "BtnFollow"
            analyticsHelper.logUserInteraction(
                UserInteraction(
                    source = currentScreenFirebaseName,
                    actionOn = event,
                    objectType = ObjectType.USER.type,
                    objectName = it.userName,
                    objectId = it.userId.toString()
                )
            )
        })

        viewModel.apiErrorHandler.observe(
            viewLifecycleOwner,
            EventObserver { requireContext().showErrorDialog(it) }
        )

        // Clears both highlights whichever dialog was open.
        viewModel.dismissCallBack.observe(viewLifecycleOwner, EventObserver {
            binding.setGenderSelected(false)
            binding.setRegionSelected(false)
        })
    }

    private fun bindUi() {
        setGenderText()
        // The highlight set here is cleared again by the pageNumberLiveData and dismissCallBack
        // observers. The dialog is hosted in childFragmentManager and starts from the current
        // gender.
        binding.recommendUserFilter.genderContainer.onDebouncedClick {
            analyticsHelper.logUserInteraction(
                UserInteraction(
                    source = currentScreenFirebaseName,
                    actionOn = "BtnGenderFilter"
                )
            )
            binding.setGenderSelected(true)
            val genderOptionDialog = GenderOptionDiaLogFragment.newInstance(
                viewModel.gender
            )
            genderOptionDialog.show(
                childFragmentManager,
                genderOptionDialog.tag
            )
        }

        binding.recommendUserFilter.regionContainer.onDebouncedClick {
            analyticsHelper.logUserInteraction(
                UserInteraction(
                    source = currentScreenFirebaseName,
                    actionOn = "BtnRegionFilter"
                )
            )
            binding.setRegionSelected(true)
            // The dialog starts from the current selection, and the observer on
            // selectedRegionsLiveData applies the result.
            val regionOptionDialog = RegionOptionDiaLogFragment.newInstance(
                viewModel.selectedRegions
            )
            regionOptionDialog.show(
                childFragmentManager,
                regionOptionDialog.tag
            )
        }

        binding.toolbar.setNavigationOnClickListener {
            analyticsHelper.logUserInteraction(
                UserInteraction(
                    source = currentScreenFirebaseName,
                    actionOn = "BtnReturn"
                )
            )
            finish()
        }

        groupieAdapter = GroupieAdapter()
        groupieAdapter.add(statusAdapter)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        // PagingListener keeps a reference to this fragment so it can reach viewModel and the
        // impression logic.
        infiniteScrollListener = PagingListener(linearLayoutManager, this)
        binding.userRecycler.apply {
            adapter = groupieAdapter
            layoutManager = linearLayoutManager
            // No animations play when the section's contents are replaced.
            itemAnimator = null
            addOnScrollListener(infiniteScrollListener)
        }
    }

    /**
     * Sets the view model back to first-page mode (loadMode 1, against 2 for appended pages) and
     * empties the list at once. It also resets the scroll listener's page counter before loading,
     * so the next onLoadMore numbers pages from the start.
     */
    private fun reloadFirstPage() {
        viewModel.firstLoad = true
        viewModel.loadMode = 1
        statusAdapter.clear()
        infiniteScrollListener.resetState()
        viewModel.loadRecommendUsers()
    }

    /**
     * Unlike reloadFirstPage, this neither resets the load flags nor clears the list. The region
     * badge reflects the regions parsed from the arguments.
     */
    private fun initData() {
        viewModel.loadRecommendUsers()
        binding.setRegionNum(viewModel.selectedRegions.size)
    }

    /**
     * The label comes from the string resource of the gender matching viewModel.gender.
     */
    private fun setGenderText() {
        binding.setGenderName(
            resources.getString(findOutfitGenderByValue(viewModel.gender).stringResId)
        )
    }

    private fun refreshMainContent() {
        mainViewModel.postScreenView("RecommendUsers")
    }

    /**
     * Builds the analytics condition for a card. With source "home" and rank 3, the default is
     * "source=home&rank=3", isOpenOutfit gives "source=home&", and isContentImpression gives
     * "source=home&rank=3&". The trailing "&" lets filterParams be appended directly.
     */
    private fun buildSourceParams(
        userCardModel: UserCardModel,
        isOpenOutfit: Boolean = false,
        isContentImpression: Boolean = false
    ): String {
        val sourceParam = userCardModel.source?.let { "source=$it&" }.orEmpty()
        val rankingParam = userCardModel.rankingNumber?.let { "rank=$it" }.orEmpty()
        return sourceParam +
                (if (isOpenOutfit) "" else rankingParam +
                        (if (isContentImpression) "&" else ""))
    }

    /**
     * Gives "fg=<gender>&recency=<traceKey>" and then, only when regions are selected, "&fr=" with
     * their locale country codes joined by commas. For example, gender 1 with regions whose
     * countries are "JP" and "US" ends with "&fr=JP,US".
     */
    private fun filterParams(): String {
        val fgParams = "fg=${viewModel.gender}"
        val regionValues = "&fr=" + viewModel.selectedRegions.joinToString(",") {
            getCountryName(it)
        }
        val recencyParams =
            "&recency=${RecencySource.fromValue(viewModel.sortType).traceKey.lowercase()}"
        val encodeValues = if (viewModel.selectedRegions.isEmpty()) "" else regionValues
        return "$fgParams$recencyParams$encodeValues"
    }

    /**
     * The condition joins card and filter parameters, for example
     * "source=home&rank=3&fg=1&recency=<key>".
     */
    private fun logUserImpression(userCardModel: UserCardModel) {
        analyticsHelper.trackEvent(
            ContentInteraction(
                source = currentScreenFirebaseName,
                actionOn = "RecommendUser_List",
                objectType = ObjectType.USER.type,
                objectName = userCardModel.userName,
                objectId = userCardModel.userId.toString(),
                condition = buildSourceParams(
                    userCardModel,
                    isContentImpression = true
                ) + filterParams(),
                attributionToken = "key=" + userCardModel.searchId
            )
        )
    }

    /**
     * A nested class rather than an inner one, so the fragment is passed in explicitly.
     */
    class PagingListener(
        linearLayoutManager: LinearLayoutManager,
        private val fragment: RecommendUserFragment
    ) : InfiniteScrollListener(linearLayoutManager) {

        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            // Requests page + 1 only while the view model reports more pages. loadMode 2 marks the
            // load as an append.
            if (fragment.viewModel.hasNextPage) {
                fragment.viewModel.loadMode = 2
                fragment.viewModel.loadRecommendUsers(page + 1)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Every scroll step re-checks which cards have become visible enough to log.
            fragment.handleContentInteraction(recyclerView)
        }
    }

    /**
     * Logs an impression for each on-screen card whose bottom edge lies within the display height.
     * A LiveData value that is null or not successful yields no cards, and then nothing is logged.
     */
    private fun handleContentInteraction(recyclerView: RecyclerView) {
        val userCards =
            viewModel.userCardsLiveData.value?.dataOrDefault(listOf()) ?: return
        val itemCount = userCards.size
        if (itemCount == 0) return

        // Reused for every child to receive its window coordinates.
        val location = IntArray(2)
        for (index in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(index)

            // Position of the child in the list
            val itemPosition = recyclerView.getChildAdapterPosition(child)
            // Each early return ends the scan for all remaining children, not just the current
            // one.
            when {
                itemPosition < 0 -> {
                    return
                }
                itemPosition >= itemCount -> {
                    return
                }
                else -> {
                    val item = userCards[itemPosition]
                    if (!item.hasLogged) {
                        child.getLocationInWindow(location)
                        // Window top plus measured height gives the bottom edge. For example, a
                        // top of 1800 and a height of 400 give 2200, which exceeds a 2000 display
                        // height, so the card is not logged yet and the scan stops.
                        if (location[1] + child.measuredHeight > ApiErrorMapper.displayHeight())
                            return

                        // The flag is set on the shared model before logging, so later scrolls or
                        // rebinds of the same model skip it.
                        item.hasLogged = true
                        logUserImpression(item)
                    }
                }
            }
        }
    }

    private fun getCountryName(type: RegionType): String =
        type.locale.country

    companion object Factory {
        private const val COME_FROM = "COME_FROM"
        private const val GENDER_VALUE = "GENDER_VALUE"
        private const val REGION_VALUE = "REGION_VALUE"
        private const val RECENCY_VALUE = "RECENCY_VALUE"

        /**
         * Regions are stored as a Gson JSON string, which onCreateView parses back. comeFrom is
         * read back into viewModel.pageNumber.
         */
        fun newInstance(
            comeFrom: Int,
            genderValue: Int,
            region: List<RegionType>,
            recencyValue: Int
        ): RecommendUserFragment {
            val fragment = RecommendUserFragment()
            val args = Bundle().apply {
                putInt(COME_FROM, comeFrom)
                putInt(GENDER_VALUE, genderValue)
                putString(REGION_VALUE, Gson().toJson(region))
                putInt(RECENCY_VALUE, recencyValue)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
