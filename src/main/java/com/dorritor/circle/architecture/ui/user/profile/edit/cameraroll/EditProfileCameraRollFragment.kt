/*
 * Shows the gallery-with-preview screen for editing a profile. It supplies its own view model to
 * the base gallery fragment and reaches the edit-profile view model owned by the parent fragment
 * tagged "EditProfileFragment". A handled image path is passed to that shared view model, and the
 * screen then closes the same way the done button closes it.
 */
package com.dorritor.circle.architecture.ui.user.profile.edit.cameraroll

import androidx.lifecycle.ViewModelProvider
import com.dorritor.circle.architecture.ui.user.profile.edit.cameraroll.EditProfileCameraRollViewModel as CameraRollViewModel
import com.dorritor.circle.architecture.ui.media.BaseGalleryWithPreviewFragment
import com.dorritor.circle.architecture.ui.media.BaseGalleryWithPreviewViewModel
import com.dorritor.circle.architecture.ui.media.GalleryStateViewModel
import com.dorritor.circle.architecture.ui.user.profile.edit.EditProfileViewModel
import com.dorritor.circle.ui.base.BaseFragment
import javax.inject.Inject

class EditProfileCameraRollFragment : BaseGalleryWithPreviewFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: CameraRollViewModel
    private lateinit var editProfileViewModel: EditProfileViewModel

    override fun handlePathImage(path: String) {
        editProfileViewModel.setNameInput(path)
        onToolBarDoneClicked()
    }

    /**
     * This screen's view model comes from its own store, while the edit-profile view model comes
     * from the tagged fragment's store, so both screens work on that fragment's single instance.
     */
    override fun initMediaViewModel(): BaseGalleryWithPreviewViewModel {
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[CameraRollViewModel::class.java]
        val fragment = parentFragmentManager.findFragmentByTag("EditProfileFragment")
        fragment?.let {
            editProfileViewModel = ViewModelProvider(it.viewModelStore, viewModelFactory)[EditProfileViewModel::class.java]
        }
        return viewModel
    }

    /**
     * Returns null, so no GalleryStateViewModel is handed to the base fragment.
     */
    override fun initSharedViewModel(): GalleryStateViewModel? {
        return null
    }

    override fun initUI() {
        super.initUI()
        // Done is enabled as soon as the UI is built, without waiting for a selection.
        binding.doneEnabled = true
    }

    /**
     * Back and done both ask a parent BaseFragment to pop this child; if the parent is not a
     * BaseFragment, nothing happens.
     */
    override fun onToolBarBackClicked() {
        (parentFragment as? BaseFragment)?.let { it.childBackPress() }
    }


    override fun onToolBarDoneClicked() {
        (parentFragment as? BaseFragment)?.let { it.childBackPress() }
    }

    companion object {
        fun createInstance(): EditProfileCameraRollFragment = EditProfileCameraRollFragment()
    }
}
