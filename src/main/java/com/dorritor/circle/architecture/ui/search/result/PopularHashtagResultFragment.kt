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
                // The key spelling must match the one read in onCreateView, or the default of true
                // is used and every region is searched.
                it.putBoolean("selectALlRegion", selectALlRegion)
                it.putString("search_text", text)
                // A null showPostNow is stored as false, so the button stays hidden unless it was
                // explicitly requested.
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
        HashTagStore.save(hashTag)
        val scheme = getString(R.string.urlSchemeApp)
        val upload = getString(R.string.urlSchemeUploadHost)
        // The hashtag goes into the URL unencoded, and it is saved to HashTagStore first so it is
        // in place before the link is handled.
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("$scheme://$upload?hashtag=${hashTag}"))
        )
    }

    private fun openPostNow() {
        analyticsHelper.trackEvent(
            UserInteraction(
                source = source,
                label = "Hashtag_List_Post_Now",
                contentKeyword = "ke=DisplayHashtag"
            )
        )

        lifecycleScope.launch {
            // The view model is cast without a check, so this fragment must always be paired with
            // an OutfitSearchResultViewModel or the cast throws.
            if ((viewModel as OutfitSearchResultViewModel).checkOnBoardedPostFlagPostNow().dataOrDefault(false)) {
                handleHashtagSearch(searchText)
            } else {
                showPostNowFailed()
            }
        }
    }

    private fun bindObservers() {
        // Any error event from the view model routes to the post-now flow, which then checks the
        // onboarding flag before opening the upload link.
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver {
            openPostNow()
        })
    }

    private fun initUI() {
        binding.setHeaderVisible(true)
        binding.setShowPostNow(showPostNow)
        filterBinding.setFilterEnabled(false)
        filterBinding.setFilterPostNow(showPostNow)
    }

    override fun onBackPressFragment() {
        // Back presses are swallowed unless the caller asked to pop the whole stack.
        if (popupAllFragmentFromStack) {
            super.onBackPressFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call creates binding, so arguments are read afterwards and the header is set up
        // in initUI once the view exists.
        super.onCreateView(inflater, container, savedInstanceState)

        arguments?.let {
            showPostNow = it.getBoolean("show_post_now", false)
            popupAllFragmentFromStack = it.getBoolean("popupAllFragmentFromStack", false)
            genderValue = it.getInt("gender_value")
            selectALlRegion = it.getBoolean("selectALlRegion", true)
        }
        setLoadingVisible(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        bindObservers()

        if (showPostNow) {
            analyticsHelper.trackEvent(
                ContentInteraction(
                    source = source,
                    label = "Hashtag_List_Post_Now",
                    contentKeyword = "ke=DisplayHashtag"
                )
            )
        }
        (viewModel as? OutfitSearchResultViewModel)?.apply {
            updateGenderFilters(mutableListOf<OutfitGender>().also { genders ->
                val gender = genderValue.findOutfitGenderByStringResId()
                // KIDS_BABY stands for both the kids and the baby filter
                if (gender == OutfitGender.KIDS_BABY) {
                    genders.add(OutfitGender.KIDS)
                    genders.add(OutfitGender.BABY)
                } else {
                    genders.add(gender)
                }
            })

            if (selectALlRegion) {
                // Null means no region restriction; otherwise only the current regionCode is
                // filtered.
                updateRegionFilters(null)
            } else {
                updateRegionFilters(listOf(RegionUtils.findRegionByCode(regionCode)))
            }
        }
        // Filters are applied first so the first page request already carries them.
        loadSearchResults()
    }
}
