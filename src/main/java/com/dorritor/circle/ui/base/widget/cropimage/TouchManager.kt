/*
 * Pans and pinch-zooms a bitmap under a crop mask. onEvent turns each MotionEvent into changes on
 * a caller-owned Matrix, while centerPosition and currentScale track the bitmap's centre and scale
 * alongside it. ensureInsideViewport uses that tracked state to shift the image back against the
 * viewport edges when a gesture ends. resetImage reads the mask flag and viewport coordinates, so
 * those should be set first. It then computes the scales and centres the image, and
 * applyInitialPositionAndScale builds a matrix from that centre and scale.
 */
package com.dorritor.circle.ui.base.widget.cropimage

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.view.MotionEvent
import com.dorritor.circle.R
import com.dorritor.circle.extension.getScreenHeight
import com.dorritor.circle.extension.getStatusBarHeight
import com.dorritor.circle.extension.getScreenWidth
import com.dorritor.circle.ui.upload.manualcrop.TouchPoint
import org.jetbrains.anko.dimen

internal class TouchManager(val context: Context) {
    /**
     * Snapshot taken at gesture start; each move rebuilds the matrix from it rather than adding to
     * the previous frame.
     */
    private var savedMatrix: Matrix = Matrix()
    /**
     * Set on ACTION_DOWN and cleared by resetImage; drags are ignored while false.
     */
    private var isFingerTouched = false

    private val startTouch: PointF = PointF()
    private val lastTouch: PointF = PointF()
    private val midTouch: PointF = PointF()

    private var oldDistance = 1f
    /**
     * currentScale captured when a pinch starts; pinch ratios multiply it.
     */
    private var initialScale = 1f
    internal var currentScale = 1f
        private set

    private var mode: Int = NONE

    // size of the image
    private var bitmapWidth: Float = 0f
    private var bitmapHeight: Float = 0f

    /**
     * Null until resetImage runs; while null, ensureInsideViewport does nothing.
     */
    private var imageBounds: Rect? = null

    // the overlay-view coordinates.
    private var leftViewport: Float = 0f
    private var topViewport: Float = 0f
    private var rightViewport: Float = 0f
    private var bottomViewport: Float = 0f

    private var minimumScale: Float = 0f

    // Center of the bitmap, used to move the image.
    internal val centerPosition = TouchPoint()
    /**
     * True once a drag or pinch moves the image and cleared when any finger lifts, so
     * isNotCropImage reports movement during the current touch only.
     */
    private var isBtnNextClickWhenTouch = false
    private var isCircleMask = false

    // Matrix values buffer
    private val m = FloatArray(MATRIX_SIZE)

    companion object {
        // Events whose actionIndex is 2 or more are ignored, so a third finger has no effect.
        private const val MAX_TOUCH_POINTS = 2

        private const val NONE = 0
        private const val DRAG = 1
        private const val ZOOM = 2

        // Fingers closer than this many pixels do not start or update a zoom.
        private const val MINIMUM_DISTANCE_MOVE_TO_ZOOM = 5f
        private const val MAXIMUM_SCALE = 20f
        private const val MATRIX_SIZE = 9
    }

    /**
     * Places the center of the bitmap at centerPosition with the current scale.
     */
    internal fun applyInitialPositionAndScale(matrix: Matrix) {
        // Moves the bitmap centre to the origin, scales about it, then moves it to centerPosition.
        // For a 1000x800 bitmap at scale 1.5 centred at (540,960), the left edge lands at 540-750
        // = -210.
        matrix.postTranslate(-bitmapWidth / 2, -bitmapHeight / 2)
        matrix.postScale(currentScale, currentScale)
        matrix.postTranslate(centerPosition.x, centerPosition.y)
    }

    internal fun resetImage(matrix: Matrix, width: Float, height: Float, touchViewWidth: Float, touchViewHeight: Float) {
        // The right and bottom values are half the touch view size, and resetPosition uses them as
        // the starting centre: a 1080x1600 view gives (540,800).
        imageBounds = Rect(0, 0, ((touchViewWidth / 2).toInt()), (touchViewHeight / 2).toInt())
        bitmapWidth = width
        bitmapHeight = height
        // A zero or negative bitmap size leaves the scale and position untouched, which also
        // avoids dividing by zero in setMinimumScale.
        if (bitmapWidth > 0 && bitmapHeight > 0) {
            // reset currentScale value
            setMinimumScale()
            resetPosition()
            ensureInsideViewport(matrix)
            isFingerTouched = false
        }
    }

