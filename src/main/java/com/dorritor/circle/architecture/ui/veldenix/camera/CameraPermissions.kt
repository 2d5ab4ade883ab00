/*
 * Holds the permissions requested for camera use: only the camera permission.
 */
package com.dorritor.circle.architecture.ui.veldenix.camera

val permissions: Array<String> = arrayOf(android.Manifest.permission.CAMERA)
