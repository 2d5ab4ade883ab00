/*
 * Shows a CameraX preview, takes one photo and hands its file path to whichever screen opened the
 * camera, chosen by the caller class name passed in the arguments. Arguments are read in onCreate,
 * and onViewCreated sizes the preview and picks the analytics name and shared view models for that
 * caller. Each onResume checks camera permission; once it is granted, setupDisplayListener waits
 * for layout, wires the buttons and calls startCamera, which binds Preview and ImageCapture to the
 * fragment lifecycle. A shutter tap writes a JPEG, and onImageCaptured stores the result in the
 * caller's view model and moves on to the confirm screen. displayManager being null marks that
 * camera setup has not run yet for the current view.
 */
package com.dorritor.circle.architecture.ui.media.camera

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fastretailing.renleria.R
import com.google.common.util.concurrent.ListenableFuture
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.base.BaseNavigationFragment
import com.dorritor.circle.architecture.ui.media.GalleryStateViewModel
import com.dorritor.circle.architecture.ui.tag.detail.manual.SolmeRixFragment
import com.dorritor.circle.architecture.ui.tag.detail.manual.closet.ClosetSolmeRixFragment
import com.dorritor.circle.architecture.ui.tips.detail.manual.PostTipsSolmeRixFragment
import com.dorritor.circle.architecture.ui.user.profile.edit.EditProfileFragment
import com.dorritor.circle.architecture.utils.FileUtils
import com.dorritor.circle.data.model.GalleryImage
import com.dorritor.circle.extension.onDebouncedClick
import com.dorritor.circle.ui.base.BaseFragment
import com.dorritor.circle.architecture.analytics.AnalyticsHelper
import com.dorritor.circle.architecture.analytics.interactions.ContentInteraction
import com.dorritor.circle.architecture.analytics.interactions.ScreenInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction
import app.databinding.CameraPreviewBinding
import app.deeplink.ErrorDialogHelper
import app.extensions.NavigationHelper
import app.extensions.showPermissionSettingsDialog
import app.gallery.GalleryDirections
import logging.Logger
import app.support.AppStarter
import com.dorritor.circle.architecture.ui.user.profile.edit.EditProfileViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executor

/**
 * Lives inside a navigation host; the back button and onImageCaptured pick their route from
 * fromFragmentName and from whether NavigationHelper returns a navigator.
 */
class CameraFragment : BaseNavigationFragment() {

    /**
     * Builds the fragment with its arguments stored under the same keys onCreate reads back; a
     * null showMask is stored as false.
     */
    companion object Factory {
        fun newInstance(
            dimensionRatio: CameraRatioType = CameraRatioType.RATIO_3_4,
            hintMessage: String? = null,
            fromFragmentName: String? = null,
            showMask: Boolean? = null
        ) = CameraFragment().apply {
            arguments = Bundle().apply {
                // The ratio string is used twice: as a ConstraintSet dimension ratio for topLayout
                // and, in bindCameraUseCases, compared against the RATIO_1_1 and RATIO_3_4 strings
                // to choose how ImageCapture is sized.
                putString("key_dimension_ratio", dimensionRatio.ratio)
                putString("key_hint_message", hintMessage)
                putString("key_from_fragment_name", fromFragmentName)
                putBoolean("key_is_show_mask", showMask ?: false)
            }
        }
    }

    /**
     * Must be assigned before onViewCreated, which builds view models with it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Must be assigned before onViewCreated, because the toolbar and every tracking helper read
     * it.
     */
    lateinit var analyticsHelper: AnalyticsHelper

    private lateinit var binding: CameraPreviewBinding

