package com.dorritor.circle.ui.main

/**
 * What the post tab's camera is opened for.
 */
enum class CameraType {
    POST_OUTFIT,
    POST_TIPS
}
