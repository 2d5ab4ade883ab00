/*
 * Base of the manual item tagging screens. onViewCreated gets the subclass's analytics helper and
 * view models, builds five sections in one list (photo, brand/item/size, category, gender and
 * color), observes the view model and the shared gallery and item state, and then asks for the
 * color and category lists. Field events go into the view model's result, a picked photo path
 * shows in the photo section, and an item handed through the shared item state fills the fields.
 * The tag button writes the result into itemData, uploads a newly picked photo on an io thread and
 * hands the upload response to onUploadImageSuccess.
 */
package com.dorritor.circle.architecture.ui.tag.detail.manual.base

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.getSystemService
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.outfit.ManualSelectValue
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.common.ResourceObserver
import com.dorritor.circle.architecture.data.entities.OutfitGender
import com.dorritor.circle.architecture.data.entities.S2SCategory
import com.dorritor.circle.architecture.data.repositories.tips.ImageUploadRepository
import com.dorritor.circle.architecture.ui.media.GalleryStateViewModel
import com.dorritor.circle.architecture.ui.tag.ItemData
import com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixCategoryItem
import com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixGenderItem
import com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixImageItem
import com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixItemMsgItem
import com.dorritor.circle.architecture.ui.tag.detail.manual.ManualMsgTagBrandMsgItem
import com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixTitleData
import com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixTitleItem
import com.dorritor.circle.architecture.ui.tag.detail.search.brand.SearchBrandBottomSheetFragment
import com.dorritor.circle.data.source.remote.response.DetectItemResponse
import com.dorritor.circle.databinding.FragmentSolmeRixBinding
import com.fastretailing.renleria.R
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

/**
 * Base of the manual item tagging screens: shows the photo, brand, item, size, category, gender and
 * color fields of [BaseSolmeRixViewModel], uploads a newly taken or picked photo on the tag button
 * and hands the result to the subclass through [onUploadImageSuccess] or [saveDataAndGoBack].
 */
abstract class BaseSolmeRixFragment : BaseNavigationFragment() {

    /**
     * Shared by every instance: UBT_SCREEN_NAME is mutable and process wide, so a name set by one
     * screen holds for later ones until it is set again.
     */
    companion object {
        /** Screen name sent with the field events; edit screens replace it before the view is bound. */
        var UBT_SCREEN_NAME = "TagTheItem-Manual"

        /** Report type sent with the photo of a hand tagged item. */
        private const val IMAGE_TYPE_ITEM = 2
    }

    /**
     * Used only by onTagItemClick, to upload a picked photo.
     */
    @Inject
    lateinit var imageUploadRepository: ImageUploadRepository

    lateinit var binding: FragmentSolmeRixBinding

    /**
     * Its textLiveData holds the picked photo's path; it is read with peekContent, so the observer
     * and onTagItemClick both see it.
     */
    lateinit var imageSharedViewModel: GalleryStateViewModel

    /**
     * Its itemData fills the fields through initData.
     */
    lateinit var sharedSolmeRixViewModel: BaseSolmeRixSharedViewModel

    private lateinit var baseViewModel: BaseSolmeRixViewModel

    private lateinit var baseAnalyticsHelper: AnalyticsHelper

    /**
     * Null until initData or the tag button sets it.
     */
    var itemData: ItemData? = null

    /** True under the edit-item container, which carries the item being edited in its arguments. */
    val isEditItemTag: Boolean
        get() = parentFragment?.arguments?.containsKey("key_item_detail") == true

    private val adapter = GroupieAdapter()
    /**
     * Upload subscriptions of the tag button; onDestroyView clears them, which disposes a pending
     * upload so its callbacks no longer run.
     */
    private val uploadDisposables = CompositeDisposable()
    private val imageSection = Section()
    private val msgSection = Section()
    private val categorySection = Section()
    private val genderSection = Section()
    private val colorSection = Section()

    /**
     * String resource id of the tag button's text.
     */
    abstract val btnUpdateNameRes: Int

    abstract val solmeRixButton: String

    abstract fun initViewModel(): BaseSolmeRixViewModel

    abstract fun bindingChildObserve()

    abstract fun initAnalyticsHelper(): AnalyticsHelper

    abstract fun initImageSharedViewModel(): GalleryStateViewModel

    abstract fun initSharedSolmeRixViewModel(): BaseSolmeRixSharedViewModel

    /** May be called off the main thread. */
    abstract fun onUploadImageSuccess(response: DetectItemResponse?)

    abstract fun saveDataAndGoBack()

    abstract fun toTakePhoto()

