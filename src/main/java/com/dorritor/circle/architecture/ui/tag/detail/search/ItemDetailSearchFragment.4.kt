package com.dorritor.circle.architecture.ui.tag.detail.search

import android.view.View
import androidx.navigation.fragment.findNavController
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.databinding.TagItemDetailSearchBinding
import app.feed.model.BrandIds
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.ui.search.result.businessmodel.SearchCategory
import com.dorritor.circle.architecture.ui.tag.TagItemViewModel
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData
import com.dorritor.circle.data.model.DetectItem
import com.dorritor.circle.ui.base.firebase.definition.ObjectType

class ItemDetailSearchFragment : BaseNavigationFragment() {
    private lateinit var binding: TagItemDetailSearchBinding
    private lateinit var tagItemViewModel: TagItemViewModel
    private lateinit var viewModel: TagItemDetailSearchViewModel

    // Set up data for the recycle view
    private fun initDataForView() {
        // ALL is added on every call, so a repeated call leaves duplicate entries in selectGender,
        // and the filter count below includes them.
        viewModel.selectGender.add(OutfitGender.ALL)

        // From the profile, pick up items are listed directly from page 1 and the closet path is
        // skipped.
        if (viewModel.isOpenFromProfile) {
            resetItemRecycleViewState()
            setGenderText()
            viewModel.getPickUpItem(
                1,
                genderList = viewModel.selectGender,
                brandList = viewModel.selectedBrandList
            )
            return
        } else {
            viewModel.filterCountChange(1)
        }

        val currentTagItem = (viewModel.itemData)
        if (currentTagItem != null) {
            if (!currentTagItem.isManualCrop) {
                if (currentTagItem.tagOutfitItemData == null) {
                    if (currentTagItem.detectObject == null) {
                        resetItemRecycleViewState()
                        viewModel.getMyClosetItem(
                            genderList = viewModel.selectGender,
                            brandList = viewModel.selectedBrandList
                        )
                    } else {
                        // The item already has a detected object, so the first search page is
                        // loaded from local data and no request is made.
                        viewModel.setFirstSearchPageLoadLocalData(true)
                    }
                } else if (currentTagItem.tagOutfitItemData?.isSolmeRix == true) {
                    requestLocalDetectItems()
                } else {
                    // Editing an item that was already auto tagged: the filter badge shows the
                    // number of gender plus brand filters, and the previous selection is shown
                    // again.
                    viewModel.filterCountChange(
                        viewModel.selectGender.size + viewModel.selectedBrandList.size
                    )
                    clearInputText()
                    viewModel.setPostTagItem(true)
                    // Case: edit item , load previous local data
                    showSelectTagItem(viewModel.itemData!!)
                }
                // Case: manual crop
            } else {
                if (currentTagItem.tagOutfitItemData == null) {
                    resetItemRecycleViewState()
                    viewModel.getMyClosetItem(
                        genderList = viewModel.selectGender,
                        brandList = viewModel.selectedBrandList
                    )
                } else if (currentTagItem.tagOutfitItemData?.isSolmeRix == true) {
                    resetItemRecycleViewState()
                    viewModel.getMyClosetItem(
                        genderList = viewModel.selectGender,
                        brandList = viewModel.selectedBrandList
                    )
                } else {
                    viewModel.filterCountChange(
                        viewModel.selectGender.size + viewModel.selectedBrandList.size
                    )
                    // Case: edit item , load previous local data
                    clearInputText()
                    viewModel.setPostTagItem(true)
                    showSelectTagItem(viewModel.itemData!!)
                }
            }
        }
        else {
            resetItemRecycleViewState()
            viewModel.getMyClosetItem(
                genderList = viewModel.selectGender,
                brandList = viewModel.selectedBrandList
            )
        }
    }

    /**
     * Add new data to RecycleView in close and pick up item case
     */
    private fun handleMyClosetData(closetData: List<DetectItem>) {
        // If yes, clean list previous data
        if (viewModel.clearClosetAndPickUpData) {
            // The flag is reset before the list is cleared, so the next page appends to this fresh
            // list instead of clearing it again.
            viewModel.clearClosetAndPickUpData = false
            viewModel.allClosetAndPickUpData.clear()
        }
        viewModel.allClosetAndPickUpData.addAll(closetData)
        // Closet results go straight to the list once the merged list reaches the 200 cap, or when
        // only closet items are wanted (switcher on, or the main brand is the sole brand filter);
        // otherwise pick up items are fetched to fill the rest.
        if (viewModel.allClosetAndPickUpData.size >= 200 ||
            (viewModel.switcherSelect || viewModel.selectedBrandList.map { it.displayName }
                .contains(BrandIds.mainBrandName()) && viewModel.selectedBrandList.size == 1)
        ) {
            // Update new color code manual api if needed
            handlerManualColorCodeFromList(viewModel.allClosetAndPickUpData)
            updateDetectItemList(
                viewModel.allClosetAndPickUpData.take(200),
                false,
                false
            )
        } else {
            // Load pickup data
            viewModel.myClosetData.clear()
            viewModel.myClosetData = closetData.toMutableList()
            resetItemRecycleViewState()
            viewModel.getPickUpItem(
                genderList = viewModel.selectGender,
                brandList = viewModel.selectedBrandList
            )
        }
    }

