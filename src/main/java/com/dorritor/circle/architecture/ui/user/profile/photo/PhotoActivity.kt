/*
 * Hosts the profile photo flow in a single frame layout and picks a camera or gallery fragment
 * from the launch extras. onCreate sets binding first, and every container lookup reads it, so no
 * lookup may run earlier. On a fresh start the first fragment is chosen. On recreation only
 * initScreen runs and the restored fragment is kept. Back presses collapse the gallery's bottom
 * sheet before leaving the screen.
 */
package com.dorritor.circle.architecture.ui.user.profile.photo

import android.os.Bundle
import android.view.MotionEvent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import databinding.FrameLayoutBinding
import app.extensions.findFragmentById
import app.extensions.replaceFragment
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseActivity
import com.dorritor.circle.ui.user.profile.photo.camera.ProfileCameraFragment
import com.dorritor.circle.ui.user.profile.photo.gallery.ProfileGalleryFragment

class PhotoActivity : NewBaseActivity() {
    companion object

    private lateinit var binding: FrameLayoutBinding

    override fun getFragmentContainerId(): Int = binding.frameLayout.id

    override fun getCurrentFragment(): Fragment? =
        findFragmentById(getFragmentContainerId())

    private fun showInitialFragment() {
        initScreen()
        // If key_open_camera is true the camera opens. Otherwise the gallery opens, and
        // KEY_OPEN_FROM_SIGN_UP tells it whether it came from sign-up. Both extras default to
        // false.
        when (intent.getBooleanExtra("key_open_camera", false)) {
            true -> showCameraFragment()
            else -> showGalleryFragment(intent.getBooleanExtra("KEY_OPEN_FROM_SIGN_UP", false))
        }
    }

    private fun showGalleryFragment(isFromSignUp: Boolean) {
        replaceFragment(
            containerId = binding.frameLayout.id,
            fragment = ProfileGalleryFragment.newInstance(isFromSignUp),
            onSuccess = this::onGalleryReplaced
        )
    }

    private fun onGalleryReplaced(it: FragmentTransaction) {

    }

    private fun showCameraFragment() {
        replaceFragment(
            containerId = binding.frameLayout.id,
            fragment = ProfileCameraFragment.newInstance(),
            onSuccess = this::onCameraReplaced
        )
    }

    private fun onCameraReplaced(it: FragmentTransaction) {

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        // Any exception thrown while dispatching is swallowed, and the event is reported as not
        // consumed.
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            false
        }
    }

    override fun onBackPressed() {
        when (val fragment = findFragmentById(binding.frameLayout.id)) {
            is ProfileGalleryFragment -> when (fragment.isBottomSheetExpanded()) {
                true -> fragment.collapseBottomSheet()
                else -> super.onBackPressed()
            }
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_photo)
        if (savedInstanceState == null) showInitialFragment() else initScreen()
    }

}
