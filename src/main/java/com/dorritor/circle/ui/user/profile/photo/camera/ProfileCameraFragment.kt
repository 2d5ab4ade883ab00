/*
 * Shows a camera preview behind a circular mask, takes a photo, has ImageSaver crop and save it,
 * and hands the saved file path back to the launching activity as its result. onCreateView builds
 * the UI and the ImageSaver, and onBindViewModel subscribes to that saver's subject. The shutter
 * disables the controls and captures a bitmap, which is cropped and saved. Each path from the
 * subject goes to handleAfterCrop, which sets the result and finishes the activity. The isCropping
 * flag stops later paths, and the controls are re-enabled after a failure, on resume, or when
 * returning from another screen.
 */
package com.dorritor.circle.ui.user.profile.photo.camera

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.extension.getScreenWidth
import app.extensions.navigateBackForced
import app.extensions.observeIoToMain
import com.fastretailing.renleria.R
import com.dorritor.circle.data.source.LocalRepository
import com.dorritor.circle.ui.base.camera.BaseCameraFragment
import com.dorritor.circle.ui.base.widget.camera.CameraView
import image.ImageSaver
import kotlin.reflect.KClass
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.dimen

class ProfileCameraFragment : BaseCameraFragment() {

    private lateinit var ui: ProfileCameraFragmentUI
    /**
     * A new one is built in each onCreateView over a LocalRepository for the current context. Its
     * subject delivers the paths handled by handleAfterCrop.
     */
    private lateinit var profileCameraViewModel: ImageSaver
    /**
     * Set once the first path is handled and never cleared here, so the filter in onBindViewModel
     * drops any path that arrives after it.
     */
    private var isCropping = false


    companion object {
        fun newInstance(): ProfileCameraFragment {
            return ProfileCameraFragment()
        }
    }

