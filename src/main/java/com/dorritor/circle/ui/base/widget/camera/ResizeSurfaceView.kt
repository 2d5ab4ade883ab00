/*
 * Sets a camera's preview and picture sizes for a view of the given size, all during construction,
 * so creating an instance changes the camera's settings at once. The view size is turned to
 * landscape and the preview size with the closest ratio is chosen. Then a picture size with
 * exactly the preview's ratio is sought. If no preview size exists, the picture size is matched to
 * a fixed 1920 by 1080 target instead. The chosen preview size stays readable through previewSize.
 */
package com.dorritor.circle.ui.base.widget.camera

import android.content.Context
import android.hardware.Camera
import com.dorritor.circle.extension.getNavigationBarHeight
import com.dorritor.circle.extension.hasNavigationBar

internal class ResizeSurfaceView(private val context: Context, private val camera: Camera,
                                 private val width: Int, private val height: Int,
                                 private val isUseNavBar: Boolean) {
    private var supportedPreviewSizes: List<Camera.Size>? = null
    /**
     * Null when the camera reports no preview sizes.
     */
    internal var previewSize: Camera.Size? = null

    companion object {
        private const val MAX_PREVIEW_WIDTH = 1080
        private const val MAX_PREVIEW_HEIGHT = 1920
        private const val ASPECT_TOLERANCE = 0.1
    }

    init {
        initSizeSurfaceView()
    }

    private fun initSizeSurfaceView() {
        val parameters = camera.parameters
        supportedPreviewSizes = parameters.supportedPreviewSizes
        val supportedPictureSizes = parameters.supportedPictureSizes
        var screenWidth = width
        var screenHeight = height
        // Adds the navigation bar height back only when the device has one and the caller asked
        // for it.
        if (context.hasNavigationBar() && isUseNavBar) {
            screenHeight += context.getNavigationBarHeight()
        }

        // Swaps so width is the longer side, matching the width-over-height ratio of camera sizes:
        // 1080x1920 becomes 1920x1080, a target ratio near 1.78.
        if (screenWidth < screenHeight) {
            val temp = screenHeight
            screenHeight = screenWidth
            screenWidth = temp
        }
        previewSize = getMaxPreviewSize(supportedPreviewSizes, screenWidth, screenHeight)

        if (previewSize != null) {
            parameters.setPreviewSize(previewSize!!.width, previewSize!!.height)
            val pictureSize = getMaxPictureSize(supportedPictureSizes,
                    previewSize!!.width, previewSize!!.height)
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height)
            }
        }

        // The fallback target is 1920 wide by 1080 high, because the constants are passed height
        // first.
        if (previewSize == null) {
            val pictureSize = getMaxPictureSize(supportedPictureSizes,
                    MAX_PREVIEW_HEIGHT, MAX_PREVIEW_WIDTH)
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height)
            }
        }

        // Edits to the parameters take effect only once the object is assigned back to the camera.
        camera.parameters = parameters
    }

    private fun getMaxPictureSize(supportedSizes: List<Camera.Size>?,
                                          width: Int, height: Int): Camera.Size? {
        if (supportedSizes == null) {
            return null
        }

        // Pick the largest size whose scale to the given size is the same on both axes
        var maxScale = 0f
        var camSize: Camera.Size? = null
        for (size in supportedSizes) {
            // Keeps only sizes scaled equally on both axes, compared as exact floats. For
            // 1920x1080, 3840x2160 gives 2.0 on both axes and is taken, while 4000x3000 gives
            // about 2.08 and 2.78 and is skipped. The result is null if no size matches.
            val scale = size.width.toFloat() / width
            if (scale == size.height.toFloat() / height && maxScale < scale) {
                camSize = size
                maxScale = scale
            }
        }
        return camSize
    }

    private fun getMaxPreviewSize(supportedSizes: List<Camera.Size>?,
                                  width: Int, height: Int): Camera.Size? {
        if (supportedSizes == null) {
            return null
        }

        val targetRatio = width.toDouble() / height
        var maxDiff = Double.MAX_VALUE
        var maxWidth = 0
        var size: Camera.Size? = null

        // Try to find an size match aspect ratio and size
        for (optimalSize in supportedSizes) {
            val ratio = optimalSize.width.toDouble() / optimalSize.height
            // With a 0.1 tolerance against 1.78, 1280x720 (1.78) passes and 1440x1080 (1.33) is
            // skipped. Among the sizes that pass, the widest wins, and the first wins on ties.
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue
            if (optimalSize.width > maxWidth) {
                maxWidth = optimalSize.width
                size = optimalSize
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (size == null) {
            // Takes the size with the smallest ratio gap whatever its dimensions, the first on
            // ties; an empty list leaves null.
            for (optimalSize in supportedSizes) {
                val diff = Math.abs(optimalSize.width.toDouble() / optimalSize.height - targetRatio)
                if (diff < maxDiff) {
                    maxDiff = diff
                    size = optimalSize
                }
            }
        }
        return size
    }
}