    // The analytics name of this screen; it depends on the screen that opened the camera.
    private var screenName = "OutfitUpload-Camera"
    /**
     * Null means setup has not run for this view: checkPermissionsAndStart calls
     * setupDisplayListener only while it is null, and onDestroyView clears it so a recreated view
     * sets up again.
     */
    private var displayManager: DisplayManager? = null
    /**
     * Runs the camera provider listener and the capture callbacks on the main thread, so they may
     * touch views directly.
     */
    private lateinit var mainExecutor: Executor
    /**
     * The camera fields are assigned only after bindToLifecycle succeeds; zoom observing and pinch
     * handling are wired only after that, so they never see them unset.
     */
    private lateinit var camera: Camera
    private lateinit var cameraControl: CameraControl
    private lateinit var cameraInfo: CameraInfo
    /**
     * Cached from the camera's zoom state and multiplied by each pinch scale factor; it stays 0f
     * until the first zoom state arrives.
     */
    private var zoomRatio = 0f
    private var preview: Preview? = null
    /**
     * Null until the first bind; the shutter and flash handlers use null-safe access so taps
     * before binding do nothing.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Reassigned on every shutter press, before createOutputFile reads it.
     */
    private lateinit var outputDirectory: File
    private lateinit var cameraProvider: ProcessCameraProvider

    // Selector showing which camera is selected (front or back)
    private var lensFacing: Int = CameraSelector.LENS_FACING_BACK

    // Id of the display the preview is attached to
    private var displayId: Int = -1

    // Permission request for first time
    private var firstPermissionRequest = true

    // Input from parent caller
    private var dimensionRatio: String = CameraRatioType.RATIO_3_4.ratio

    /**
     * Shown as the screen title and forwarded unchanged to the confirm screen.
     */
    private var hintMessage: String? = null

    /**
     * Compared against caller class names to choose the analytics name, the view models, the back
     * behaviour and where the photo goes.
     */
    private var fromFragmentName: String? = null

    /**
     * Initialized only for the SolmeRix, ClosetSolmeRix and PostTipsSolmeRix callers; only code
     * paths for those callers read it.
     */
    private lateinit var imageSharedViewModel: GalleryStateViewModel
    /**
     * Controls the back overlay through binding.setShowBack and is forwarded to the confirm screen
     * for the EditProfile caller.
     */
    private var showMask: Boolean = false

    /**
     * Initialized only when EditProfileFragment is the caller, matching the one onImageCaptured
     * branch that writes to it.
     */
    private lateinit var viewModel: CameraViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments the field defaults stay; Bundle.getString with a default returns that
        // default when the key is absent or holds null.
        arguments?.run {
            dimensionRatio =
                getString("key_dimension_ratio", CameraRatioType.RATIO_3_4.ratio)
            hintMessage = getString("key_hint_message")
            fromFragmentName = getString("key_from_fragment_name")
            showMask = getBoolean("key_is_show_mask")
        }
        // Obtained here because it needs a Context, which is available from onCreate onward.
        mainExecutor = ContextCompat.getMainExecutor(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_camera, container, false
        )
        // Ties bound LiveData to the view lifecycle, so updates stop at onDestroyView rather than
        // when the fragment itself is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies bottomLayout's constraints, changes only topLayout's dimension ratio to the
        // caller's ratio string, and writes them back; nothing changes until applyTo runs.
        val c = ConstraintSet()
        c.clone(binding.bottomLayout)
        c.setDimensionRatio(
            binding.topLayout.id,
            dimensionRatio
        )
        c.applyTo(binding.bottomLayout)
        binding.setTitle(hintMessage)
        // Reset before the caller checks, so a recreated view does not keep a name set on an
        // earlier pass.
        screenName = "OutfitUpload-Camera"
        if (fromFragmentName == SolmeRixFragment::class.java.name || fromFragmentName == ClosetSolmeRixFragment::class.java.name) {
            // Scoped to the activity, so the caller screen shares this instance and sees the image
            // posted in onImageCaptured.
            imageSharedViewModel =
                ViewModelProvider(
                    requireActivity().viewModelStore,
                    viewModelFactory
                ).get(GalleryStateViewModel::class.java)
            screenName = "ManualItem-Camera"
        } else if (fromFragmentName == PostTipsSolmeRixFragment::class.java.name) {
            // Same activity-scoped instance as above, for the tips caller.
            imageSharedViewModel =
                ViewModelProvider(
                    requireActivity().viewModelStore,
                    viewModelFactory
                ).get(GalleryStateViewModel::class.java)
            screenName = "ManualItem-Camera"
        } else if (fromFragmentName == EditProfileFragment::class.java.name) {
            screenName = "ProfilePicture-Camera"
        }