    internal fun setCoordinatesOfViewport(left: Float, top: Float, right: Float, bottom: Float) {
        leftViewport = left
        topViewport = top
        rightViewport = right
        bottomViewport = bottom
    }

    internal fun isCircleMask(isCircleMask: Boolean) {
        this.isCircleMask = isCircleMask
    }

    internal fun isNotCropImage(): Boolean{
        return isBtnNextClickWhenTouch
    }

    internal fun onEvent(event: MotionEvent, matrix: Matrix) {
        if (event.actionIndex >= MAX_TOUCH_POINTS) return
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                savedMatrix.set(matrix)
                startTouch.set(event.x, event.y)
                lastTouch.set(event.x, event.y)
                isFingerTouched = true
                mode = DRAG
            }

            MotionEvent.ACTION_POINTER_DOWN -> handleStartTouch(matrix, event)

            MotionEvent.ACTION_MOVE -> {
                when (mode) {
                    DRAG -> handleDragGesture(matrix, event)
                    ZOOM -> handlePinchGesture(matrix, event)
                    else -> {
                    }
                }
            }

            // Lifting any finger ends the gesture, so a finger still down after a pinch does not
            // drag until a new ACTION_DOWN.
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> {
                mode = NONE
                isBtnNextClickWhenTouch = false
                ensureInsideViewport(matrix)
            }
        }
    }

    private fun handleStartTouch(matrix: Matrix, event: MotionEvent) {
        oldDistance = spacing(event)

        // With fingers closer than the threshold, the mode stays DRAG from ACTION_DOWN.
        if (oldDistance > MINIMUM_DISTANCE_MOVE_TO_ZOOM) {
            savedMatrix.set(matrix)
            midPoint(midTouch, event)
            initialScale = currentScale
            mode = ZOOM
            matrix.getValues(m)
        }
    }

    private fun handleDragGesture(matrix: Matrix, event: MotionEvent) {
        if (!isFingerTouched) return
        isBtnNextClickWhenTouch = true
        // The matrix uses the total offset since ACTION_DOWN, while centerPosition adds only the
        // step since the last event.
        matrix.set(savedMatrix)
        matrix.postTranslate(event.x - startTouch.x, event.y - startTouch.y)

        centerPosition.x += event.x - lastTouch.x
        centerPosition.y += event.y - lastTouch.y
        lastTouch.set(event.x, event.y)
    }
    
    private fun handlePinchGesture(matrix: Matrix, event: MotionEvent) {
        isBtnNextClickWhenTouch = true
        val values = FloatArray(9)
        val newDistance = spacing(event)
        if (newDistance > MINIMUM_DISTANCE_MOVE_TO_ZOOM) {
            matrix.set(savedMatrix)
            // savedMatrix already holds initialScale, so the matrix only needs the distance ratio.
            // For example, initialScale 2 with a spacing going from 100 to 150 gives currentScale
            // 3 and a post-scale of 1.5 about the midpoint.
            currentScale = initialScale * newDistance / oldDistance
            val scale = newDistance / oldDistance
            matrix.postScale(scale, scale, midTouch.x, midTouch.y)
        }

        matrix.getValues(values)
        val nowScale = values[Matrix.MSCALE_X]
        // Clamps using the scale actually in the matrix: a nowScale of 0.5 against a minimum of
        // 0.8 is multiplied by 1.6 to land on the minimum.
        if (nowScale <= minimumScale) {
            currentScale = minimumScale
            matrix.postScale(minimumScale / nowScale, minimumScale / nowScale, midTouch.x, midTouch.y)
        } else if (nowScale >= MAXIMUM_SCALE) {
            currentScale = MAXIMUM_SCALE
            matrix.postScale(MAXIMUM_SCALE / nowScale, MAXIMUM_SCALE / nowScale, midTouch.x, midTouch.y)
        }
        // Scaling about the finger midpoint moves the bitmap centre, so the centre is re-read from
        // the matrix.
        centerPosition.set(findCenterImageAfterDragAndZoom(matrix).x, findCenterImageAfterDragAndZoom(matrix).y)
    }

    private fun ensureInsideViewport(matrix: Matrix) {
        imageBounds ?: return
        var deltaX = 0f
        var deltaY = 0f
        val top = centerPosition.y - bitmapHeight * currentScale / 2
        val bottom = top + bitmapHeight * currentScale
        // If the image's bottom edge is at or above topViewport + bottomViewport, it moves down by
        // the gap. Otherwise, if its top edge is at or below topViewport, it moves up so the top
        // edge meets topViewport.
        if (bottom <= topViewport + bottomViewport) {
            deltaY += topViewport + bottomViewport - bottom
        } else if (top >= topViewport) {
            deltaY -= top - topViewport
        }
        val left = centerPosition.x - bitmapWidth * currentScale / 2
        val right = left + bitmapWidth * currentScale
        // The left edge is checked first: a left of 50 with leftViewport 0 gives deltaX -50, and
        // the right edge is then not checked.
        if (left >= leftViewport) {
            deltaX -= left - leftViewport
        } else if (right <= rightViewport) {
            deltaX += rightViewport - right
        }
        // Shifts the matrix and centerPosition by the same amount so they stay in sync.
        matrix.postTranslate(deltaX, deltaY)
        centerPosition.set(centerPosition.x + deltaX, centerPosition.y + deltaY)
    }

    private fun findCenterImageAfterDragAndZoom(matrix: Matrix): PointF {
        matrix.getValues(m)
        // Both axes use MSCALE_X because every scale applied in this class is uniform.
        val x = m[Matrix.MTRANS_X] + m[Matrix.MSCALE_X] * bitmapWidth / 2
        val y = m[Matrix.MTRANS_Y] + m[Matrix.MSCALE_X] * bitmapHeight / 2
        return PointF(x, y)
    }

    private fun spacing(event: MotionEvent): Float {
        // Euclidean distance between pointers 0 and 1: points (0,0) and (30,40) give 50.
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return Math.sqrt((x * x + y * y).toDouble()).toFloat()
    }

    private fun midPoint(point: PointF, event: MotionEvent) {
        val x = event.getX(0) + event.getX(1)
        val y = event.getY(0) + event.getY(1)
        point.set(x / 2, y / 2)
    }

    private fun resetPosition() {
        // Needs imageBounds, which resetImage sets just before calling this.
        centerPosition.set(imageBounds!!.right.toFloat(), imageBounds!!.bottom.toFloat())
    }

    /**
     * Computes the minimum scale and the initial scale so the bitmap covers the mask area.
     */
    private fun setMinimumScale() {
        // Vertical space left after the toolbar, status bar, a square the width of the screen and
        // the bottom margin, halved. A 1920 screen height with toolbar 150, status bar 60, width
        // 1080 and margin 100 gives 265.
        val marginTopMask = (context.getScreenHeight().toFloat() - context.dimen(R.dimen.toolBarHeight) -
                context.getStatusBarHeight() - context.getScreenWidth() -
                context.dimen(R.dimen.manualCropFragmentMaskViewMarginBottom)) / 2
        val scaleToFit = context.getScreenWidth().toFloat()
        val defaultScale: Float
        val scaleToFitWidthOrHeight: Float
        if (isCircleMask) {
            // Scales so the shorter bitmap side spans the screen width: a 2000x1500 bitmap on a
            // 1080-wide screen gives max(0.54, 0.72) = 0.72.
            defaultScale = Math.max(context.getScreenWidth() / bitmapWidth,context.getScreenWidth() / bitmapHeight)
            currentScale = 1f
        } else {
            // For the rectangular mask, the height must also cover the width plus both margins
            // above and below the mask.
            defaultScale = Math.max(context.getScreenWidth() / bitmapWidth, (context.getScreenWidth() + 2 * marginTopMask) / bitmapHeight)
        }
        scaleToFitWidthOrHeight = scaleToFit / Math.min(bitmapWidth, bitmapHeight)
        // Pinch zoom cannot shrink below this: 1080 / 1500 = 0.72 for the bitmap above.
        minimumScale = scaleToFitWidthOrHeight
        currentScale = Math.max(defaultScale, scaleToFitWidthOrHeight)
    }
}
