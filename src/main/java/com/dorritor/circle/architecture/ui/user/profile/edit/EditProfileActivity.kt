/*
 * Shows an edit-profile screen that places EditProfileFragment in the layout's frame container and
 * styles an indeterminate progress bar. When permission results arrive, it calls the fragment's
 * openGallery or openCamera, chosen by request code. It also reports the same container id to its
 * base class.
 */
package com.dorritor.circle.architecture.ui.user.profile.edit

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.core.content.ContextCompat as ColorCompat
import app.databinding.ProgressOverlayBinding
import app.extensions.findFragmentById
import app.extensions.replaceFragment
import com.fastretailing.renleria.R
import com.dorritor.circle.architecture.base.NewBaseActivity

class EditProfileActivity : NewBaseActivity() {

    private lateinit var binding: ProgressOverlayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, true) {
            onBackPressed()
        }

        // Must be assigned before setupProgressBar, setupFragment and getContainerId, which all
        // read views from this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)

        setupProgressBar()
        setupFragment()
    }

    private fun setupProgressBar() {
        binding.progressBar.apply {
            isIndeterminate = true
            indeterminateTintList = resources.getColorStateList(R.color.colorUndoButton)
        }
    }

    private fun setupFragment() {
        // The third argument is an empty lambda.
        replaceFragment(binding.frameLayout.id, EditProfileFragment.newInstance(), { })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // If grantResults is empty, nothing is forwarded and only the superclass handles the
        // result.
        if (grantResults.isNotEmpty()) {
            val fragment = findFragmentById(binding.frameLayout.id)
            // Keeps permissions that are granted now, so for code 1000 with two granted
            // permissions, openGallery runs twice.
            permissions
                .filter { ColorCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
                .forEach {
                    // Request code 1000 opens the gallery and 1002 opens the camera. Any other
                    // code does nothing, as does a fragment that is not EditProfileFragment.
                    when (requestCode) {
                        1000 -> (fragment as? EditProfileFragment)?.openGallery()
                        1002 -> (fragment as? EditProfileFragment)?.openCamera()
                    }
                }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun getContainerId(): Int = binding.frameLayout.id

    /**
     * Finds the fragment in the container that setupFragment filled.
     */
    override fun findContentFragment(): Fragment? = findFragmentById(getContainerId())
}