    /**
     * Event for no match found
     */
    private fun handleNoMatchFoundEvent() {
        val sb = StringBuffer()
        val searchKeyword: Int = SearchCategory.ITEM.key
        val tempKeyword =
            if (viewModel.searchKeyword.isEmpty()) "" else "ke=${viewModel.searchKeyword}&"
        // The keyword part already ends with "&", so the gender part is appended with no
        // separator, e.g. "st=<key>&ke=shirt&fg=<gender>".
        sb.append("st=$searchKeyword&$tempKeyword")
        // Only the first selected gender is reported; KIDS_BABY is split into the KIDS and BABY
        // values joined by a comma.
        val selectedGenderTemp = if (viewModel.selectGender.isEmpty()) ""
        else
            if (viewModel.selectGender[0] == OutfitGender.KIDS_BABY)
                "${OutfitGender.KIDS.value},${OutfitGender.BABY.value}"
            else
                viewModel.selectGender[0].value.toString()
        if (selectedGenderTemp.isNotEmpty()) {
            sb.append("fg=$selectedGenderTemp")
        }
        val selectedBrandTemp =
            viewModel.selectedBrandList.joinToString(separator = ",",
                transform = { brandItem -> brandItem.code })
        if (selectedBrandTemp.isNotEmpty()) {
            // The builder is never empty here, because the search type was appended first, so "&"
            // always precedes the brand codes.
            if (sb.isNotEmpty()) sb.append("&")
            sb.append("fb=$selectedBrandTemp")
        }
        analyticsHelper.logEvent(
            ContentInteraction(
                link = "OutfitUpload-SelectItem",
                action = "Search_No_Match_Title",
                label = sb.toString()
            )
        )
    }

    /**
     * Merge pick up data into the closet list, or show it directly when opened from profile
     */
    private fun handlePickUpData(list: List<DetectItem>, isNextPageFlg: Boolean) {
        if (viewModel.isOpenFromProfile) {
            updateDetectItemList(list, false, isNextPageFlg)
            return
        }
        // With the switcher on, pick up pages are ignored because the list holds closet items
        // only.
        if (!viewModel.switcherSelect) {
            // Closet items come first and pick up items are appended after them; the merged list
            // is cut to 200, so pick up items past that point are dropped.
            viewModel.allClosetAndPickUpData =
                (viewModel.allClosetAndPickUpData + list).take(200).toMutableList()
            handlerManualColorCodeFromList(viewModel.allClosetAndPickUpData)
            updateDetectItemList(viewModel.allClosetAndPickUpData, false, isNextPageFlg)
        }
    }

    private fun handleTagItemButtonClick(selectTagItemDetail: TagOutfitItemData) {
        analyticsHelper.logEvent(
            UserInteraction(
                link = "OutfitUpload-SelectItem",
                action = if (viewModel.isOpenFromProfile) "Auto_Add_Button" else "Auto_Tag_Button",
                contentId = selectTagItemDetail.detectItem?.imageName,
                objectType = ObjectType.ITEM.type,
                itemName = "${selectTagItemDetail.brandName} ${selectTagItemDetail.productName}",
                itemVariant = if (selectTagItemDetail.size.isNullOrEmpty()) null else "size=${selectTagItemDetail.size}"
            )
        )
        if (viewModel.isOpenFromProfile) {
            // From the profile the item is added to the closet instead of being tagged onto an
            // outfit, so loading is shown while the request runs.
            showLoading()
            viewModel.addMyClosetItem(selectTagItemDetail)
        } else {
            viewModel.itemData?.let {
                it.brandTagView?.let { brandTag ->
                    brandTag.productNameFromTagItemDetail = selectTagItemDetail.productName
                    brandTag.brandName = selectTagItemDetail.brandName
                }
                // The selection is copied and the copy is edited, so resetting the color, category
                // and gender here leaves the caller's object as it was.
                val tempSelected = selectTagItemDetail.copy()
                tempSelected.detectItem?.apply {
                    setSizeName(selectTagItemDetail.size)
                }
                tempSelected.detectItem?.setTagged(true)
                tempSelected.isSolmeRix = false
                tempSelected.isSelected = true
                it.solmeRixImageUrl = null
                tempSelected.colorPickerModel = null
                tempSelected.category = null
                tempSelected.gender = null
                // The size is set again after the copy so the chosen size is kept on the stored
                // tag data.
                tempSelected.size = selectTagItemDetail.size
                it.tagOutfitItemData = tempSelected
                viewModel.itemData?.let { itemData ->
                    itemData.isUpdated = true
                    // Update tag view state
                    itemData.brandTagView?.isTagged = true
                    // Sent to the shared TagItemViewModel so the parent screen gets the updated
                    // tag before navigation leaves this screen.
                    tagItemViewModel.setUpdatedItemData(itemData)
                }
                parentFragment?.findNavController()?.N()
            }
        }
    }

    /**
     * Common function for handle manual color code from api
     */
    private fun handlerManualColorCodeFromList(detectItemList: List<DetectItem>): List<DetectItem> {
        for (colorPickerItem in viewModel.colorPickerModels) {
            for (detectItem in detectItemList) {
                // A picker entry applies when its code matches either the item's own manual color
                // code or the one in valueMap; all matching entries are applied in order, so a
                // later match overwrites an earlier one.
                if (colorPickerItem.manualColorCode != detectItem.getManualColorCode()
                    && colorPickerItem.manualColorCode != detectItem.valueMap?.manualColorCode
                ) continue
                detectItem.setColorPaletteApiColorName(colorPickerItem.displayName)
                detectItem.setColorPaletteApiRgb(colorPickerItem.hexColorCode)
            }
        }
        // The same list is returned after its items are changed in place, so callers may ignore
        // the return value.
        return detectItemList
    }

    private fun hideLoading() {
        binding.rootLayout.visibility = View.GONE
    }
}
