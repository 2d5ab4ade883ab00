/*
 * Shows the photos picked for a tip as swipeable pages, with one preview fragment per photo and a
 * toolbar that shows the page position and offers deletion. onViewCreated picks the shared
 * activity-scoped view model by activity type and records the mode in isPostTipsReview. Every
 * later branch reads that flag to choose between the new-upload list and the edit list. initView
 * builds the preview fragments and their ids, hands them to the adapter and opens the pager at the
 * chosen photo. Deleting removes the current index from the shared list, the fragments and the ids
 * together, then refreshes the pager and the delete state.
 */
package com.dorritor.circle.architecture.ui.tips.review.preview

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import androidx.navigation.fragment.NavHostFragment
import app.databinding.ToolbarPagerBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import androidx.activity.addCallback
import javax.inject.Inject
import com.dorritor.circle.architecture.common.EventObserver
import com.dorritor.circle.architecture.ui.tips.review.preview.TipsUploadReviewPagerAdapter
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.ui.tips.PostEditTipsViewModel
import app.upload.UploadViewModel

class TipsUploadReviewPagerFragment : BaseNavigationFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: TipsUploadReviewPagerViewModel
    private lateinit var postTipsViewModel: UploadViewModel
    private lateinit var postEditTipsViewModel: PostEditTipsViewModel

    private lateinit var binding: ToolbarPagerBinding
    /**
     * Shared with the adapter when it is built; initView and deleteCurrentItem change this list in
     * place and never replace it.
     */
    private val previewFragments: MutableList<TipsUploadReviewPreviewFragment> = mutableListOf()

    // One id per preview fragment, kept in the same order as the fragments
    private val itemIds: MutableList<Long> = mutableListOf()
    private lateinit var tipsUploadReviewPagerAdapter: TipsUploadReviewPagerAdapter

    private lateinit var deleteMenuItem: MenuItem

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private fun initView() {

        // The list outlives the view, so clearing it stops a recreated view from doubling the
        // pages.
        previewFragments.clear()

        if (viewModel.isPostTipsReview) {
            postTipsViewModel.uploadData?.postUploadItemDataList?.forEach {
                val tipsUploadReviewPreviewFragment = TipsUploadReviewPreviewFragment.newInstance(
                    tipsPreviewData = PostTipsUploadReviewPreviewData(
                        uploadItemData = it
                    )
                )
                previewFragments.add(tipsUploadReviewPreviewFragment)
            }
            // Delete is allowed only while more than one photo exists: with one photo, 1 > 1 is
            // false, so the last photo cannot be removed.
            viewModel.updateDeleteMenuStatus(postTipsViewModel.uploadData?.postUploadItemDataList?.size!! > 1)
        } else {
            postEditTipsViewModel.editTipsTransferData?.taggedImagesData?.forEach {
                val tipsUploadReviewPreviewFragment = TipsUploadReviewPreviewFragment.newInstance(
                    tipsPreviewData = PostTipsUploadReviewPreviewData(
                        isFromPostTips = false,
                        editTipsTransferData = it
                    )
                )
                previewFragments.add(tipsUploadReviewPreviewFragment)
            }
            viewModel.updateDeleteMenuStatus(postEditTipsViewModel.editTipsTransferData?.taggedImagesData?.size!! > 1)
        }
        for (fragment: TipsUploadReviewPreviewFragment in previewFragments) {
            // Each id comes from the fragment instance's hash code, so it follows that fragment
            // rather than its position.
            itemIds += fragment.hashCode().toLong()
        }

        tipsUploadReviewPagerAdapter.update(previewFragments)

        binding.toolbar.apply {
            // deleteMenuItem is first assigned here, so anything that touches it must run after
            // initView.
            deleteMenuItem = menu.findItem(R.id.delete)
            deleteMenuItem.setTitle(R.string.galroLio_button_delete)

            setNavigationOnClickListener { onNavigationClick(it) }
            setOnMenuItemClickListener(this@TipsUploadReviewPagerFragment::onMenuItemClick)
        }

        binding.viewPager.apply {
            // Keeps up to ten pages on each side of the current one alive, so nearby previews are
            // not recreated while swiping.
            offscreenPageLimit = 10
            adapter = tipsUploadReviewPagerAdapter
            registerOnPageChangeCallback(PageChangeListener(this, this@TipsUploadReviewPagerFragment))
            // Opens at the photo selected on the previous screen, jumping there without a scroll
            // animation.
            if (viewModel.isPostTipsReview)
                postTipsViewModel.uploadData?.let { uploadMultipleDataTransferData ->
                    setCurrentItem(uploadMultipleDataTransferData.imageSelectIndex, false)
                }
            else
                postEditTipsViewModel.editTipsTransferData?.let { editTipsTransferData ->
                    setCurrentItem(editTipsTransferData.imageSelectIndex, false)
                }
        }
    }

    private fun observeDeleteEnabled() {
        viewModel.updateNextDeleteStatus.observe(
            viewLifecycleOwner,
            EventObserver { enabled ->

                setDeleteMenuEnabled(enabled)
            }
        )
    }

    private fun setDeleteMenuEnabled(enabled: Boolean) {
        deleteMenuItem.isEnabled = enabled
    }

    private fun deleteCurrentItem() {
        binding.viewPager.apply {
            // All three removals use currentItem before the adapter is notified, so they drop the
            // same index; removing from only some lists would put later pages out of step with
            // their data and ids.
            if (viewModel.isPostTipsReview) {
                (postTipsViewModel.uploadData?.postUploadItemDataList as? MutableList)?.removeAt(currentItem)
                previewFragments.removeAt(currentItem)
                itemIds.removeAt(currentItem)

                adapter?.notifyDataSetChanged()
                // Example: deleting one of three photos leaves two, so delete stays enabled;
                // deleting again leaves one and disables it.
                viewModel.updateDeleteMenuStatus(postTipsViewModel.uploadData?.postUploadItemDataList?.size!! > 1)
            } else {
                (postEditTipsViewModel.editTipsTransferData?.taggedImagesData as? MutableList)?.removeAt(currentItem)
                previewFragments.removeAt(currentItem)
                itemIds.removeAt(currentItem)

                adapter?.notifyDataSetChanged()
                viewModel.updateDeleteMenuStatus(postEditTipsViewModel.editTipsTransferData?.taggedImagesData?.size!! > 1)
            }
        }
    }

    /**
     * Returns true only for delete, which marks the click as handled; any other item returns
     * false.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.delete) {
            analyticsHelper.trackEvent(
                interaction = UserInteraction(
                    source = "TipsUpload-UploadPhotoPreview",
                    actionOn = "BtnDelete",
                )
            )
            showDeleteDialog()
            return true
        }
        return false
    }

    private fun onNavigationClick(view: View) {
        analyticsHelper.trackEvent(
            interaction = UserInteraction(
                source = "TipsUpload-UploadPhotoPreview",
                actionOn = "BtnReturn"
            )
        )
        // Sets a flag on the previous screen's saved state so that screen can tell it was reached
        // by leaving this preview; this is done before popping, while that entry is still the
        // previous one.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("BACK_FROM_UPLOAD_PREVIEW", true)
        findNavController().popBackStack()
    }

    /**
     * Handles system back by logging the same return event as the toolbar, but it pops without
     * setting the BACK_FROM_UPLOAD_PREVIEW flag.
     */
    private fun onBackPressed(callback: OnBackPressedCallback) {

        analyticsHelper.trackEvent(
            interaction = UserInteraction(
                source = "TipsUpload-UploadPhotoPreview",
                actionOn = "BtnReturn"
            )
        )
        findNavController().popBackStack()
    }

    /**
     * A photo is deleted only from the positive button; cancel just dismisses the dialog.
     */
    private fun showDeleteDialog() {
        DialogBuilder(requireContext())
            .setTitle(R.string.uploadPhotoPreview_deleteDialog_title)
            .setMessage(R.string.uploadPhotoPreview_deleteDialog_message)
            .setPositiveButton(R.string.shared_dialog_buttonDelete) { dialog, _ ->
                onDeleteConfirmed(dialog)
            }
            .setNegativeButton(R.string.shared_dialog_buttonCancel) { dialog, _ ->
                onDeleteCancelled(dialog)
            }
            .show()
    }

    private fun onDeleteConfirmed(dialog: DialogInterface) {
        deleteCurrentItem()
        dialog.dismiss()
    }

    private fun onDeleteCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so the dispatcher uses it only while
        // the fragment is started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            true,
            ::onBackPressed
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil
            .inflate<ToolbarPagerBinding>(inflater, R.layout.fragment_post_tips_upload_review_pager, container, false)
            .also {
                it.lifecycleOwner = viewLifecycleOwner
                // The binding is kept in a field for initView, deletion and the page listener.
                binding = it
            }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsHelper.trackEvent(
            interaction = ScreenInteraction(
                screenName = "TipsUpload-UploadPhotoPreview",
            )
        )

        // Scoped to this fragment's own store, so the mode flag lives as long as the fragment.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[TipsUploadReviewPagerViewModel::class.java]

        // Only the view model matching the host activity is created; the other lateinit field
        // stays unset and must not be read, which is why later code branches on the
        // isPostTipsReview value set here.
        when(requireActivity()) {
            is com.dorritor.circle.architecture.ui.tips.PostTipsActivity -> {
                postTipsViewModel = ViewModelProvider(
                    requireActivity().viewModelStore,
                    viewModelFactory
                )[UploadViewModel::class.java]
                viewModel.isPostTipsReview = true
            }
            is com.dorritor.circle.architecture.ui.tips.PostEditTipsActivity -> {
                postEditTipsViewModel = ViewModelProvider(
                    requireActivity().viewModelStore,
                    viewModelFactory
                )[PostEditTipsViewModel::class.java]
                viewModel.isPostTipsReview = false
            }
        }

        // The adapter is built before initView, which fills its lists and attaches it to the
        // pager.
        tipsUploadReviewPagerAdapter = TipsUploadReviewPagerAdapter(this, previewFragments, itemIds)

        initView()
        // Runs after initView because the observer writes to deleteMenuItem, which initView
        // assigns.
        observeDeleteEnabled()
    }

    companion object {
    }

    // Shows "current page/total pages" in the toolbar title
    class PageChangeListener(
        val pager: ViewPager2,
        private val pagerFragment: TipsUploadReviewPagerFragment
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (pager.context != null) {
                val pagerFragmentToolbar = pagerFragment.binding.toolbar
                // Positions start at zero, so the first of three pages shows 1/3.
                val currentPage = position + 1
                // The total is read from whichever shared list the mode selects, at the moment the
                // page is selected.
                pagerFragmentToolbar.title =
                    "$currentPage/${if (pagerFragment.viewModel.isPostTipsReview) pagerFragment.postTipsViewModel.uploadData?.postUploadItemDataList?.size else pagerFragment.postEditTipsViewModel.editTipsTransferData?.taggedImagesData?.size}"
            }
        }
    }
}
