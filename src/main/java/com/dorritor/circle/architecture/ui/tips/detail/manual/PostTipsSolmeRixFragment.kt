/*
 * A manual item-tagging screen for tips that supplies BaseSolmeRixFragment with its view models,
 * analytics helper, button label and photo-source navigation. Its own SolmeRixSelectViewModel is
 * scoped to this fragment, while TipsTagItemDetailViewModel, GalleryStateViewModel and
 * BaseSolmeRixSharedViewModel come from the activity's store, so other screens in the same
 * activity share those instances. After an image upload succeeds, the returned source image file
 * name is stored on itemData and saveDataAndGoBack runs. That step trims the text fields, pushes
 * the item into the parent view model, writes an AddTagItem to the previous back stack entry under
 * "TAG_ITEM_FLAG", and navigates up.
 */
package com.dorritor.circle.architecture.ui.tips.detail.manual

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.media.GalleryStateViewModel
import com.dorritor.circle.architecture.ui.media.camera.CameraRatioType
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixFragment
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixSharedViewModel
import com.dorritor.circle.architecture.ui.tips.addtags.AddTagItem
import com.dorritor.circle.data.source.remote.response.DetectItemResponse
import javax.inject.Inject
import logging.Logger
import solmerix.SolmeRixSelectViewModel
import app.tips.detail.TipsTagItemDetailFragmentArgs
import com.dorritor.circle.architecture.ui.tips.detail.TipsTagItemDetailViewModel

class PostTipsSolmeRixFragment : BaseSolmeRixFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    override val btnUpdateNameRes = R.string.selectItem_button_tagThisItem
    override val solmeRixButton = "Manual_Tag_Button"
    private lateinit var viewModel: SolmeRixSelectViewModel
    private lateinit var parentViewModel: TipsTagItemDetailViewModel

    companion object {
        fun newInstance(): PostTipsSolmeRixFragment = PostTipsSolmeRixFragment()
    }

    /**
     * Assigns both lateinit view models, so this must run before updateParentItemData reads
     * parentViewModel, or that read throws UninitializedPropertyAccessException.
     */
    override fun initViewModel(): SolmeRixSelectViewModel {
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(SolmeRixSelectViewModel::class.java)
        parentViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(TipsTagItemDetailViewModel::class.java)
        return viewModel
    }

    /**
     * Adds no observers beyond those the base class sets up.
     */
    override fun bindingChildObserve() = Unit

    override fun initAnalyticsHelper(): AnalyticsHelper = analyticsHelper

    override fun initImageSharedViewModel(): GalleryStateViewModel =
        ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(GalleryStateViewModel::class.java)

    override fun initSharedSolmeRixViewModel(): BaseSolmeRixSharedViewModel =
        ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(BaseSolmeRixSharedViewModel::class.java)

    /**
     * Hops to the UI thread before touching itemData and the progress view; a null response sets
     * imageUrl to null rather than keeping the old value.
     */
    override fun onUploadImageSuccess(it: DetectItemResponse?) {
        requireActivity().runOnUiThread {
            itemData?.tagOutfitItemData?.imageUrl = it?.sourceImageFileName
            setProgressVisibility(false)
            saveDataAndGoBack()
        }
    }

    /**
     * The parent data and saved-state entry are written before navigateUp, while the previous back
     * stack entry is still the screen being returned to.
     */
    override fun saveDataAndGoBack() {
        requireActivity().runOnUiThread {
            updateParentItemData()
            findNavController().navigateUp()
        }
    }

    /**
     * Marks index 1 on the shared gallery state, then opens the camera with a 3:4 ratio and a tips
     * hint; an IllegalArgumentException from navigate is logged and swallowed, so the function
     * returns Unit either way.
     */
    override fun toTakePhoto() = try {
        imageSharedViewModel.selectedIndex = 1
        findNavController().navigate(
            R.id.global_action_navigation_tag_item_detail_to_cameraFragment,
            Bundle().apply {
                putString("key_dimension_ratio", CameraRatioType.RATIO_3_4.ratio)
                putString("key_hint_message", this@PostTipsSolmeRixFragment.getString(R.string.camera_tagItem_tips))
                putString("key_from_fragment_name", PostTipsSolmeRixFragment::class.java.name)
            }
        )
    } catch (e: IllegalArgumentException) {
        Logger.d(e)
    }

    /**
     * Same catch-and-log handling as toTakePhoto, but passes only the origin fragment name.
     */
    override fun toGetPhotoFromLocal() = try {
        findNavController().navigate(
            R.id.global_action_navigation_solmeRix_to_imageFromLocal,
            Bundle().apply {
                putString("key_from_fragment_name", PostTipsSolmeRixFragment::class.java.name)
            }
        )
    } catch (e: IllegalArgumentException) {
        Logger.d(e)
    }

    /**
     * Does nothing when itemData is null; a null productName or size stays null after trimming.
     * The AddTagItem is written only when parentFragment has arguments, built from the
     * pagePosition and uuid of addTagData in those arguments.
     */
    private fun updateParentItemData() {
        itemData?.let { data ->
            data.tagOutfitItemData?.let { tagOutfitItemData ->
                tagOutfitItemData.productName = tagOutfitItemData.productName?.trim()
                tagOutfitItemData.size = tagOutfitItemData.size?.trim()
            }
            parentViewModel.setItemData(data, isManualUpdate = true)
            // Hands the tagged item back through the saved state of the back stack entry
            parentFragment?.arguments?.let {
                val addTagData = TipsTagItemDetailFragmentArgs.fromBundle(it).addTagData
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "TAG_ITEM_FLAG",
                    AddTagItem(
                        addTagData.pagePosition,
                        addTagData.uuid
                    )
                )
            }
        }
    }
}
