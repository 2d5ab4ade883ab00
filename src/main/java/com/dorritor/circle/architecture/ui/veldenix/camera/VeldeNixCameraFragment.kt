/*
 * Drives the camera screen with CameraX. onViewCreated wires the buttons, then either waits for
 * the tutorial to be dismissed or checks permission at once. checkPermissionAndStart is the only
 * way the camera starts from a closed state: it shows the permission notice or calls startCamera.
 * startCamera builds new Preview and ImageCapture instances and binds them to the view lifecycle,
 * so flash and shutter do nothing until its listener has run. takePhoto writes a JPEG into the
 * cache directory, stores the image in the camera view model and hands it to the screen host.
 */
package com.dorritor.circle.architecture.ui.veldenix.camera

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.extensions.findScreenHost as navigator
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import com.dorritor.circle.architecture.base.NewBaseFragment
import com.dorritor.circle.architecture.ui.veldenix.VeldeNixHomeViewModel
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.databinding.FragmentVeldenixCameraBinding
import com.fastretailing.renleria.R
import java.io.File
import javax.inject.Inject
import logging.Logger

/** Request code to use when launching the permission request dialog for accessing the camera */
const val PERMISSIONS_REQUEST_CODE = 10

/** The set of permissions required for using the camera */
internal val PERMISSIONS_REQUIRED = arrayOf(Manifest.permission.CAMERA)

/**
 * Used both as the analytics source and as the Firebase screen name. The UBT_ values below are the
 * actionOn labels for each tracked tap.
 */
const val SCR_NAME_VISUAL_SEARCH_CAMERA = "VeldeNix-Camera"
const val UBT_PERMIT_CAMERA = "PermitCamera"
const val UBT_FIRST_OPEN_BUTTON = "TutorialButton"
const val UBT_CAMERA_SHUTTER = "Shutter"

/**
 * Camera tab of visual search: a preview with shutter, flash and lens switch; the photo taken is
 * kept in the camera view model and opened on the confirm screen. The first-open tutorial and the
 * missing-permission notice cover the preview until they are dismissed or granted.
 */
