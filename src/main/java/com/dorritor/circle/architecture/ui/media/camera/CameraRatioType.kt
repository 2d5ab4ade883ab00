/*
 * Defines the two preview aspect ratios as width:height strings for layout constraints.
 */
package com.dorritor.circle.architecture.ui.media.camera

enum class CameraRatioType(val ratio: String){
    RATIO_1_1("1:1"),
    RATIO_3_4("3:4")
}
