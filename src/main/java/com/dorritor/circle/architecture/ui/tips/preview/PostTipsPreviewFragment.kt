/*
 * Shows one gallery image full size while photos are picked for a tip upload, with a toggle that
 * numbers it among at most 10 chosen photos. onViewCreated logs the screen, routes system back to
 * the toolbar back handler and builds a view model for this fragment, then initView loads the
 * image from the navigation arguments. On back, the selection state is written to the previous
 * back stack entry's saved state under PREVIEW_UPDATE_SELECT_STATUS before navigating up. A
 * changeEvent from the view model navigates up without writing it.
 */
package com.dorritor.circle.architecture.ui.tips.preview

import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import app.databinding.ImagePreviewBinding
import glide.generated.GlideRequestsHelper
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.Priority as ImagePriority
import javax.inject.Inject
import com.dorritor.circle.architecture.ui.tips.preview.PostTipsPreviewViewModel

class PostTipsPreviewFragment : BaseNavigationFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    private lateinit var binding: ImagePreviewBinding
    private lateinit var viewModel: PostTipsPreviewViewModel

    /**
     * Total of chosen photos, seeded from allSelectCount and changed by the toggle; after a check,
     * its new value is the number shown.
     */
    private var selectedCount: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_post_tips_preview, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsHelper.sendEvent(
            ScreenInteraction(
                screenName = "TipsUpload-AlbumPhotoPreview"
            )
        )

        // Bound to this fragment's lifecycle, so system back goes through the same handler as the
        // toolbar, including the result hand-off.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            onToolBarBackClicked()
        }

        // Scoped to this fragment's own store, so the view model lives only as long as this
        // preview.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(PostTipsPreviewViewModel::class.java)

        viewModel.registerContentResolverObserve()

        initView()
        observeNavigation()
    }

    private fun initView() {
        // With no arguments or no image, nothing is loaded or stored and only the click listeners
        // are attached.
        val galleryImage = arguments?.let {
            val safeArgs = PostTipsPreviewFragmentArgs.fromBundle(it)
            safeArgs.galleryImage
        }

        galleryImage?.let {
            // The signature combines the image id with this fragment instance's hashCode and the
            // memory cache is skipped, so each preview loads under its own key.
            val request = GlideRequestsHelper.getRequests(binding.root)
                .asDrawable()
                .load(it.accessPath)
                .signature(ObjectKey(it.id + hashCode()))
                .priority(ImagePriority.LOW)
                .skipMemoryCache(true)
            request.into(binding.imagePreview)

            // The view model gets a copy with the selection fields reassigned from the argument,
            // so edits made here land on the object that is later handed back.
            viewModel.setGalleryImage(it.copy().apply {
                selectPosition = it.selectPosition
                canSelect = it.canSelect
                isSelected = it.isSelected
                bitmap = it.bitmap
                bitmapFilePath = it.bitmapFilePath
                needCompress = it.needCompress
            })

            selectedCount = arguments?.let {
                val safeArgs = PostTipsPreviewFragmentArgs.fromBundle(it)
                safeArgs.allSelectCount
            } ?: 0

            binding.setImage(viewModel.getGalleryImage())
            when {
                // A selectPosition of -1 marks an unchosen image: at the limit the toggle gets the
                // off background, and otherwise it stays blank. A chosen image shows its position
                // number.
                viewModel.getGalleryImage()?.selectPosition == -1 -> {
                    // 10 is the selection limit
                    if (10 == selectedCount) {
                        binding.titleView.background =
                            resources.getDrawable(R.drawable.ic_post_tips_preview_button_off, null)
                    } else {
                        binding.titleView.text = ""
                    }
                }
                else -> {
                    binding.titleView.text = viewModel.getGalleryImage()?.selectPosition.toString()
                }
            }
        }
        binding.titleView.setOnClickListener { onSelectToggleClicked(it) }
        binding.toolbar.setNavigationOnClickListener { onBackNavClicked(it) }
    }

    private fun onSelectToggleClicked(view: View) {
        // Save value
        viewModel.getGalleryImage()?.isSelected = binding.titleView.isSelected

        when {
            binding.titleView.isSelected -> {
                analyticsHelper.sendEvent(
                    interaction = UserInteraction(
                        actionOn = "BtnUnchecked",
                        source = "TipsUpload-AlbumPhotoPreview"
                    )
                )
                selectedCount--
                binding.titleView.isSelected = false
                binding.titleView.text = ""
            }
            else -> {
                // isChange is set even when the limit blocks the check. With selectedCount at 10
                // nothing else changes; at 3 it becomes 4 and the toggle shows 4.
                viewModel.getGalleryImage()?.isChange = true
                if (selectedCount == 10) {
                    return
                }
                analyticsHelper.sendEvent(
                    interaction = UserInteraction(
                        actionOn = "BtnChecked",
                        source = "TipsUpload-AlbumPhotoPreview"
                    )
                )
                selectedCount++
                binding.titleView.isSelected = true
                binding.titleView.text = selectedCount.toString()
            }
        }
    }

    private fun onBackNavClicked(view: View) {
        onToolBarBackClicked()
    }

    private fun observeNavigation() {
        viewModel.changeEvent.observe(
            viewLifecycleOwner,
            { navigateBack(it) }
        )
    }

    /**
     * Reached through changeEvent; navigates up without writing the selection result into the
     * previous entry.
     */
    private fun navigateBack(unit: Unit) {
        val navController = findNavController()
        navController.navigateUp()
    }

    private fun onToolBarBackClicked() {
        analyticsHelper.sendEvent(
            interaction = UserInteraction(
                actionOn = "BtnReturn",
                source = "TipsUpload-AlbumPhotoPreview"
            )
        )

        viewModel.getGalleryImage()?.isSelected = binding.titleView.isSelected
        if (viewModel.getGalleryImage()?.isSelected == true) {
            viewModel.getGalleryImage()?.isSelected = true
            // When selected, the toggle text holds the number set by initView or by the last
            // check, and that number becomes selectPosition.
            viewModel.getGalleryImage()?.selectPosition = binding.titleView.text.toString().toInt()
        }

        val previousBackStackEntry = findNavController().previousBackStackEntry
        // With no previous entry, the result is not stored anywhere.
        previousBackStackEntry?.savedStateHandle?.set("PREVIEW_UPDATE_SELECT_STATUS", viewModel.getGalleryImage())

        findNavController().navigateUp()
    }

    companion object
}
