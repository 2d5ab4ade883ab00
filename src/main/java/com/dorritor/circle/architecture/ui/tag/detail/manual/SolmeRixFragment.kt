/*
 * Runs one image-and-details editing screen on top of BaseSolmeRixFragment, supplying its view
 * models, analytics helper and navigation targets. initViewModel takes its own view model from the
 * fragment's store, and TagItemViewModel and TagItemDetailViewModel from the activity's store, so
 * edits reach screens that share that activity. The gallery and camera actions navigate away with
 * this class's name in the arguments. After an upload succeeds, the returned file name goes into
 * itemData, the name and size are trimmed, the item goes to both shared view models, and the
 * screen navigates up.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.findNavController
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.media.GalleryStateViewModel
import com.dorritor.circle.architecture.ui.media.camera.CameraRatioType
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.architecture.ui.tag.TagItemViewModel
import com.dorritor.circle.architecture.ui.tag.detail.TagItemDetailViewModel
import com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixFragment
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixSharedViewModel
import com.dorritor.circle.data.source.remote.response.DetectItemResponse
import logging.Logger

class SolmeRixFragment : BaseSolmeRixFragment() {
    companion object {
        fun newInstance(): SolmeRixFragment {
            return SolmeRixFragment()
        }
    }

    /**
     * Every ViewModelProvider built here uses this factory, so it must be assigned before
     * initViewModel or either shared-view-model getter runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var analyticsHelper: AnalyticsHelper

    /**
     * This field and the next two are assigned only in initViewModel, and updateParentItemData
     * reads the last two.
     */
    private lateinit var viewModel: SolmeRixViewModel

    private lateinit var tagItemViewModel: TagItemViewModel

    private lateinit var parentViewModel: TagItemDetailViewModel

    override val btnUpdateNameRes: Int = R.string.selectItem_button_tagThisItem

    override fun bindingChildObserve() {
    }

    override fun initAnalyticsHelper(): AnalyticsHelper = analyticsHelper

    /**
     * Using the activity's store returns one instance shared with any other fragment of the
     * activity that asks that store for the same class.
     */
    override fun initImageSharedViewModel(): GalleryStateViewModel {
        return ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory
        ).get(GalleryStateViewModel::class.java)
    }

    override fun initSharedSolmeRixViewModel(): BaseSolmeRixSharedViewModel {
        return ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory
        ).get(BaseSolmeRixSharedViewModel::class.java)
    }

    override val solmeRixButton = "Manual_Tag_Button"

    override fun onUploadImageSuccess(response: DetectItemResponse?) {
        // Views and navigation are touched only on the UI thread, whatever thread delivers the
        // callback; a null response writes null into imageUrl.
        requireActivity().runOnUiThread {
            itemData?.tagOutfitItemData?.imageUrl = response?.sourceImageFileName
            setProgressVisibility(false)
            // saveDataAndGoBack posts to the UI thread again, which runs at once because this
            // block is already on it.
            saveDataAndGoBack()
        }
    }

    override fun saveDataAndGoBack() {
        requireActivity().runOnUiThread {
            updateParentItemData()
            findNavController().navigateUp()
        }
    }

    override fun toGetPhotoFromLocal() {
        try {
            // Navigation throws IllegalArgumentException when the action is not reachable from the
            // current destination; it is only logged, so the screen stays put.
            findNavController().navigate(R.id.global_action_navigation_solmeRix_to_imageFromLocal, Bundle().apply {
                putString("key_from_fragment_name", SolmeRixFragment::class.java.name)
            })
        } catch (e: IllegalArgumentException) {
            Logger.log(e)
        }
    }

    override fun toTakePhoto() {
        try {
            // This is set before navigating, so it stays changed even when navigate throws.
            imageSharedViewModel.selectedIndex = 1
            findNavController().navigate(R.id.global_action_navigation_tag_item_detail_to_cameraFragment, Bundle().apply {
                putString("key_dimension_ratio", CameraRatioType.RATIO_3_4.ratio)
                putString("key_hint_message", getString(R.string.camera_tagItem_tips))
                putString("key_from_fragment_name", SolmeRixFragment::class.java.name)
            })
        } catch (e: IllegalArgumentException) {
            Logger.log(e)
        }
    }

    override fun initViewModel(): SolmeRixViewModel {
        // This view model lives only as long as the fragment, while the next two outlive it in the
        // activity's store.
        viewModel = getViewModelProvider(viewModelStore).get(SolmeRixViewModel::class.java)
        tagItemViewModel = getViewModelProvider(requireActivity().viewModelStore).get(TagItemViewModel::class.java)
        parentViewModel = getViewModelProvider(requireActivity().viewModelStore).get(TagItemDetailViewModel::class.java)
        return viewModel
    }

    private fun getViewModelProvider(store: ViewModelStore) = ViewModelProvider(store, viewModelFactory)

    /**
     * Trimming happens in place on the same object handed to both view models; null fields stay
     * null.
     */
    private fun updateParentItemData() {
        itemData?.apply {
            tagOutfitItemData?.apply {
                productName = productName?.trim()
                size = size?.trim()
            }
            parentViewModel.setItemData(this, true)
            tagItemViewModel.setUpdatedItemData(this)
        }
    }
}
