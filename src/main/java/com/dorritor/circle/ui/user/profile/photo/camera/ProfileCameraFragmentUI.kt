/*
 * Builds the profile-photo camera screen with Anko: a full-width camera preview, with a vertical
 * stack drawn over it holding a toolbar, a square capture area with switch-camera and flash
 * controls, and a shutter bar. Before any layout is built, the camera is opened briefly to check
 * for a square preview size. That result sets the preview height and whether the preview is pushed
 * below the toolbar. Taps are throttled to 500 ms and passed to the owning fragment's handlers,
 * and the views the fragment needs later are kept in lateinit fields.
 */
package com.dorritor.circle.ui.user.profile.photo.camera

import android.hardware.Camera
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.fastretailing.renleria.R
import com.dorritor.circle.extension.onThrottledClick
import com.dorritor.circle.extension.resetView
import com.dorritor.circle.ui.base.widget.camera.CameraView
import com.dorritor.circle.ui.base.widget.camera.CircleMaskView
import ui.common.ClickThrottle
import app.extensions.applyKarlaBoldTypeface
import com.dorritor.circle.extension.getScreenWidth
import extensions.getTopMarginOffset
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alignParentBottom
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.centerHorizontally
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.imageView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.rightPadding
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textSizeDimen
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout

class ProfileCameraFragmentUI : AnkoComponent<ProfileCameraFragment> {
    /**
     * These fields are set only inside createView, so reading them before the view is built throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraView: CameraView
    lateinit var imgTakePhoto: ImageView
    lateinit var imgFlash: ImageView
    lateinit var rlFlash: RelativeLayout
    lateinit var imgSwitchCamera: ImageView
    lateinit var circleMaskView: CircleMaskView

    companion object

    //region Functions
    /**
     * Check whenever the current device camera supports square preview size
     * */
    private fun hasSquarePreviewSize(): Boolean {
        // Declared outside the try so the catch can still release a camera that opened but then
        // failed while its parameters were read.
        var camera: Camera? = null
        return try {
            // Camera.open returns null when there is no back-facing camera; sizes then stays null,
            // the !! below throws, and the catch returns false.
            camera = Camera.open()
            val sizes = camera?.parameters?.supportedPreviewSizes
            // The camera is released before returning so that CameraView can open it again later;
            // a 720x720 size counts as square, while 1280x720 does not.
            camera?.stopPreview()
            camera?.release()
            (sizes?.any { it.width == it.height })!!
        } catch (e: Exception) {
            // Frees the camera if an exception was raised after opening succeeded.
            camera?.stopPreview()
            camera?.release()
            false
        }
    }
    //endregion

