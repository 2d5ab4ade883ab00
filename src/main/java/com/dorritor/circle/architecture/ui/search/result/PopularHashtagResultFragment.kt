/*
 * Shows hashtag search results through the base search-result fragment, configured from its
 * arguments bundle. `newInstance` writes the arguments under string keys, and `onCreateView` reads
 * them back. `onViewCreated` then sets UI flags and subscribes to post-now taps. If the view model
 * is an `OutfitSearchResultViewModel`, it also copies the gender and region selections onto it,
 * and finally calls `loadSearch`. A post-now tap logs an event, checks login in a coroutine, and
 * either opens an upload link carrying the hashtag or sends the user to sign-in.
 */
package com.dorritor.circle.architecture.ui.search.result

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.feed.model.findOutfitGenderByStringResId
import app.region4.RegionUtils
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.common.dataOrDefault
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.data.entities.OutfitGender
import kotlinx.coroutines.launch
import ui.common.HashTagStore

class PopularHashtagResultFragment : SearchResultFragment() {

    companion object {
        fun newInstance(
            searchCategory: Int,
            text: String,
            showPostNow: Boolean?,
            popupAllFragmentFromStack: Boolean,
            genderValue: Int,
            selectALlRegion: Boolean
        ): PopularHashtagResultFragment {
            val fragment = PopularHashtagResultFragment()
            fragment.arguments = Bundle().also {
                it.putInt("search_category", searchCategory)
                it.putInt("gender_value", genderValue)
                it.putBoolean("selectALlRegion", selectALlRegion)
                it.putString("search_text", text)
                // A null `showPostNow` is stored as false.
                it.putBoolean("show_post_now", showPostNow == true)
                it.putBoolean(
                    "popupAllFragmentFromStack",
                    popupAllFragmentFromStack
                )
            }
            return fragment
        }
    }

    private var showPostNow: Boolean = false
    private var popupAllFragmentFromStack: Boolean = false
    private var genderValue: Int = 0
    private var selectALlRegion: Boolean = true

    override fun shouldHookPopBackStack(): Boolean = false

    private fun handleHashtagSearch(hashTag: String) {
        // The hashtag is saved before the upload link is launched.
        HashTagStore.save(hashTag)
        val scheme = getString(R.string.urlSchemeApp)
        val upload = getString(R.string.urlSchemeUploadHost)
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("$scheme://$upload?hashtag=${hashTag}"))
        )
    }

    private fun openPostNow() {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = screenName,
                actionOn = "Hashtag_List_Post_Now",
                condition = "ke=DisplayHashtag"
            )
        )

        lifecycleScope.launch {
            // `dataOrDefault(false)` treats a missing login result as logged out, which sends the
            // user to sign-in.
            if ((viewModel as OutfitSearchResultViewModel).isUserLogin().dataOrDefault(false)) {
                handleHashtagSearch(searchText)
            } else {
                (viewModel as OutfitSearchResultViewModel).navigate2SignIn()
            }
        }
    }

    private fun bindObservers() {
        // A tap on the post-now button routes to the post-now flow, which then checks that the user
        // is logged in before opening the upload link.
        viewModel.postNowClicked.observe(viewLifecycleOwner, EventObserver<Unit> {
            openPostNow()
        })
    }

    private fun initUI() {
        binding.setHasMore(true)
        // The loading flag mirrors `showPostNow`.
        binding.setIsLoading(showPostNow)
        (viewModel as? OutfitSearchResultViewModel)?.showPostNow = showPostNow
        // The filter control is always disabled here, and the recency control is disabled whenever
        // the post-now option is shown.
        binding.searchHeader.filterContainer.isEnabled = false
        binding.searchHeader.recencyContainer.isEnabled = !showPostNow
    }

    override fun onBackPressFragment() {
        // Back presses reach the base handling only when `popupAllFragmentFromStack` is true;
        // otherwise they are ignored.
        if (popupAllFragmentFromStack) {
            super.onBackPressFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Without arguments, the field defaults stay in place: false, false, 0 and true.
        arguments?.let {
            showPostNow = it.getBoolean("show_post_now", false)
            popupAllFragmentFromStack = it.getBoolean("popupAllFragmentFromStack", false)
            // A missing gender value is read as 0.
            genderValue = it.getInt("gender_value")
            selectALlRegion = it.getBoolean("selectALlRegion", true)
        }
        hideCustomLoading()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        bindObservers()

        // Logs a content interaction once per view creation whenever the post-now option is
        // displayed.
        if (showPostNow) {
            analyticsHelper.trackEvent(
                ContentInteraction(
                    source = screenName,
                    actionOn = "Hashtag_List_Post_Now",
                    condition = "ke=DisplayHashtag"
                )
            )
        }
        (viewModel as? OutfitSearchResultViewModel)?.apply {
            // The gender argument is turned into a gender list that replaces any previous
            // selection.
            selectedGenders = mutableListOf<OutfitGender>().also { genders ->
                val gender = findOutfitGenderByStringResId(genderValue)
                // KIDS_BABY stands for both the kids and the baby filter
                if (gender == OutfitGender.KIDS_BABY) {
                    genders.add(OutfitGender.KIDS)
                    genders.add(OutfitGender.BABY)
                } else {
                    genders.add(gender)
                }
            }

            // When `selectALlRegion` is true, regions are set to null. Otherwise they become a
            // one-element list holding the region found for `currentAppRegion`.
            if (selectALlRegion) {
                selectedRegions = null
            } else {
                selectedRegions = listOf(RegionUtils.findRegionByCode(currentAppRegion))
            }
        }
        // This is called last, so the search runs with the genders and regions set above.
        loadSearch()
    }
}