    /**
     * The same name is used for the screen-view event and as the screen of every button
     * interaction tracked below.
     */
    override fun getCurrentScreenFirebaseName(): String = "ProfilePicture-Camera"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ui = ProfileCameraFragmentUI()
        profileCameraViewModel = ImageSaver(LocalRepository(requireContext()))
        return ui.createView(AnkoContext.create(requireContext(), this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //track analytics
        analyticsHelper.track(ScreenInteraction(getCurrentScreenFirebaseName()))

        // Shows both icons first; updateCameraControls then hides each one the device cannot
        // support.
        setCameraControlsVisible(true)
        ui.circleMaskView.postDelayed({
            //show mask view after a short delay
            ui.circleMaskView.visibility = View.VISIBLE
        }, 200)
    }

    override fun onBindViewModel() {
        // Saved paths are observed on the main thread; results arriving while a crop is finishing
        // are filtered out, and an error re-enables the controls.
        addDisposables(observeIoToMain(profileCameraViewModel.getSubject()
                .filter { !isCropping }).subscribe(
                this::handleAfterCrop, { setControlsEnabled(true) }
        ))
    }

    override fun onPause() {
        super.onPause()

        // Pausing the camera runs on a separate thread, so the pause call is not blocked by it.
        Thread {
            ui.cameraView.onPause()
        }.start()
    }

    override fun onResume() {
        super.onResume()

        // The camera is resumed on every resume, matching the pause made when the fragment is
        // paused; the preview released by that pause is opened again.
        ui.cameraView.onResume()
        ui.cameraView.resumePreview()

        setControlsEnabled(true)
    }

    //region Override default camera behavior
    override fun setCameraPreviewVisible(isShow: Boolean) {
        //intentionally does nothing
    }

    override fun trackEventScreenComeback(previousClass: KClass<*>) {
        super.trackEventScreenComeback(previousClass)

        setControlsEnabled(true)
    }

    /**
     * Reuses the activity's own launching intent as the result intent, adds the path as an extra,
     * and returns RESULT_OK before finishing with a slide-out animation.
     */
    private fun handleAfterCrop(path: String) {
        isCropping = true
        requireActivity().intent.apply {
            putExtra("PATH_CROP_IMAGE", path)
        }.let {
            activity?.setResult(Activity.RESULT_OK, it)
        }
        activity?.finish()
        activity?.overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }
    //endregion

    //region Logic camera business
    private fun setCameraControlsVisible(isEnabled: Boolean) {
        if (isEnabled) {
            ui.imgSwitchCamera.visibility = View.VISIBLE
            ui.imgFlash.visibility = View.VISIBLE
        } else {
            ui.imgSwitchCamera.visibility = View.GONE
            ui.imgFlash.visibility = View.GONE
        }
        updateCameraControls()
    }

    private fun setControlsEnabled(isEnabled: Boolean) {
        // Turned off while a capture is running, so a second tap on the shutter cannot start
        // another takePicture. Turned back on by a capture error, onResume, a return from another
        // screen, or a shutter tap made while taking a photo is not allowed.
        ui.rlFlash.isEnabled = isEnabled
        ui.imgSwitchCamera.isEnabled = isEnabled
        ui.imgTakePhoto.isEnabled = isEnabled
    }

    private fun updateCameraControls() {
        if (ui.cameraView.hasFlashHardware()) {
            ui.imgFlash.visibility = View.VISIBLE
        } else {
            ui.imgFlash.visibility = View.GONE
        }

        // With a single camera, for example, the switch icon is hidden.
        if (ui.cameraView.getNumberOfCamera() > 1) {
            ui.imgSwitchCamera.visibility = View.VISIBLE
        } else {
            ui.imgSwitchCamera.visibility = View.GONE
        }

        ui.cameraView.resumePreview()
    }

    fun onCloseClicked() {
        //track analytics
        analyticsHelper.track(UserInteraction(screen = getCurrentScreenFirebaseName()
                , actionName = "BtnClose"))

        // Leaves without setting a result, so the caller gets no path.
        this.activity?.navigateBackForced()
    }

    fun onFlashClicked() {
        //track analytics
        analyticsHelper.track(UserInteraction(screen = getCurrentScreenFirebaseName()
                , actionName = "BtnFlash"))

        // toggleFlashMode returns the mode it moved to, and the icon is changed to match that
        // mode.
        when (ui.cameraView.toggleFlashMode()) {
            CameraView.CameraMode.AUTO -> {
                ui.imgFlash.setImageResource(R.drawable.ic_flash_auto_edit_profile)
            }

            CameraView.CameraMode.ON -> {
                ui.imgFlash.setImageResource(R.drawable.ic_flash_on_edit_profile)
            }

            CameraView.CameraMode.OFF -> {
                ui.imgFlash.setImageResource(R.drawable.ic_flash_off_edit_profile)
            }
        }
    }

    fun onShutterClicked() {
        //track analytics
        analyticsHelper.track(UserInteraction(screen = getCurrentScreenFirebaseName()
                , actionName = "BtnShutter"))

        // When takePhoto is false, nothing is captured and the controls simply stay enabled.
        if (ui.cameraView.takePhoto) {
            setControlsEnabled(false)
            // The crop rectangle is a square under the toolbar. With a toolbar height H and a
            // screen width of 1080, it is Rect(0, H, 1080, 1080 + H). The target size is 1080 by
            // (1080 * 1.3333334f).toInt() = 1440.
            ui.cameraView.takePicture(
                    { bmp: Bitmap ->
                        //region Calculate rect frame crop
                        //square frame below the toolbar, as wide as the screen
                        val rectFrameCrop = Rect(0, requireActivity().dimen(R.dimen.editProfileFragmentBigToolBarHeight),
                                requireContext().getScreenWidth()
                                , requireContext().getScreenWidth() + requireActivity().dimen(R.dimen.editProfileFragmentBigToolBarHeight))

                        //crop image
                        profileCameraViewModel.saveCroppedImage(bmp, rectFrameCrop,
                                requireContext().getScreenWidth(), (requireContext().getScreenWidth() * 1.3333334f).toInt())
                        //endregion
                    },
                    {
                        // The failure callback re-enables the controls, because no path will
                        // arrive to close the screen.
                        setControlsEnabled(true)
                    }
            )
        } else {
            setControlsEnabled(true)
        }
    }

    fun onSwitchCameraClicked() {
        //track analytics
        analyticsHelper.track(UserInteraction(screen = getCurrentScreenFirebaseName()
                , actionName = "BtnSwitchCamera"))

        // switchCamera reports whether the flash icon should be shown for the camera now in use,
        // overriding the flash visibility set earlier in updateCameraControls.
        if (ui.cameraView.switchCamera()) {
            ui.imgFlash.visibility = View.VISIBLE
        } else {
            ui.imgFlash.visibility = View.GONE
        }
    }
    //endregion

}
