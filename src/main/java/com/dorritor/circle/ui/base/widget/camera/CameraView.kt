/*
 * Shows a live preview from the legacy Camera API on a SurfaceView and supports pinch zoom, flash
 * cycling, switching between the back and front cameras, and still capture. The surface callbacks
 * and the pause, resume and restart methods all lead to openCamera and releaseCamera. Those two
 * share the camera instance and the previewing and takePhoto flags, and they lock the same monitor
 * as surfaceCreated's background thread. setUpCamera sets orientation, zoom ratios, focus and
 * flash for each camera it opens. takePicture decodes the JPEG, rotates it by the orientation read
 * at capture time and reshapes it with fitBitmapToPreview before passing it to the caller.
 */
package com.dorritor.circle.ui.base.widget.camera

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera
import android.os.Build
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import camerasupport.AppComponent
import com.dorritor.circle.ui.base.widget.camera.OrientationListener
import com.dorritor.circle.extension.getFullScreenHeight
import com.dorritor.circle.extension.getScreenHeight
import com.dorritor.circle.extension.getScreenWidth
import services.windowManager
import kotlin.math.abs

class CameraView(context: Context,
                 private val isUseNavBar: Boolean,
                 private val cameraWidth: Int,
                 private val cameraHeight: Int
) : SurfaceView(context), SurfaceHolder.Callback, Camera.PreviewCallback {

    private var camera: Camera? = null
    private var cameraId = Camera.CameraInfo.CAMERA_FACING_BACK
    private var previewing = false
    private var pictureSizes: List<Camera.Size>? = null
    private var sizeChooser: AppComponent? = null
    private var flashMode = CameraMode.AUTO
    private lateinit var scaleGestureDetector: ScaleGestureDetector
    /**
     * Zoom ratios indexed by zoom level, in hundredths, so 100 means no magnification. The list
     * stays empty until a camera that supports zoom is opened.
     */
    private var zoomRatios: ArrayList<Int> = ArrayList()
    private var maxZoom = 0
    private val surfaceHolder: SurfaceHolder = holder
    private val orientationListener = OrientationListener(context)
    private var displayRotation = 0
    /**
     * Gates takePicture: it is set after a camera opens and cleared when the camera is released.
     */
    private var takePhoto = false
    /**
     * Once this is true, pinch gestures no longer reach the zoom handler.
     */
    private var cameraReleased = false
    /**
     * Called from onPreviewFrame, which is registered as a one-shot callback, so it fires once per
     * open rather than once per frame.
     */
    internal var cameraPreviewStartedCallback: () -> Unit = {}

    init {
        initZoomGesture()
        surfaceHolder.addCallback(this)
    }

    internal val numberOfCamera get() = Camera.getNumberOfCameras()

    internal fun setTakePhoto(takePhoto: Boolean) {
        this.takePhoto = takePhoto
    }

    internal fun setCameraReleased(isCameraReleased: Boolean) {
        cameraReleased = isCameraReleased
    }

    fun isTakePhoto(): Boolean = takePhoto

    fun hasFlashHardware(): Boolean = context.packageManager
            .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

    private fun supportsFlash(params: Camera.Parameters): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) &&
                params.flashMode != null && params.supportedFlashModes != null &&
                params.supportedFlashModes.size > 1
    }

    private fun initZoomGesture() {
        scaleGestureDetector = ScaleGestureDetector(context, object :
                ScaleGestureDetector.SimpleOnScaleGestureListener() {

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Errors from reading or applying parameters are swallowed, including the index
                // error thrown while zoomRatios is still empty, so a gesture cannot crash the
                // view.
                try {
                    val params = camera?.parameters
                    params?.let {
                        val zoom = params.zoom
                        // Target magnification as a multiple: at a level whose ratio is 120, a
                        // scale factor of 1.1 gives 1.2 × 1.1 = 1.32.
                        val newZoomLevelRatio = zoomRatios[zoom].toFloat() / 100 * detector.scaleFactor

                        val currentZoom =
                                if (newZoomLevelRatio <= 1) 0
                                else if (newZoomLevelRatio >= zoomRatios[maxZoom].toFloat() / 100) maxZoom
                                else {
                                    // Spreading the fingers searches upward for the first level
                                    // whose ratio reaches the target, and pinching searches
                                    // downward for the first level at or below it. Either search
                                    // falls back to the current level, and in the example above
                                    // the first ratio of at least 132 wins.
                                    if (detector.scaleFactor > 1) {
                                        (zoom until zoomRatios.size).firstOrNull { i ->
                                            zoomRatios[i].toFloat() / 100 >= newZoomLevelRatio
                                        } ?: zoom
                                    } else {
                                        (zoom downTo 0).firstOrNull { i ->
                                            zoomRatios[i].toFloat() / 100 <= newZoomLevelRatio
                                        } ?: zoom
                                    }
                                }

                        // Clamped into 0..maxZoom, the range of zoom indices the camera accepts.
                        params.zoom = Math.min(maxZoom, Math.max(currentZoom, 0))
                        camera?.parameters = params
                    }
                } catch (e: RuntimeException) {

                }

                // Returning true marks the event as handled, so the next scaleFactor is measured
                // from here rather than accumulated.
                return true
            }
        })
    }

    private fun isBackCamera(): Boolean {
        return cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
    }

    /**
     * Decides whether the preview and the captured image are forced to a 0.5625 width-to-height
     * shape. fitWindow holds when the screen is taller than that: 1080 by 2340 gives 2340/1080 ≈
     * 2.17, which exceeds 1/0.5625 ≈ 1.78. With a chosen size, the result also needs isUseNavBar
     * and a gap above 0.1 between cameraHeight/cameraWidth and the chosen size's long/short ratio.
     * For 1080 by 1920 against 4000 by 3000 that gap is |1.78 − 1.33| ≈ 0.44. Before any camera
     * has opened there is no sizeChooser, and the result is false.
     */
    private fun needsAspectCrop(): Boolean {
        val ratio = getScreenWidth(context).toFloat() / getScreenHeight(context).toFloat()
        val fitWindow = (1f / ratio) > (1f / 0.5625f)

        return sizeChooser?.run {
            val chosen = getOptimalSize()
            if (chosen != null) {
                val optimalRatio = cameraHeight.toFloat() / cameraWidth
                val chosenRatio = if (chosen.width > chosen.height)
                    chosen.width.toFloat() / chosen.height
                else
                    chosen.height.toFloat() / chosen.width
                abs(optimalRatio - chosenRatio) > 0.1f && isUseNavBar && fitWindow
            } else {
                fitWindow
            }
        } ?: false
    }

    @Synchronized
    private fun openCamera(id: Int): Boolean {
        cameraId = id
        try {
            if (null != camera) {
                releaseCamera()
            }
            camera = Camera.open(cameraId)
            val camera = camera ?: return false
            pictureSizes = camera.parameters.supportedPictureSizes
            sizeChooser = AppComponent(context, camera, cameraWidth, cameraHeight, isUseNavBar)

            setUpCamera(camera)

            // One-shot, so onPreviewFrame runs only for the first frame of this preview.
            camera.setOneShotPreviewCallback(this)
            camera.setPreviewDisplay(surfaceHolder)
            camera.startPreview()
            takePhoto = true
            previewing = true
            return true
        } catch (e: Exception) {
            previewing = false
            releaseCamera()
            return false
        }
    }

    /**
     * Tries continuous picture first, then fixed, then infinity, and otherwise takes the first
     * mode the camera lists.
     */
    private fun setAutoFocus(params: Camera.Parameters) {
        val focusModes = params.supportedFocusModes

        when {
            focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) ->
                params.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            focusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED) ->
                params.focusMode = Camera.Parameters.FOCUS_MODE_FIXED
            focusModes.contains(Camera.Parameters.FOCUS_MODE_INFINITY) ->
                params.focusMode = Camera.Parameters.FOCUS_MODE_INFINITY
            else -> params.focusMode = focusModes[0]
        }
    }

    private fun setUpCamera(camera: Camera) {
        // find the rotation ,direction
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        displayRotation = windowManager(context).defaultDisplay.rotation

        var degrees = 0
        when (displayRotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }

        // Turns the display rotation into the angle the preview needs. A back camera mounted at 90
        // with the display at 0 gives (90 − 0 + 360) % 360 = 90. A front camera at 270 with the
        // display at 0 gives (360 − 270) % 360 = 90.
        displayRotation = if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - ((info.orientation + degrees) % 360)) % 360  // compensate the mirror
        } else {
            // back-facing
            (info.orientation - degrees + 360) % 360
        }

        camera.setDisplayOrientation(displayRotation)

        val params = camera.parameters
        if (params.isZoomSupported) {
            // Replaced only when zoom is supported; otherwise the list from an earlier camera, or
            // the empty initial list, stays in place.
            this.zoomRatios = params.zoomRatios as ArrayList<Int>
        }

        maxZoom = params.maxZoom
        setAutoFocus(params)
        params.jpegQuality = 100

        // The stored flash choice is applied only to the back camera, so the front camera keeps
        // its own flash mode.
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
            params.flashMode = when (flashMode) {
                CameraMode.ON -> Camera.Parameters.FLASH_MODE_ON
                CameraMode.OFF -> Camera.Parameters.FLASH_MODE_OFF
                else -> Camera.Parameters.FLASH_MODE_AUTO
            }
        }

        camera.parameters = params
    }

    @Synchronized
    private fun releaseCamera() {
        try {
            // The release happens whenever a camera is held, whether or not a photo is allowed.
            if (camera != null) {
                camera?.run {
                    previewing = false
                    takePhoto = false
                    setPreviewCallback(null)
                    stopPreview()
                    release()
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun fitBitmapToPreview(bitmap: Bitmap, screenWidth: Int, screenHeight: Int): Bitmap {

        // Only this branch reshapes the image; without isUseNavBar the rotated bitmap comes back
        // unchanged.
        if (isUseNavBar) {
            if (needsAspectCrop()) {
                // Cuts a centered column whose width is height × 1080/1920, so a 3000 by 4000
                // bitmap gives 2250 columns starting at x = 375. The second call keeps the
                // leftmost screenWidth × height/screenHeight columns of that crop, which is 1846
                // for a 1080 by 2340 screen. If that count exceeds the crop's width, createBitmap
                // throws and takePicture reports the failure.
                val width = ((bitmap.height * 1080).toFloat() / 1920).toInt()
                val crop = Bitmap.createBitmap(bitmap, (bitmap.width - width) / 2, 0, width, bitmap.height)
                return Bitmap.createBitmap(crop, 0, 0, (screenWidth * (bitmap.height.toFloat() / screenHeight)).toInt(), bitmap.height)
            }

            var scaledWidth = bitmap.width
            var scaledHeight = bitmap.height

            val imageRatio = cameraWidth.toFloat() / cameraHeight

            val sizeChosenRatio: Float
            val scaleWithWidth: Float
            val scaleWithHeight: Float

            // Portrait bitmaps are mapped to cameraWidth by cameraHeight and landscape ones to
            // cameraHeight by cameraWidth. Each axis is scaled on its own, so the aspect ratio can
            // change.
            if (scaledWidth <= scaledHeight) {
                sizeChosenRatio = scaledWidth.toFloat() / scaledHeight
                scaleWithWidth = cameraWidth.toFloat() / scaledWidth
                scaleWithHeight = cameraHeight.toFloat() / scaledHeight
            } else {
                sizeChosenRatio = scaledHeight.toFloat() / scaledWidth
                scaleWithWidth = cameraHeight.toFloat() / scaledWidth
                scaleWithHeight = cameraWidth.toFloat() / scaledHeight
            }

            // This is an exact float comparison. For a 3000 by 4000 bitmap and a 1080 by 1920
            // target, 0.75 ≠ 0.5625, so the bitmap is scaled by 0.36 and 0.48 to 1080 by 1920. The
            // source is then recycled.
            if (imageRatio != sizeChosenRatio) {
                val matrix = Matrix()
                matrix.postScale(scaleWithWidth, scaleWithHeight)
                val scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, scaledWidth, scaledHeight,
                        matrix, false)

                bitmap.recycle()
                return scaledBitmap
            } else {
                return bitmap
            }
        }

        return bitmap
    }

    private fun rotateBitmap(bitmap: Bitmap): Bitmap {
        // At this point displayRotation holds the value that takePicture read from the orientation
        // listener, not the one from setUpCamera. For 0 and 180 the result depends on the facing,
        // and any value other than 0, 90 or 180 leaves the image unrotated.
        val rotate: Int = when (displayRotation) {
            0 -> if (isBackCamera()) 90 else 270
            90 -> 180
            180 -> if (isBackCamera()) 270 else 90
            else -> 0
        }
        val matrix = Matrix()
        matrix.postRotate(rotate.toFloat())
        val rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)

        // On one specific device model the rotated image is turned a further 180 degrees.
        if (Build.MODEL.lowercase() == "Nexus 5X".lowercase()) {
            val matrix2 = Matrix()
            matrix2.postRotate(180f)
            return Bitmap
                    .createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.width, rotatedBitmap.height, matrix2, false)
        }
        return rotatedBitmap
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var width = resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        var height = resolveSize(suggestedMinimumHeight, heightMeasureSpec)

        // The measured size is reshaped to a 0.5625 width-to-height ratio only when
        // needsAspectCrop holds, and one side is recomputed from the other. For 1080 by 2340 the
        // ratio is 0.46 ≤ 0.5625, so the width becomes (2340 × 0.5625).toInt() = 1316. Otherwise
        // the size from super stays.
        if (needsAspectCrop()) {
            if (0.5625f >= width.toFloat() / height) {
                width = (height * 0.5625f).toInt()
            } else {
                height = (width / 0.5625f).toInt()
            }
            setMeasuredDimension(width, height)
        }
    }

    fun onResume() {
        orientationListener.enable()
    }

    /**
     * The camera is released here, because surfaceDestroyed only stops the preview.
     */
    fun onPause() {
        orientationListener.disable()
        releaseCamera()
    }

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        cameraPreviewStartedCallback()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Always reports the touch as consumed, and ignores pinch input once capture has set
        // cameraReleased.
        if (!cameraReleased) {
            scaleGestureDetector.onTouchEvent(event)
        }
        return true
    }

    /**
     * Acts only while a preview is running. It reopens with the other facing and returns whether
     * that camera supports flash, or false when there is no preview or no camera object.
     */
    fun switchCamera(): Boolean {
        if (previewing) {
            val cameraId = if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK)
                Camera.CameraInfo.CAMERA_FACING_FRONT
            else
                Camera.CameraInfo.CAMERA_FACING_BACK
            openCamera(cameraId)

            return camera?.run {
                parameters?.run {
                    supportsFlash(this)
                }
            } ?: false

        }
        return false
    }

    /**
     * Cycles ON → OFF → AUTO → ON. The stored mode changes before the parameters are applied, so
     * if applying them throws, the returned mode differs from what the camera uses. With no
     * camera, the current mode is returned unchanged.
     */
    fun toggleFlashMode(): CameraMode {
        camera?.run {
            try {
                val p = parameters
                when (flashMode) {
                    CameraMode.ON -> {
                        p?.flashMode = Camera.Parameters.FLASH_MODE_OFF
                        flashMode = CameraMode.OFF
                    }
                    CameraMode.OFF -> {
                        p?.flashMode = Camera.Parameters.FLASH_MODE_AUTO
                        flashMode = CameraMode.AUTO
                    }
                    else -> {
                        p?.flashMode = Camera.Parameters.FLASH_MODE_ON
                        flashMode = CameraMode.ON
                    }
                }
                this.parameters = p
            } catch (e: Exception) {
            }
        }
        return flashMode
    }

    fun stopPreview() {
        if (previewing) {
            camera?.stopPreview()
        }
    }

    /**
     * Opens the camera on a new thread so that Camera.open does not block this callback. Inside
     * the lambda, this is still the view, so the lock is the same monitor used by openCamera and
     * releaseCamera.
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        Thread(Runnable {
            synchronized(this) {
                try {
                    if (previewing) camera?.setPreviewDisplay(holder)
                    openCamera(cameraId)
                    takePhoto = true
                    camera?.setOneShotPreviewCallback(this)
                } catch (e: Exception) {
                }
            }
        }).start()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    /**
     * Only stops the preview; the camera stays held until onPause or another open releases it.
     */
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        if (previewing) camera?.stopPreview()
    }

    /**
     * Restarts the existing preview when one is marked as running, and otherwise reopens the
     * current camera. resumePreview below does only the reopening.
     */
    fun restartPreview() {
        if (previewing) {
            try {
                camera?.startPreview()
            } catch (e: Exception) {

            }
        } else {
            openCamera(cameraId)
        }
    }

    fun resumePreview() {
        if (!previewing) {
            openCamera(cameraId)
        }
    }

    /**
     * Does nothing unless takePhoto is set. The orientation is sampled just before capture so that
     * rotateBitmap uses the device's current angle.
     */
    fun takePicture(onTakePicture: (Bitmap) -> Unit, onTakePictureFail: () -> Unit) {
        if (takePhoto) {
            orientationListener.updateOrientation()
            displayRotation = orientationListener.getOrientation()
            try {
                camera?.takePicture(null, null, Camera.PictureCallback { source, _ ->
                    try {
                        // Stops zoom gestures and the preview before decoding. Any failure while
                        // decoding, rotating or fitting restarts the preview and calls
                        // onTakePictureFail instead of onTakePicture.
                        cameraReleased = true
                        stopPreview()

                        val rotatedBitmap = rotateBitmap(
                                BitmapFactory.decodeByteArray(source, 0, source.size))
                        val screenWidth = getScreenWidth(context)
                        val bitmap = fitBitmapToPreview(rotatedBitmap, screenWidth, getFullScreenHeight(context))
                        onTakePicture(bitmap)
                    } catch (e: Exception) {
                        restartPreview()
                        onTakePictureFail()
                    }
                })
            } catch (e: Exception) {
                restartPreview()
                onTakePictureFail()
            }

        }
    }

    enum class CameraMode {
        ON, OFF, AUTO
    }

    companion object {
        private val TAG = CameraView::class.java.simpleName
    }
}
