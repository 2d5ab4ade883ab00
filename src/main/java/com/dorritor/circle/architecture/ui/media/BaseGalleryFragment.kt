package com.dorritor.circle.architecture.ui.media

/**
 * Screen and element names passed to user-behaviour tracing, such as onTraceUserInteraction; the
 * strings are the keys the analytics side sees.
 */
const val UBT_ALBUM_LIST = "AlbumList"
const val UBT_ALBUM_DETAIL = "AlbumDetail"
const val UBT_PHOTO_DETAIL = "PhotoDetail"
const val UBT_PERMIT_CAMERA_ROLL = "PermitCameraRoll"
