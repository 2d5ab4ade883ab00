package com.dorritor.circle.architecture.ui.tips.library

/**
 * Screen name values sent with tracking events for this screen.
 */
const val UBT_POST_TIPS_GALLERY_SCREEN_NAME = "TipsUpload-CameraRoll"
const val UBT_PHOTO_DETAIL = "PhotoDetail"
