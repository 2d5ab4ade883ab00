/*
 * A screen for typing in a closet item's details by hand, which either adds a new item or saves
 * changes to an existing one, depending on isEditItemTag. initViewModel gets view models scoped to
 * the activity, to the parent fragment and to this fragment, and the observers in
 * bindingChildObserve rely on them, so it must run first. When the image upload succeeds, the code
 * posts or patches the item. Either success then reports the save to the parent's
 * ItemDataViewModel and clears the grandparent's back stack.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.closet

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.ui.media.GalleryStateViewModel
import com.dorritor.circle.architecture.ui.media.camera.CameraRatioType
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.architecture.data.entities.S2SCategory
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixFragment
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixSharedViewModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BaseSolmeRixViewModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.BrandModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.base.SolmeRixResult
import com.dorritor.circle.data.source.remote.response.DetectItemResponse
import app.deeplink.SnackbarHelper
import com.dorritor.circle.architecture.ui.match.edit.AddMyClosetItem as ItemAddedEvent
import app.itemedit.ItemDataViewModel
import com.dorritor.circle.architecture.ui.match.edit.ItemSavedEvent
import javax.inject.Inject
import logging.Logger
import app.extensions.NavigationHelper
import app.outfit.ManualSelectValue
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.common.dataOrDefault
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction

class ClosetSolmeRixFragment : BaseSolmeRixFragment() {

    companion object {
        private const val UBT_ADD = "Manual_Add_Button"
        private const val UBT_SAVE = "BtnSave"

        /**
         * A null code is stored as -1, the same value fromFragmentCode starts with. In add mode,
         * saveDataAndGoBack passes this code on in ItemAddedEvent.
         */
        fun newInstance(fromFragmentCode: Int? = null) = ClosetSolmeRixFragment().apply {
            this.arguments = Bundle().also {
                it.putInt(
                    "from_fragment_hash_code",
                    fromFragmentCode ?: -1
                )
            }
        }
    }

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    lateinit var viewModel: ClosetSolmeRixViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var editMyClosetContainerViewModel: ItemDataViewModel

    /**
     * These are the add-mode label and analytics button name. initViewModel replaces both when
     * editing.
     */
    override var btnUpdateNameRes: Int = R.string.selectItem_button_addItem

    override var solmeRixButton = UBT_ADD

    private var fromFragmentCode = -1

    override fun initAnalyticsHelper(): AnalyticsHelper {
        return analyticsHelper
    }

    /**
     * The view model is scoped to the activity, so other fragments in the same activity share this
     * instance.
     */
    override fun initImageSharedViewModel(): GalleryStateViewModel {
        return ViewModelProvider(requireActivity().viewModelStore, viewModelFactory).get(
            GalleryStateViewModel::class.java
        )
    }

    override fun initSharedSolmeRixViewModel(): BaseSolmeRixSharedViewModel {
        return ViewModelProvider(
            requireActivity().viewModelStore,
            viewModelFactory
        ).get(BaseSolmeRixSharedViewModel::class.java)
    }

    override fun initViewModel(): BaseSolmeRixViewModel {
        // requireParentFragment throws if this fragment has no parent. The item data therefore
        // comes from the parent's ItemDataViewModel, not from one owned here.
        val parentViewModelStoreOwner = requireParentFragment().viewModelStore
        editMyClosetContainerViewModel = ViewModelProvider(
            parentViewModelStoreOwner,
            viewModelFactory
        )[ItemDataViewModel::class.java]
        viewModel =
            ViewModelProvider(viewModelStore, viewModelFactory)[ClosetSolmeRixViewModel::class.java]
        itemData = ItemData()
        // Edit mode swaps the button label, button name and screen name, and logs a screen event,
        // before the view model is returned to the base class.
        if (isEditItemTag) {
            btnUpdateNameRes = R.string.uploadReview_actionButton_saveChange
            solmeRixButton = UBT_SAVE
            UBT_SCREEN_NAME = "EditTheItem-Manual"
            analyticsHelper.sendEvent(ScreenInteraction(UBT_SCREEN_NAME))
        }
        // Arguments built by newInstance always contain this key, so the value is either the
        // caller's code or -1.
        arguments?.let { fromFragmentCode = it.getInt("from_fragment_hash_code") }
        return viewModel
    }

    override fun bindingChildObserve() {
        if (isEditItemTag) {
            binding.setEditMode(true)
        } else {
            // In add mode, the shared gallery text is cleared so stale text from an earlier screen
            // does not count as a change.
            imageSharedViewModel.postText(null)
        }
        // Post and patch results are handled the same way. Both hide the progress and close the
        // keyboard. On success both call saveDataAndGoBack. On error, a snackbar is shown only
        // while a context is still attached.
        viewModel.postMyCloset.observe(
            viewLifecycleOwner,
            object : ResourceObserver<Boolean>() {
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    setProgressVisibility(isLoading = false, closeKeyboard = true)
                    context?.let {
                        SnackbarHelper.showError(it,
                            throwable,
                            binding.root
                        )
                    }
                }

                override fun onSuccess(data: Boolean) {
                    setProgressVisibility(isLoading = false, closeKeyboard = true)
                    saveDataAndGoBack()
                }
            })
        viewModel.patchMyCloset.observe(
            viewLifecycleOwner,
            object : ResourceObserver<Boolean>() {
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    setProgressVisibility(isLoading = false, closeKeyboard = true)
                    context?.let {
                        SnackbarHelper.showError(it,
                            throwable,
                            binding.root
                        )
                    }
                }

                override fun onSuccess(data: Boolean) {
                    setProgressVisibility(isLoading = false, closeKeyboard = true)
                    saveDataAndGoBack()
                }
            })
        viewModel.solmeRixResult.observe(viewLifecycleOwner) {
            // When editing, the action button is enabled only while checkRequireVale passes for
            // the latest result.
            if (isEditItemTag) binding.tagItem.isEnabled = checkRequireVale(it)
        }
        // The parent's item fills the form. In edit mode it also sets idMyCloset, which
        // onUploadImageSuccess uses to choose patch over post. It also sets the baseline brand,
        // product and size, using empty strings where fields are missing.
        editMyClosetContainerViewModel.itemData.observe(viewLifecycleOwner) {
            initData(it)
            if (isEditItemTag) {
                updateGenderSection(it.tagOutfitItemData?.gender)
                viewModel.idMyCloset = it.tagOutfitItemData?.idMyCloset

                val model = BrandModel(
                    brandName = it.tagOutfitItemData?.brandName ?: "",
                    brandId = null
                )

                viewModel.defaultMsgItem = (
                    SolmeRixResult(
                        brandModel = model,
                        itemMsg = it.tagOutfitItemData?.productName ?: "",
                        sizeMsg = it.tagOutfitItemData?.size ?: ""
                    )
                )
            }
        }
        viewModel.colorAndCategory.observe(
            viewLifecycleOwner,
            object : ResourceObserver<ManualSelectValue>() {
                // The original category is selected only when editing an item that has
                // tagOutfitItemData. If getInitCategory finds no id for the category name, nothing
                // is selected.
                override fun onSuccess(data: ManualSelectValue) {
                    editMyClosetContainerViewModel.itemData.value?.let {
                        it.tagOutfitItemData?.let { originalTagOutfit ->
                            if (isEditItemTag) {
                                viewModel.getInitCategory(originalTagOutfit.category?.categoryName.orEmpty())
                                    ?.let { id -> updateCategorySection(data.categoryList.filterIsInstance<S2SCategory>(), id) }
                            }
                        }
                    }
                }
            })
    }

    override fun onUploadImageSuccess(detectItemResponse: DetectItemResponse?) {
        // A known idMyCloset means an existing item, so it is patched with the file name, which
        // may be null. Otherwise a new item is posted, with an empty string when there is no
        // response or no file name.
        viewModel.idMyCloset?.let { idMyCloset ->
            viewModel.patchMyCloset(detectItemResponse?.sourceImageFileName, idMyCloset)
        } ?: viewModel.postMyCloset(detectItemResponse?.sourceImageFileName.orEmpty())
    }

    override fun saveDataAndGoBack() {
        // The parent is always told which position was saved. Only a new item also sends
        // ItemAddedEvent with the originating fragment code.
        editMyClosetContainerViewModel.updateMyCloset(
            ItemSavedEvent(
                position = editMyClosetContainerViewModel.itemPosition
            )
        )
        if (!isEditItemTag) viewModel.updateMyCloset(ItemAddedEvent(fromFragmentCode))
        // Pop the whole back stack of the grandparent fragment
        parentFragment?.parentFragment?.childFragmentManager?.let {
            try {
                it.popBackStack(null, 1)
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
    }

    override fun toTakePhoto() {
        // The camera opens with a 3:4 ratio and a tip message. The class name is sent as its
        // origin.
        NavigationHelper.findNavigator(this)?.openNavigationCamera(
            dimensionRatio = CameraRatioType.RATIO_3_4,
            hintMessage = getString(R.string.camera_tagItem_tips),
            from = ClosetSolmeRixFragment::class.java.name
        )
    }

    override fun toGetPhotoFromLocal() {
        NavigationHelper.findNavigator(this)?.openWishlist()
    }

    /**
     * The check passes in three stages. First, brand name, category name and colour code must all
     * be non-blank. Next, the category and the colour must both exist in the loaded lists. Last,
     * there must be shared gallery text or at least one changed flag. For example, brand "A" with
     * a listed category and colour but no changes gives false. If the lists are not loaded yet,
     * the find returns null and the result is false.
     */
    private fun checkRequireVale(solmeRixResult: SolmeRixResult): Boolean {
        val isRequireValid =
            if (solmeRixResult.brandModel.brandName.isNotBlank()
                && solmeRixResult.s2Category?.categoryName?.isNotBlank() == true
                && solmeRixResult.colorPickerModel?.manualColorCode?.isNotBlank() == true
            ) {
                if (viewModel.colorAndCategory.value?.dataOrDefault(null)?.categoryList?.find { it.categoryName == solmeRixResult.s2Category?.categoryName } != null &&
                    viewModel.colorAndCategory.value?.dataOrDefault(null)?.colorList?.find { it.manualColorCode == solmeRixResult.colorPickerModel?.manualColorCode } != null
                ) {
                    imageSharedViewModel.textLiveData.value?.peekContent() != null
                            || viewModel.brandChanged
                            || viewModel.categoryChanged
                            || viewModel.colorChanged
                            || viewModel.itemChanged
                            || viewModel.genderChanged
                            || viewModel.sizeChanged
                } else {
                    false
                }

            } else {
                false
            }
        return isRequireValid
    }
}
