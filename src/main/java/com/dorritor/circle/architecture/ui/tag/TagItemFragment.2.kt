package com.dorritor.circle.architecture.ui.tag

/**
 * Screen and element names reported with analytics events for this screen; changing them splits
 * existing reports.
 */
const val UBT_SCREEN_NAME = "OutfitUpload-AddTags"
const val UBT_MANUAL_TAG_LIST = "TagList"
const val UBT_CROP_IMAGE = "CroppedImage"
const val UBT_AUTO_TAG_ITEM = "AutoDetectTag_Item"
const val UBT_AUTO_TAG_ICON = "AutoDetectTag_Icon"
