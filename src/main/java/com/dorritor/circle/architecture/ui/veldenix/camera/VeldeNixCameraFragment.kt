package com.dorritor.circle.architecture.ui.veldenix.camera

import android.Manifest

/** Request code to use when launching the permission request dialog for accessing the camera */
const val PERMISSIONS_REQUEST_CODE = 10

/** The set of permissions required for using the camera */
internal val PERMISSIONS_REQUIRED = arrayOf(Manifest.permission.CAMERA)

/**
 * Same screen name as the confirm screen, so both are reported under one name.
 */
const val SCR_NAME_VISUAL_SEARCH_CAMERA = "VeldeNix-Camera"
const val UBT_PERMIT_CAMERA = "PermitCamera"
/**
 * Action label for the first-open tutorial button.
 */
const val UBT_FIRST_OPEN_BUTTON = "TutorialButton"
const val UBT_CAMERA_SHUTTER = "Shutter"