    abstract fun toGetPhotoFromLocal()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSolmeRixBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Order matters: the helper and view models are set before anything uses them, the sections
     * exist before the observers update them, and the color and category request goes last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseAnalyticsHelper = initAnalyticsHelper()
        imageSharedViewModel = initImageSharedViewModel()
        sharedSolmeRixViewModel = initSharedSolmeRixViewModel()
        baseViewModel = initViewModel()
        binding.setViewModel(baseViewModel)
        binding.tagItem.setText(btnUpdateNameRes)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        initSections()
        bindingObserve()
        bindingChildObserve()
        // Its results arrive through the colorAndCategory and color observers.
        baseViewModel.getColorAndCategoryResource()
    }

    override fun onDestroyView() {
        uploadDisposables.clear()
        super.onDestroyView()
    }

    private fun initSections() {
        // The adapter and sections live as long as the fragment, so a recreated view clears the
        // adapter first instead of adding the sections twice.
        adapter.clear()
        imageSection.setHeader(SolmeRixTitleItem(SolmeRixTitleData(getString(R.string.selectItem_label_photo))))
        imageSection.update(listOf(SolmeRixImageItem(baseViewModel)))
        // Title and field rows for brand, item and size; size is marked not required.
        msgSection.update(listOf(
            SolmeRixTitleItem(SolmeRixTitleData(getString(R.string.selectItem_label_brand), isBrandItem = true)),
            ManualMsgTagBrandMsgItem(baseViewModel, SolmeRixTypes.Brand, lifecycleScope = viewLifecycleOwner.lifecycleScope),
            SolmeRixTitleItem(SolmeRixTitleData(getString(R.string.selectItem_label_item))),
            SolmeRixItemMsgItem(baseViewModel, SolmeRixTypes.Item, lifecycleScope = viewLifecycleOwner.lifecycleScope),
            SolmeRixTitleItem(SolmeRixTitleData(getString(R.string.selectItem_label_size), isRequired = false)),
            SolmeRixItemMsgItem(baseViewModel, SolmeRixTypes.Size, lifecycleScope = viewLifecycleOwner.lifecycleScope)
        ))
        categorySection.setHeader(SolmeRixTitleItem(SolmeRixTitleData(getString(R.string.selectItem_label_category), isFlexLayout = true)))
        genderSection.setHeader(SolmeRixTitleItem(SolmeRixTitleData(getString(R.string.selectItem_label_gender), isFlexLayout = true)))
        // Fills the gender choices at once with none selected; category and color wait for their
        // data.
        updateGenderSection(null)
        colorSection.setHeader(SolmeRixTitleItem(SolmeRixTitleData(getString(R.string.selectItem_label_color), isFlexLayout = true)))
        adapter.addAll(listOf(imageSection, msgSection, categorySection, genderSection, colorSection))
    }

    private fun bindingObserve() {
        baseViewModel.colorAndCategory.observe(viewLifecycleOwner, object : ResourceObserver<ManualSelectValue>() {
            override fun onSuccess(data: ManualSelectValue) {
                // Only S2SCategory entries are offered; the current result's category, when there
                // is one, starts selected.
                updateCategorySection(data.categoryList.filterIsInstance<S2SCategory>(), baseViewModel.solmeRixResult.value?.s2Category)
            }
        })
        baseViewModel.color.observe(viewLifecycleOwner, object : ResourceObserver<List<app.galrolio.ColorPickerModel>>() {
            override fun onSuccess(data: List<app.galrolio.ColorPickerModel>) {
                colorSection.update(baseViewModel.getSolmeRixColorItemList(data))
            }
        })
        baseViewModel.solmeRixResult.observe(viewLifecycleOwner) {
            // The tag button is enabled only while the brand name has non-blank text; a name of
            // spaces keeps it disabled.
            binding.tagItem.isEnabled = it.brandModel.brandName.isNotBlank()
        }
        // getContentIfNotHandled lets each event act once, even when a recreated view observes it
        // again.
        baseViewModel.showChooseImageOption.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showChooseImageDialog() }
        }
        baseViewModel.dismissKeyboard.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { hideKeyboard() }
        }
        baseViewModel.tagItemOnClick.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { onTagItemClick() }
        }
        // the brand row opens the brand sheet; the brand picked there is the item's brand
        baseViewModel.brandOnClick.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { SearchBrandBottomSheetFragment.newInstance().show(childFragmentManager, null) }
        }
        // The brand picked in the sheet goes into the result, and the message section is redrawn
        // so its brand row shows it.
        baseViewModel.updateSelectBrandMsg.observe(viewLifecycleOwner) { brand ->
            baseViewModel.updateResultBrand(brand)
            msgSection.notifyChanged()
        }
        // LiveData hands the last path to a new observer, so the photo is decoded again after view
        // recreation; decodeFile gives null for a file it cannot read.
        imageSharedViewModel.textLiveData.observe(viewLifecycleOwner) { event ->
            event.peekContent()?.let { path ->
                imageSection.update(listOf(SolmeRixImageItem(baseViewModel, BitmapFactory.decodeFile(path))))
            }
        }
        // Each item posted here refills the fields.
        sharedSolmeRixViewModel.itemData.observe(viewLifecycleOwner) { initData(it) }
    }

    /** Fills the fields from an item that is already tagged. */
    fun initData(data: ItemData) {
        // Kept even when the item has no tag data, so the tag button writes into it.
        itemData = data
        val outfit = data.tagOutfitItemData ?: return
        baseViewModel.updateColorPickerModel = outfit.colorPickerModel
        // With an image URL, the view model takes it as the photo path and the photo row shows it.
        outfit.imageUrl?.let {
            baseViewModel.updateImagePath(it)
            imageSection.update(listOf(SolmeRixImageItem(baseViewModel, imagePath = it)))
        }
        outfit.category?.let { baseViewModel.updateCategory(it) }
        outfit.gender?.let { baseViewModel.updateGender(it) }
    }

    fun updateGenderSection(gender: OutfitGender?) {
        // Every gender but ALL is offered; picking one writes it into the view model.
        genderSection.update(listOf(SolmeRixGenderItem(OutfitGender.values().filter { it != OutfitGender.ALL }, baseViewModel, gender) {
            baseViewModel.updateGender(it)
        }))
    }

    fun updateCategorySection(categoryList: List<S2SCategory>, defaultCategory: S2SCategory?) {
        categorySection.update(listOf(SolmeRixCategoryItem(categoryList, baseViewModel, defaultCategory) {
            baseViewModel.updateCategory(it)
        }))
    }

    fun setProgressVisibility(isLoading: Boolean, closeKeyboard: Boolean = false) {
        binding.setShowProgressBar(isLoading)
        // The tag button stops taking clicks while loading, so a second tap does not start another
        // upload.
        binding.tagItem.isClickable = !isLoading
        if (closeKeyboard) hideKeyboard()
    }

    private fun hideKeyboard() {
        // Uses the window token of the fragment's root view; nothing happens when there is no
        // view.
        view?.let { requireContext().getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(it.windowToken, 0) }
    }

    private fun showChooseImageDialog() {
        // Option 0 takes a photo; any other option reads one from the device.
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf(getString(R.string.selectItem_option_takePhoto), getString(R.string.selectItem_option_chooseFromLibrary))) { _, which ->
                if (which == 0) toTakePhoto() else toGetPhotoFromLocal()
            }
            .show()
    }

    /**
     * Writes the chosen values into [itemData]; a new photo is uploaded first, otherwise the last
     * upload response (null when none) is handed on.
     */
    private fun onTagItemClick() {
        // Logged before the checks, so a tap is counted even when it stops at the next line.
        baseAnalyticsHelper.logEvent(com.dorritor.circle.architecture.analytics.interactions.UserInteraction(source = UBT_SCREEN_NAME, actionOn = solmeRixButton))
        val result = baseViewModel.solmeRixResult.value ?: return
        // With no item yet, a new one is made and kept.
        val data = itemData ?: ItemData().also { itemData = it }
        data.applyResult(result)
        // The progress shows and the keyboard closes whether or not a photo is uploaded.
        setProgressVisibility(isLoading = true, closeKeyboard = true)
        // Null when the shared state holds no path.
        val path = imageSharedViewModel.textLiveData.value?.peekContent()
        if (path == null) {
            // Without a path, the last upload response is handed on from the main thread; it is
            // null before any upload.
            onUploadImageSuccess(baseViewModel.detectItemResponse)
            return
        }
        // Taken here on the main thread, so the error toast still has a context if the fragment is
        // gone by then.
        val ctx = requireContext().applicationContext
        // There is no observeOn, so both callbacks run on the io thread; hence
        // onUploadImageSuccess may be called off the main thread.
        uploadDisposables.add(imageUploadRepository.uploadTipsImage(File(path), IMAGE_TYPE_ITEM)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Kept so that a later tap without a path hands this response on.
                baseViewModel.detectItemResponse = it
                onUploadImageSuccess(it)
            }, {
                // The toast goes to the main thread; with no activity, nothing is shown.
                activity?.runOnUiThread(UploadImageErrorToast45(this, ctx, it))
            }))
    }

    /**
     * Missing tag data is made with the brand name first; then every field is overwritten from the
     * result, with color name and code null when no color is chosen.
     */
    private fun ItemData.applyResult(result: SolmeRixResult) {
        val outfit = tagOutfitItemData
        if (outfit == null) {
            tagOutfitItemData = com.dorritor.circle.architecture.ui.tag.detail.TagOutfitItemData(brandName = result.brandModel.brandName)
        }
        tagOutfitItemData?.apply {
            brandName = result.brandModel.brandName
            brandId = result.brandModel.brandId
            productName = result.itemMsg
            size = result.sizeMsg
            gender = result.gender
            category = result.s2Category
            colorPickerModel = result.colorPickerModel
            colorName = result.colorPickerModel?.displayName
            colorCode = result.colorPickerModel?.manualColorCode
            isSolmeRix = true
        }
        // the tag screen posts only updated items (as a search pick is)
        isUpdated = true
    }
}
