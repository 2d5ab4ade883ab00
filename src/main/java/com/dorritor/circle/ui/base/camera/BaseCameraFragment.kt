/*
 * Base for camera screens; subclasses must show or hide their camera preview.
 */
package com.dorritor.circle.ui.base.camera

import com.dorritor.circle.architecture.base.NewBaseFragment

abstract class BaseCameraFragment : NewBaseFragment() {
    abstract fun setCameraPreviewVisible(isShow: Boolean)

    companion object
}
