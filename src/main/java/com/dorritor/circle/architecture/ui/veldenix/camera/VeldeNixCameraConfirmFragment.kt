/*
 * Shows a chosen image full screen under a toolbar so the user can confirm it before continuing.
 * newInstance puts the GalleryImage into the fragment arguments, and onViewCreated reads it back
 * and loads its file path into the image view with Glide. The toolbar's back icon hands off to the
 * activity's device-back handling. Its "next" menu item first records an analytics interaction and
 * then opens gender selection for the same image with Gender.ALL.
 */
package com.dorritor.circle.architecture.ui.veldenix.camera

import logging.Logger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.databinding.ToolbarImageBinding
import app.extensions.findScreenHost as navigator
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.data.model.Gender
import com.dorritor.circle.ui.base.BaseActivity
import com.dorritor.circle.ui.GlideApp

class VeldeNixCameraConfirmFragment: NewBaseFragment() {

    companion object {

        /**
         * The image is kept in the arguments bundle rather than a field, so the framework restores
         * it when the fragment is re-created.
         */
        fun newInstance(galleryImage: GalleryImage): VeldeNixCameraConfirmFragment {
            return VeldeNixCameraConfirmFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_GALLERY_IMAGE, galleryImage)
                }
            }
        }

        /**
         * Does nothing if the host activity is not a BaseActivity.
         */
        private fun onNavigationClick(fragment: VeldeNixCameraConfirmFragment, view: View) {
            (fragment.activity as? BaseActivity)?.triggerDeviceBack()
        }

        /**
         * Returns true only for menu_next, which marks that click as consumed. Any other item
         * returns false, so the toolbar treats it as unhandled.
         */
        private fun onMenuItemClick(fragment: VeldeNixCameraConfirmFragment, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.menu_next -> {
                    // Tracking happens before navigation, so the event is recorded even if
                    // navigation then fails.
                    fragment.analyticsHelper.track(UserInteraction(source = "VeldeNix-Camera", actionOn = "UsePhoto"))
                    fragment.navigateToNext()
                    true
                }
                else -> {
                    false
                }
            }
        }

        private const val KEY_GALLERY_IMAGE = "galleryImage"
    }

    private lateinit var binding: ToolbarImageBinding
    private lateinit var galleryImage: GalleryImage

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_visualsarch_camera_confirm, container, false
        )
        // Ties binding observers to the view lifecycle, so they stop when the view is destroyed
        // even if the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.run {
            setNavigationIcon(R.drawable.ic_arrow_left)
            setNavigationOnClickListener { onNavigationClick(this@VeldeNixCameraConfirmFragment, it) }
            setOnMenuItemClickListener { onMenuItemClick(this@VeldeNixCameraConfirmFragment, it) }
            title = getString(R.string.camera_screen_titleConfirm)
        }

        // A missing parcel falls back to a placeholder GalleryImage, so galleryImage is still set
        // before the load and any later navigation.
        arguments?.let { bundle->
            galleryImage = bundle.getParcelable<GalleryImage>(KEY_GALLERY_IMAGE) ?: GalleryImage(-1, "")
            Logger.instance.info("imagePath: ${galleryImage.absoluteFilePath}")
            // Glide loads the file asynchronously into the bound image view, using the fragment's
            // context.
            val requests = GlideApp.with(requireContext())
            requests.load(galleryImage.absoluteFilePath).into(binding.image)
        }
    }

    override fun onBindViewModel() {

    }

    override fun getCurrentScreenFirebaseName(): String = "VeldeNix-Camera"

    private fun navigateToNext() {
        // If navigator() returns null, navigation is skipped silently. Only an
        // IllegalStateException from opening the screen is caught, and it is logged.
        try {
            navigator()?.openGenderSelect(galleryImage, Gender.ALL)
        } catch (e: IllegalStateException) {
            Logger.instance.error(e)
        }
    }

}
