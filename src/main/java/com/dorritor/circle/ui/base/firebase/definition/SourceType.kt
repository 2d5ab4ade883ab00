/*
 * String codes naming where a screen was opened from, such as app start, push notification, URL
 * scheme or camera.
 */
package com.dorritor.circle.ui.base.firebase.definition

/**
 * Identify the source of screen
 *
 */
enum class SourceType(val type: String) {

    START_APP("start"),
    BACKGROUND("background"),
    PUSH_NOTIFICATION("push"),
    URL_SCHEME("scheme"),
    INPUT("input"),
    HISTORY("history"),
    SUGGESTION("suggest"),
    CAMERA("camera"),
    CAMERA_ROLL("cameraroll"),
    INSTAGRAM("instagram"),

}