class VeldeNixCameraFragment : NewBaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentVeldenixCameraBinding
    private lateinit var viewModel: VeldeNixCameraViewModel
    private lateinit var homeViewModel: VeldeNixHomeViewModel
    /**
     * Null until startCamera's listener runs. A new instance replaces it on every start, so the
     * flash setting carries over only through the flash button's selected state.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Read by startCamera, so a change takes effect only when the camera is bound again.
     */
    private var lensFacing = CameraSelector.LENS_FACING_BACK

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both view models come from the activity's store, so this fragment shares instances with
        // the activity's other fragments. The captured image therefore outlives this fragment.
        viewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
            .get(VeldeNixCameraViewModel::class.java)
        homeViewModel = ViewModelProvider(requireActivity().viewModelStore, viewModelFactory)
            .get(VeldeNixHomeViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_veldenix_camera, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the plain boolean once. The first-open LiveData is not observed here.
        binding.isFirstOpenVeldeNix.root.visibility =
            if (homeViewModel.isFirstOpenVeldeNixBoolean) View.VISIBLE else View.GONE
        // The order matters. The flag is cleared and saved, the tutorial is hidden, and only then
        // is permission checked. That check either shows the permission notice or starts the
        // preview.
        binding.isFirstOpenVeldeNix.firstOpenVeldeNixButton.setOnClickListener {
            analyticsHelper.track(UserInteraction(source = SCR_NAME_VISUAL_SEARCH_CAMERA, actionOn = UBT_FIRST_OPEN_BUTTON))
            homeViewModel.onFirstOpenVeldeNixStateChanged()
            binding.isFirstOpenVeldeNix.root.visibility = View.GONE
            checkPermissionAndStart()
        }
        binding.permission.actionButton.setOnClickListener {
            analyticsHelper.track(UserInteraction(source = SCR_NAME_VISUAL_SEARCH_CAMERA, actionOn = UBT_PERMIT_CAMERA))
            // The answer arrives in onRequestPermissionsResult under PERMISSIONS_REQUEST_CODE.
            requestPermissions(PERMISSIONS_REQUIRED, PERMISSIONS_REQUEST_CODE)
        }
        binding.cameraShutterButton.setOnClickListener { takePhoto() }
        binding.cameraSwitchButton.setOnClickListener {
            // Switching lens needs a rebind. If the device has no camera facing that way,
            // bindToLifecycle throws, the error is only logged, and the preview stays unbound
            // because unbindAll has already run.
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT
            else CameraSelector.LENS_FACING_BACK
            startCamera()
        }
        binding.cameraFlashButton.setOnClickListener {
            // Does nothing before the camera is bound. The flash mode is toggled on the live
            // capture instance and mirrored into isSelected, which the next startCamera reads
            // back.
            imageCapture?.let {
                it.flashMode = if (it.flashMode == ImageCapture.FLASH_MODE_ON) ImageCapture.FLASH_MODE_OFF
                else ImageCapture.FLASH_MODE_ON
                binding.cameraFlashButton.isSelected = it.flashMode == ImageCapture.FLASH_MODE_ON
            }
        }
        // With the tutorial showing, the camera is started from the tutorial button instead.
        if (!homeViewModel.isFirstOpenVeldeNixBoolean) checkPermissionAndStart()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Checks the permission state again instead of reading grantResults. After a denial the
        // notice stays visible and the camera is not started.
        if (requestCode == PERMISSIONS_REQUEST_CODE) checkPermissionAndStart()
    }

    /**
     * True only when every entry in PERMISSIONS_REQUIRED is granted. Currently that is just
     * CAMERA.
     */
    private fun hasPermissions() = PERMISSIONS_REQUIRED.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkPermissionAndStart() {
        val granted = hasPermissions()
        binding.permission.root.visibility = if (granted) View.GONE else View.VISIBLE
        if (granted) startCamera()
    }

    private fun startCamera() {
        // Returns a future. The listener below runs on the main executor, where the binding's
        // views can be touched.
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        providerFuture.addListener({
            val provider = providerFuture.get()
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setFlashMode(
                    if (binding.cameraFlashButton.isSelected) ImageCapture.FLASH_MODE_ON
                    else ImageCapture.FLASH_MODE_OFF
                )
                .build()
            // Releases whatever was bound before, such as the other lens, before binding the new
            // preview and capture instances.
            provider.unbindAll()
            try {
                provider.bindToLifecycle(
                    viewLifecycleOwner,
                    CameraSelector.Builder().requireLensFacing(lensFacing).build(),
                    preview,
                    imageCapture
                )
            } catch (e: Exception) {
                // A failed bind is only logged. The preview stays blank and imageCapture still
                // holds the unbound instance.
                Logger.instance.error(e)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun takePhoto() {
        // Returns before tracking if the camera was never started.
        val capture = imageCapture ?: return
        analyticsHelper.track(UserInteraction(source = SCR_NAME_VISUAL_SEARCH_CAMERA, actionOn = UBT_CAMERA_SHUTTER))
        // Disabled so a second tap cannot start an overlapping capture. Both callbacks turn it
        // back on.
        binding.cameraShutterButton.isClickable = false
        // The name carries the current time in milliseconds, so each capture normally gets its own
        // file in the cache directory.
        val photoFile = File(requireContext().cacheDir, "veldenix_${System.currentTimeMillis()}.jpg")
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(photoFile).build(),
            ContextCompat.getMainExecutor(requireContext()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Logger.instance.error(exc)
                    binding.cameraShutterButton.isClickable = true
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    binding.cameraShutterButton.isClickable = true
                    // The same absolute path is passed both as the path and as accessPath.
                    val image = GalleryImage(0, photoFile.absolutePath, accessPath = photoFile.absolutePath)
                    viewModel.setImage(image)
                    // If no screen host is found, the image is still stored in the view model, but
                    // nothing is opened.
                    navigator()?.openGalleryImage(image)
                }
            })
    }

    override fun getCurrentScreenFirebaseName(): String = SCR_NAME_VISUAL_SEARCH_CAMERA

    /**
     * Nothing is observed. All state changes here are driven by the click handlers.
     */
    override fun onBindViewModel() {
    }
}
