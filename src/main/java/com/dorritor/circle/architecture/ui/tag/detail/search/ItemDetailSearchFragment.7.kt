package com.dorritor.circle.architecture.ui.tag.detail.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import databinding.ItemDetailSearchBinding
import app.feed.model.findOutfitGenderByTraceKey
import app.support.KeyboardUtils
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.ui.tag.TagItemViewModel
import com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailViewModel
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData
import com.dorritor.circle.architecture.ui.tag.detail.search.item.NoMatchFoundItem
import com.dorritor.circle.architecture.ui.tag.detail.search.item.TagItemDetailSearchBindItem
import com.dorritor.circle.data.model.DetectItem
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupieAdapter
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import java.util.Locale

class ItemDetailSearchFragment : BaseNavigationFragment() {
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var analyticsHelper: AnalyticsHelper

    private lateinit var viewModel: TagItemDetailSearchViewModel
    private lateinit var parentViewModel: TagItemDetailViewModel
    private lateinit var tagItemViewModel: TagItemViewModel

    private lateinit var binding: ItemDetailSearchBinding
    private lateinit var groupieAdapter: GroupieAdapter
    private var hasNextPage = false

    private val expandedGroupList = mutableListOf<ExpandableGroup>()
    private var fromFragmentCode = -1


    private fun updateDetectItemList(
        detectItemList: List<DetectItem>,
        isLocal: Boolean,
        isNextPageFlg: Boolean = false,
        expandFirstItem: Boolean = false,
    ) {
        // Stored before building the list, so the 200-item cap below can still override it.
        hasNextPage = isNextPageFlg
        // The bottom padding is restored here because the empty-result branch sets it to 0.
        context?.run {
            binding.resultList.setPadding(
                binding.resultList.paddingLeft,
                binding.resultList.paddingTop,
                binding.resultList.paddingRight,
                resources.getDimension(R.dimen.xl_spacing).toInt()
            )
        }

        val groupList = detectItemList.mapIndexed { index, it ->
            if (it.sizes.isNullOrEmpty()) {
                val size = it.valueMap?.sizes
                // Fill sizes from the comma-separated valueMap string only when the item has none,
                // so an existing array is never overwritten.
                if (size.isNullOrEmpty().not()) {
                    it.sizes = size?.split(",")?.toTypedArray()
                }
            }
            val item = TagOutfitItemData(
                imgUrl = it.valueMap?.imageUrl ?: "",
                logoUrl = it.brandName ?: "",
                itemName = it.valueMap?.title ?: "",
                selected = it.isSelected,
                detectItem = it,
                purchased = it.isPurchased,
                pfItemId = it.idPfItem,
                myClosetId = it.idMyCloset,
                addedMyCloset = it.isInMyCloset,
                colorName = it.colorPaletteApiRgb,
                colorNameKey = it.colorPaletteApiColorName,
                imgName = it.imageName
            )
            item.size = it.sizeName ?: it.valueMap?.sizeName
            // The size source can hold the literal text "null"; it is turned into a real null so
            // it is treated as no size.
            if (item.size == "null") {
                item.size = null
            }
            item.brandName = it.brandName ?: ""
            it.valueMap?.gender?.let { g ->
                // kidsとbabyを統合して、kids_babyとする
                item.gender = if (g.uppercase(Locale.US).matches(
                        Regex(
                            "(^(BABY)(.)(KIDS)$)|(^(KIDS)(.)(BABY)$)|(^(KIDS)$)|(^(BABY)$)",
                        ),
                    )
                ) {
                    OutfitGender.KIDS_BABY
                } else if (g.contains(",")) {
                    OutfitGender.ALL
                } else {
                    findOutfitGenderByTraceKey(g)
                }
            }
            val groupieItem = TagItemDetailSearchBindItem(item, viewModel)
            // Only the first item of this batch can open expanded, and only when the caller asks
            // for it.
            val expand = index == 0 && expandFirstItem
            val group = ExpandableGroup(groupieItem, expand)
            group.add(createExpandedSection(item))
            group
        }
        // New groups are appended, so paging keeps earlier results; updateProfileOptionState
        // resets the list before a fresh page 1 search.
        expandedGroupList += groupList
        groupieAdapter.D(expandedGroupList)
        // An empty list after appending means no results at all, so the bottom padding is dropped
        // and a single no-match row replaces the list.
        if (expandedGroupList.isEmpty()) {
            binding.resultList.setPadding(
                binding.resultList.paddingLeft,
                binding.resultList.paddingTop,
                binding.resultList.paddingRight,
                0,
            )
            val emptyView = resources.getString(R.string.shared_emptyView_title)
            groupieAdapter.D(
                listOf(
                    NoMatchFoundItem(
                        emptyView,
                    ),
                ),
            )

            handleNoMatchFoundEvent()
        }
        binding.resultList.scrollBy(0, 0)
        // Local results stop paging once 200 groups are shown, whatever the caller passed for the
        // next-page flag.
        if (isLocal && expandedGroupList.size >= 200) {
            hasNextPage = false
        }
    }

    private fun updateProfileOptionState() {
        resetItemRecycleViewState()
        // A non-empty keyword runs a text search; otherwise pick-up items are loaded for the
        // selected gender and brands.
        if (viewModel.searchKeyword.isNotEmpty()) {
            textSearchOutfitItemList(1)
        } else {
            viewModel.selectGender.run {
                viewModel.getPickUpItem(1, this, viewModel.selectedBrandList)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_tagitem_detail_search, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The parent and tag view models are scoped to the activity so this screen shares their
        // state; the search view model is scoped to this fragment only.
        parentViewModel =
            ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(
                TagItemDetailViewModel::class.java,
            )
        tagItemViewModel =
            ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(
                TagItemViewModel::class.java,
            )
        viewModel =
            ViewModelProvider(viewModelStore, viewModelFactory).get(
                TagItemDetailSearchViewModel::class.java,
            )
        binding.viewModel = viewModel
        // from_type 1 marks an opening from the profile; the default of -1 from newInstance means
        // not from profile.
        viewModel.isOpenFromProfile = arguments?.getInt("from_type") == 1
        return binding.root
    }

    override fun onPause() {
        // Hides the keyboard before the fragment leaves the foreground so it does not stay open
        // over the next screen.
        KeyboardUtils.hideKeyboard(binding.productInput)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.clearVisible = viewModel.isOpenFromProfile
        binding.searchFocused = false
        binding.title = ""
        viewModel.itemData = parentViewModel.itemData.value
        // Copies the size chosen in the parent onto the detect item so the search view model sees
        // the same size.
        viewModel.itemData?.tagOutfitItemData?.detectItem?.sizeName =
            parentViewModel.itemData.value?.tagOutfitItemData?.size
        // Stays -1 when no arguments were supplied.
        arguments?.let { fromFragmentCode = it.getInt("from_fragment_hash_code") }
        initView()
        bindObservers()
    }

    companion object {

        fun newInstance(fromType: Int = -1, fromFragmentCode: Int): ItemDetailSearchFragment {
            val fragment = ItemDetailSearchFragment()
            val args = Bundle()
            args.putInt("from_type", fromType)
            args.putInt("from_fragment_hash_code", fromFragmentCode)
            fragment.arguments = args
            return fragment
        }
    }
}