    //region Overrides
    override fun createView(ui: AnkoContext<ProfileCameraFragment>): View = with(ui) {
        // This opens and closes the camera each time the view is created.
        val squarePreview = hasSquarePreviewSize()

        val screenWidth = ui.ctx.getScreenWidth().toFloat()
        // Without a square preview size the preview keeps a 4:3 ratio
        val cameraHeight = if (squarePreview) screenWidth else screenWidth * (4f / 3f)

        relativeLayout {
            isClickable = true
            backgroundColor = ContextCompat.getColor(ctx, R.color.colorWhite)

            // The preview gets the same pixel size as its layout params, so it isn't stretched
            // differently from the area it fills.
            cameraView = ankoView({ CameraView(it, false, ctx.getScreenWidth(), cameraHeight.toInt()) }, theme = 0) {
            }.lparams(matchParent, cameraHeight.toInt()) {
                //Offsets the preview by the toolbar height when the device has a square camera preview size
                if (squarePreview) {
                    // This uses the same dimen as the toolbar height, so a square preview starts
                    // right below the toolbar and lines up with the square capture area. A 4:3
                    // preview starts at the top, behind the toolbar.
                    topMargin = dimen(R.dimen.editProfileFragmentBigToolBarHeight)
                }
            }

            // Added after cameraView in the RelativeLayout, so it is drawn on top. Its white
            // toolbar and shutter bar cover the preview outside the middle area.
            verticalLayout {
                layoutParams = LinearLayout.LayoutParams(matchParent, matchParent)

                relativeLayout {
                    backgroundColor = ContextCompat.getColor(ctx, R.color.colorWhite)
                    imageView {
                        resetView()
                        leftPadding = dimen(R.dimen.editProfileFragmentButtonsPadding)
                        rightPadding = dimen(R.dimen.editProfileFragmentButtonsPadding)
                        topPadding = dimen(R.dimen.editProfileFragmentCloseButtonMarginTop)
                        bottomPadding = dimen(R.dimen.editProfileFragmentButtonsMargin)
                        onClick {
                            // The close action runs only if 500 ms have passed since the last
                            // throttled click.
                            ClickThrottle.runIfIntervalPassed(intervalTimeMillis = 500) {
                                ui.owner.onCloseClicked()
                            }
                        }
                        setImageResource(R.drawable.ic_toolbar_close)

                    }.lparams {
                        topMargin = dimen(R.dimen.editProfileFragmentButtonsPadding)
                    }

                    textView {
                        textSizeDimen = R.dimen.editProfileFragmentTitleSize
                        applyKarlaBoldTypeface()
                        textColor = ContextCompat.getColor(ctx, R.color.colorBlack)
                        setText(R.string.editProfile_actionSheet_takePhoto)
                    }.lparams {
                        centerHorizontally()
                        topMargin = getTopMarginOffset(context, R.dimen.editProfileFragmentTitleMarginTop)
                    }
                }.lparams(matchParent, dimen(R.dimen.editProfileFragmentBigToolBarHeight))

                // Transparent and exactly one screen width tall, so the preview shows through as a
                // square window between the toolbar and the shutter bar.
                relativeLayout {
                    circleMaskView = ankoView({ CircleMaskView(it) }, theme = 0) {
                        // Starts hidden; the fragment can show it through the circleMaskView
                        // field.
                        visibility = View.GONE
                    }.lparams(matchParent, matchParent)

                    imgSwitchCamera = imageView {
                        padding = dimen(R.dimen.editProfileFragmentImagePadding)
                        resetView()
                        onClick {
                            ClickThrottle.runIfIntervalPassed(intervalTimeMillis = 500) {
                                ui.owner.onFlipCameraClicked()
                            }
                        }
                        setImageResource(R.drawable.ic_flip_camera_edit_profile)
                    }.lparams {
                        alignParentBottom()
                    }

                    // The padded container takes the tap instead of the icon, which enlarges the
                    // touch area. imgFlash is kept so the fragment can swap the flash icon.
                    rlFlash = relativeLayout {
                        resetView()
                        padding = dimen(R.dimen.editProfileCameraFragmentFlashImagePadding)
                        onClick {
                            ClickThrottle.runIfIntervalPassed(intervalTimeMillis = 500) {
                                ui.owner.onFlashClicked()
                            }
                        }
                        imgFlash = imageView {
                            setImageResource(R.drawable.ic_flash_auto_edit_profile)
                        }
                    }.lparams {
                        alignParentBottom()
                        alignParentRight()
                        bottomMargin = dimen(R.dimen.editProfileCameraFragmentFlashImageMargin)
                        rightMargin = dimen(R.dimen.editProfileCameraFragmentFlashImageMargin)
                    }

                }.lparams(matchParent, ctx.getScreenWidth())

                // As the last child with matchParent height in the vertical layout, this bar fills
                // whatever height is left below the square area.
                relativeLayout {
                    backgroundColor = ContextCompat.getColor(ctx, R.color.colorWhite)

                    imgTakePhoto = imageView {
                        resetView()
                        // The same 500 ms throttle is applied through the onThrottledClick
                        // extension rather than onClick with ClickThrottle.
                        onThrottledClick(intervalTimeMillis = 500) {
                            ui.owner.onShutterClicked()
                        }
                        setImageResource(R.drawable.ic_shutter_edit_profile)
                    }.lparams {
                        gravity = Gravity.CENTER
                    }
                }.lparams(matchParent, matchParent)

            }
        }

        // Returns the root relativeLayout built above.
        ui.view
    }
    //endregion
}