        if (fromFragmentName == SolmeRixFragment::class.java.name) {
            // For SolmeRixFragment the shared view model keeps the last lens facing, stored in
            // onImageCaptured, so the camera reopens on the same side; imageSharedViewModel is
            // only initialized for the manual-tag callers above, so this must stay inside that
            // branch.
            lensFacing = imageSharedViewModel.selectedIndex
        }
        if (fromFragmentName == EditProfileFragment::class.java.name){
            // Scoped to this fragment's own store, not the activity: the confirm screen reads the
            // image set in onImageCaptured from it, finding this fragment by its tag.
            viewModel = ViewModelProvider(this.viewModelStore, viewModelFactory).get(
                CameraViewModel::class.java)
        }
        // The permission texts are set up here, but whether the permission bar or the preview is
        // shown is decided in onResume by updatePermissionUi.
        bindToolBar()
        showPermissionRequiredUi()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including a return from the settings screen, using the name chosen
        // in onViewCreated.
        analyticsHelper.track(
            ScreenInteraction(screenName = screenName)
        )
        // Running on every resume means a permission granted in system settings starts the camera
        // as soon as the user comes back.
        checkPermissionsAndStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregister the broadcast receivers and listeners
        displayManager?.unregisterDisplayListener(displayListener)
        displayManager = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The same request code that requestCameraPermission passes to requestPermissions.
        if (requestCode == 4166) {
            // Only the first result is read; a cancelled request delivers an empty array, gives
            // null here and leaves the permission UI as it is.
            val permissionResult = grantResults.firstOrNull()
            if (permissionResult != null && permissionResult == PackageManager.PERMISSION_GRANTED) {
                updatePermissionUi(true)
                // Setting displayManager here makes the next checkPermissionsAndStart skip setup.
                setupDisplayListener()
            }
        }
    }

    private fun setupDisplayListener() {
        displayManager =
            binding.previewView.context
                .getSystemService(Context.DISPLAY_SERVICE) as DisplayManager

        // Every time the orientation of device changes, update rotation for use cases
        displayManager?.registerDisplayListener(displayListener, null)

        // Wait for the views to be properly laid out
        binding.previewView.post {
            // Keep track of the display in which this view is attached
            displayId = binding.previewView.display.displayId

            // Bind the click listeners
            bindClickListeners()

            // Build UI controls and bind all camera use cases
            startCamera()
        }
    }

    /**
     * The first tap requests the permission. Once a request has been made and the system no longer
     * wants a rationale shown, the tap opens a dialog that leads to this app's settings page
     * instead, because requestPermissions would no longer show a prompt.
     */
    private fun showPermissionRequiredUi() {
        binding.bottomBar?.mPrimaryText?.text = getString(R.string.camera_permission_title)
        binding.bottomBar?.mSecondaryText?.text = getString(R.string.camera_permission_message)
        binding.bottomBar?.mActionButton?.apply {
            text = getString(R.string.camera_permission_button)
            setOnClickListener {
                trackUserAction("PermitCamera")
                // Only the first permission in the list decides whether the settings dialog is
                // shown.
                if (!firstPermissionRequest && !shouldShowRequestPermissionRationale(
                        ErrorDialogHelper.permissions[0]
                    )
                ) {
                    activity?.showPermissionSettingsDialog(
                        getString(R.string.editProfile_dialogCameraPermission_title),
                        getString(R.string.editProfile_dialogCameraPermission_message),
                        onCancelClicked = {
                        },
                        onSettingClicked = {
                            val intent = Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(
                                    "package:${requireActivity().packageName}"
                                )
                            )
                            startActivity(intent)
                        }
                    )
                } else {
                    requestCameraPermission()
                }
            }
        }
    }

    private fun updatePermissionUi(permissionGranted: Boolean) {
        // Exactly one of the two is visible: the permission bar while permission is missing, the
        // preview area once it is granted.
        binding.bottomBar?.root?.visibility = if (permissionGranted) View.GONE else View.VISIBLE
        binding.topLayout.visibility = if (permissionGranted) View.VISIBLE else View.GONE
    }

    private fun checkPermissionsAndStart() {
        val permissionGranted = hasCameraPermissions()
        updatePermissionUi(permissionGranted)
        // Applied on every resume together with the permission state.
        binding.setShowBack(showMask)
        if (!permissionGranted) {
            // Logged on each resume without permission. The automatic request happens only once
            // per fragment instance, because requestCameraPermission clears
            // firstPermissionRequest; after that only the button can ask again.
            trackContentAction("PermitCamera")
            if (firstPermissionRequest) {
                requestCameraPermission()
            }
        } else if (displayManager == null) {
            setupDisplayListener()
        }
    }

    private fun hasCameraPermissions(): Boolean {
        // Every listed permission must be granted; the first missing one returns false. An empty
        // list returns true.
        for (permission in ErrorDialogHelper.permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission)
                != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    private fun requestCameraPermission() {
        requestPermissions(ErrorDialogHelper.permissions, 4166)
        // Cleared whatever the outcome, which is what lets the button switch to the settings
        // dialog later.
        firstPermissionRequest = false
    }

    private fun bindToolBar() {
        val toolbar = binding.toolbar
        toolbar.apply {
            setNavigationIcon(R.drawable.ic_cancel)
            setNavigationOnClickListener {
                analyticsHelper.track(
                    UserInteraction(
                        source = screenName,
                        actionOn = "BtnReturn",
                    )
                )
                // With a navigator, back is handed to a BaseFragment parent. Without one, the
                // SolmeRix and PostTipsSolmeRix callers pop the nav graph, and any other caller
                // finishes the hosting activity.
                if (NavigationHelper.getNavigator(this@CameraFragment) != null) {
                    val parent = this@CameraFragment.parentFragment
                    if (parent is BaseFragment) {
                        parent.childBackPress()
                        return@setNavigationOnClickListener
                    }
                } else {
                    if (fromFragmentName == SolmeRixFragment::class.java.name || fromFragmentName == PostTipsSolmeRixFragment::class.java.name) {
                        findNavController().navigateUp()
                        return@setNavigationOnClickListener
                    }
                    activity?.finish()
                }
            }
            title = getString(R.string.camera_screen_titleCamera)
        }
    }

    private fun startCamera() {
        // Real metrics include system bar areas.
        val metrics = DisplayMetrics().also { binding.previewView.display.getRealMetrics(it) }
        // calculateAspectRatio returns 4:3 for any size, so this is always RATIO_4_3.
        val screenAspectRatio = calculateAspectRatio(metrics.widthPixels, metrics.heightPixels)
        // Rotation is read once per bind; later changes reach only imageCapture, through
        // displayListener.
        val rotation = binding.previewView.display.rotation
        // Reads lensFacing at call time, so the switch button only needs to flip the field and
        // call this again.
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        // The listener runs on the main executor once the provider future completes, so the get()
        // in bindCameraUseCases does not block.
        cameraProviderFuture.addListener(
            {
                bindCameraUseCases(cameraProviderFuture, screenAspectRatio, rotation, cameraSelector)
            },
            mainExecutor
        )
    }

    private fun bindCameraUseCases(
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
        screenAspectRatio: Int,
        rotation: Int,
        cameraSelector: CameraSelector
    ) {
        // CameraProvider
        cameraProvider = cameraProviderFuture.get()

        // Preview
        preview = Preview.Builder()
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()

        // Connects the preview use case to the PreviewView surface; without it the camera binds
        // but nothing is drawn.
        preview?.setSurfaceProvider(binding.previewView.surfaceProvider)

        // ImageCapture
        val imageCaptureBuilder = ImageCapture.Builder().apply {
            // Favors a fast shutter response over image quality.
            setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            // A 1:1 caller asks for the PreviewView's pixel size, for example 1080 by 1080 for a
            // square view, while 3:4 asks for the 4:3 aspect ratio; any other ratio string sets
            // neither and leaves the CameraX default.
            if (dimensionRatio == CameraRatioType.RATIO_1_1.ratio) {
                setTargetResolution(
                    Size(
                        binding.previewView.width,
                        binding.previewView.height
                    )
                )
            } else if (dimensionRatio == CameraRatioType.RATIO_3_4.ratio) {
                setTargetAspectRatio(screenAspectRatio)
            }
            setTargetRotation(rotation)
            // Starts in AUTO, the first state of the flash cycle on closeButton.
            setFlashMode(ImageCapture.FLASH_MODE_AUTO)
        }

        imageCapture = imageCaptureBuilder.build()

        // Must unbind the use-cases before rebinding them
        cameraProvider.unbindAll()

        try {
            // Bound to the fragment itself, not viewLifecycleOwner, so the camera stops and starts
            // with the fragment lifecycle. unbindAll above also drops the other lens's use cases
            // when the camera is switched.
            camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageCapture
            )
            cameraInfo = camera.cameraInfo
            cameraControl = camera.cameraControl
            observeZoomState()
            setupPinchZoom()
        } catch (exc: java.lang.Exception) {
            // A failed bind, for example when no camera matches the required lens, is only logged;
            // zoom and pinch are not wired, and the preview stays empty.
            Logger.error(exc, "Use case binding failed")
        }
    }

    /** Binds the click listeners of the camera controls. */
    private fun bindClickListeners() {
        // Listener for button used to switch cameras
        binding.switchButton.setOnClickListener {
            analyticsHelper.track(
                UserInteraction(
                    source = screenName,
                    actionOn = "BtnSwitchCamera"
                )
            )
            // Toggles between the two lenses; any value other than FRONT becomes FRONT.
            lensFacing = if (CameraSelector.LENS_FACING_FRONT == lensFacing) {
                CameraSelector.LENS_FACING_BACK
            } else {
                CameraSelector.LENS_FACING_FRONT
            }
            // Re-bind use cases to update selected camera
            startCamera()
        }

        binding.closeButton.setOnClickListener {
            // Cycles AUTO, ON, OFF and back to AUTO, keeping the icon in step; with imageCapture
            // null or another mode no branch matches and nothing changes, though the tap is still
            // tracked.
            when (imageCapture?.flashMode) {
                ImageCapture.FLASH_MODE_AUTO -> {
                    imageCapture?.flashMode = ImageCapture.FLASH_MODE_ON
                    binding.closeButton.setImageResource(R.drawable.ic_flashlight_primary_large_on)
                }
                ImageCapture.FLASH_MODE_ON -> {
                    imageCapture?.flashMode = ImageCapture.FLASH_MODE_OFF
                    binding.closeButton.setImageResource(R.drawable.ic_flashlight_primary_large_off)
                }
                ImageCapture.FLASH_MODE_OFF -> {
                    imageCapture?.flashMode = ImageCapture.FLASH_MODE_AUTO
                    binding.closeButton.setImageResource(R.drawable.ic_flashlight_primary_large_auto)
                }
            }

            analyticsHelper.track(
                UserInteraction(
                    source = screenName,
                    actionOn = "BtnFlash",
                )
            )
        }

        // Listener for button used to capture photo
        onDebouncedClick(binding.root.findViewById<AppCompatImageButton>(R.id.camera_shutter_button)) {
            // Disabled after the null check, so if imageCapture is not ready the tap is ignored;
            // otherwise the button stays unclickable until a capture callback re-enables it.
            val imageCapture = imageCapture ?: return@onDebouncedClick
            binding.root.findViewById<AppCompatImageButton>(R.id.camera_shutter_button).isClickable = false
            // Launched in lifecycleScope because handleShutterClickAction suspends while it
            // resolves the output directory on the IO dispatcher, and the launch is cancelled if
            // the fragment is destroyed.
            lifecycleScope.launch {
                trackUserAction("Shutter")
                handleShutterClickAction(imageCapture)
            }
        }
    }

    private suspend fun handleShutterClickAction(imageCapture: ImageCapture) {
        // With storage permission the photo goes to a DCIM folder; without it, to the app cache,
        // where the media scan below is skipped.
        outputDirectory = if (hasStoragePermission()) getOutputDirectory() else getCacheDirectory()

        // Create output file to hold the image
        val photoFile = createOutputFile()

        val metadata = ImageCapture.Metadata().apply {
            // Mirror image when using the front camera
            isReversedHorizontal = lensFacing == CameraSelector.LENS_FACING_FRONT
        }

        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
            .setMetadata(metadata).build()

        // Setup image capture listener which is triggered after photo has been taken
        imageCapture.takePicture(
            outputOptions, mainExecutor, object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Logger.logException(exc)
                    binding.root.findViewById<AppCompatImageButton>(R.id.camera_shutter_button).isClickable = true
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // On scoped storage the file is also copied into MediaStore, because the
                    // app-specific folder is not otherwise visible to galleries.
                    if (AppStarter.isScopedStorage()) {
                        FileUtils.saveToMediaStore(requireContext(), photoFile)
                    }
                    // Navigation happens before the shutter is re-enabled and before the media
                    // scan.
                    onImageCaptured(photoFile.absolutePath)
                    binding.root.findViewById<AppCompatImageButton>(R.id.camera_shutter_button).isClickable = true
                    if (!hasStoragePermission()) return

                    // On API 33 and above the scan request names the external storage root; below
                    // that it names the single new file.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                        intent.data = Uri.parse("file://" + Environment.getExternalStorageDirectory())
                        requireActivity().sendBroadcast(intent)
                    } else {
                        requireActivity().sendBroadcast(
                            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(photoFile))
                        )
                    }
                }
            }
        )

        // Display flash animation to indicate that photo was captured
        binding.topLayout.postDelayed({
            // The white flash starts 100 ms after takePicture is called and lasts 50 ms; it does
            // not wait for the capture to succeed.
            binding.topLayout.foreground = ColorDrawable(Color.WHITE)
            binding.topLayout.postDelayed({ binding.topLayout.foreground = null }, 50)
        }, 100)
    }

    private fun calculateAspectRatio(width: Int, height: Int): Int {
        // Returns the 4:3 constant for any width and height.
        return AspectRatio.RATIO_4_3
    }

    /** Updates the capture rotation when the rotation of the preview's display changes. */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) = Unit
        override fun onDisplayRemoved(displayId: Int) = Unit
        // Reacts only to the display recorded in displayId; it updates only the capture rotation,
        // and the preview keeps the rotation it was bound with. Once the view is gone, view is
        // null and the call does nothing.
        override fun onDisplayChanged(displayId: Int) = view?.let { view ->
            if (displayId == this@CameraFragment.displayId) {
                Logger.info("Rotation changed: ${view.display.rotation}")
                imageCapture?.targetRotation = view.display.rotation
            }
        } ?: Unit
    }

    /** Helper function used to create a timestamped file */
    private fun createOutputFile(): File {
        // Second-level timestamp, for example RenleRia_20240101120000.jpg; two captures within
        // the same second in the same directory get the same name and the second overwrites the
        // first.
        val outputPhotoFileName = "RenleRia_${SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
            .format(Calendar.getInstance().time)}.jpg"
        return File(outputDirectory, outputPhotoFileName)
    }

    /**
     * Read on the IO dispatcher; photos here need no storage permission.
     */
    private suspend fun getCacheDirectory(): File {
        return withContext(Dispatchers.IO) {
            return@withContext requireContext().cacheDir
        }!!
    }

    /**
     * Scoped storage uses a DCIM subfolder of the app-specific external directory; otherwise a
     * subfolder of the public DCIM directory is used. The folder is created on the IO dispatcher
     * when it is missing, and the mkdirs result is not checked.
     */
    private suspend fun getOutputDirectory(): File {
        var permissionPath: File
        if (AppStarter.isScopedStorage()) {
            permissionPath = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM)!!, "RenleRia")
        } else {
            permissionPath = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/RenleRia"
            )
        }
        withContext(Dispatchers.IO) {
            if (!permissionPath.exists()) {
                permissionPath.mkdirs()
            }
        }
        return permissionPath
    }

    private fun setupPinchZoom() {
        val listener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // The pinch scale is relative to the last observed zoom, for example 2.0 × 1.1
                // asks for 2.2; zoomRatio changes only when zoomState reports back.
                val newZoomRatio = zoomRatio * detector.scaleFactor
                cameraControl.setZoomRatio(newZoomRatio)
                return true
            }
        }

        context?.let {
            val scaleGestureDetector = ScaleGestureDetector(it, listener)

            // Returns true for every event, so the preview consumes all touches and only pinches
            // have an effect.
            binding.previewView.setOnTouchListener { _, event ->
                scaleGestureDetector.onTouchEvent(event)
                return@setOnTouchListener true
            }
        }
    }

    private fun observeZoomState() {
        // Observed with the view lifecycle, so updates stop when the view is destroyed.
        cameraInfo.zoomState.observe(viewLifecycleOwner) { zoomState ->
            zoomRatio = zoomState.zoomRatio
        }
    }
    private fun hasStoragePermission(): Boolean {
        // On API 33 and above, either full image access or access to user-selected visual media
        // counts as granted; older versions check READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT > 32) {
            return (
                    ContextCompat.checkSelfPermission(
                        this.requireContext(), READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                        this.requireContext(), READ_MEDIA_VISUAL_USER_SELECTED
                    ) == PackageManager.PERMISSION_GRANTED)
        }
        return ContextCompat.checkSelfPermission(
            this.requireContext(), READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Wraps the path in a GalleryImage with id 0 and routes it by caller. The SolmeRix and
     * PostTips callers get the image and lens facing through the shared view model, then the
     * camera is popped and the confirm screen opened with 3:4. The Closet caller gets only the
     * image. EditProfile stores it in this fragment's view model and confirms at 1:1. A null
     * caller uses the gallery directions, and any other caller name matches no branch.
     */
    private fun onImageCaptured(filePath: String) {
        try {
            val currentImageUri =
                GalleryImage(0, filePath, accessPath = filePath)
            when (fromFragmentName) {
                null -> {
                    findNavController().navigate(
                        GalleryDirections.toCameraConfirm(
                            currentImageUri, hintMessage
                        )
                    )
                }
                SolmeRixFragment::class.java.name -> {
                    imageSharedViewModel.postSelectedImage(currentImageUri)
                    imageSharedViewModel.selectedIndex = lensFacing
                    findNavController().navigateUp()
                    findNavController().navigate(
                        R.id.global_action_cameraFragment_to_navigation_camera_confirm,
                        Bundle().apply {
                            putString("key_from_fragment_name", SolmeRixFragment::class.java.name)
                            putString(
                                "key_hint_message",
                                hintMessage
                            )
                            putString(
                                "key_dimension_ratio",
                                CameraRatioType.RATIO_3_4.ratio
                            )
                        }
                    )
                }
                PostTipsSolmeRixFragment::class.java.name -> {
                    imageSharedViewModel.postSelectedImage(currentImageUri)
                    imageSharedViewModel.selectedIndex = lensFacing
                    findNavController().navigateUp()
                    findNavController().navigate(
                        R.id.global_action_cameraFragment_to_navigation_camera_confirm,
                        Bundle().apply {
                            putString(
                                "key_from_fragment_name",
                                PostTipsSolmeRixFragment::class.java.name
                            )
                            putString(
                                "key_hint_message",
                                hintMessage
                            )
                            putString(
                                "key_dimension_ratio",
                                CameraRatioType.RATIO_3_4.ratio
                            )
                        }
                    )
                }
                ClosetSolmeRixFragment::class.java.name -> {
                    // Unlike the other two manual-tag branches, lensFacing is not stored here, and
                    // the navigator call does nothing when no navigator exists.
                    imageSharedViewModel.postSelectedImage(currentImageUri)
                    NavigationHelper.getNavigator(this)?.openCameraConfirm(
                        CameraRatioType.RATIO_3_4,
                        hintMessage,
                        fromFragmentName,
                        null
                    )
                }
                EditProfileFragment::class.java.name -> {
                    viewModel.galleryImage = currentImageUri
                    NavigationHelper.getNavigator(this)?.openCameraConfirm(
                        CameraRatioType.RATIO_1_1,
                        hintMessage,
                        fromFragmentName,
                        showMask
                    )
                }
            }
        } catch (exp: IllegalStateException) {
            // Covers findNavController with no NavController and require calls after detach; the
            // error is logged, not rethrown.
            Logger.logException(exp)
        }
    }

    /**
     * Records content events, such as the permission bar being shown, as opposed to the user
     * actions recorded by trackUserAction.
     */
    private fun trackContentAction(actionOn: String) {
        analyticsHelper.track(
            ContentInteraction(
                source = screenName,
                actionOn = actionOn
            )
        )
    }

    /**
     * Records user actions under the current screen name, as a tap unless another action type is
     * given.
     */
    private fun trackUserAction(actionOn: String, actionType: ActionType = ActionType.TAP) {
        analyticsHelper.track(
            UserInteraction(
                actionType = actionType,
                source = screenName,
                actionOn = actionOn
            )
        )
    }
}
