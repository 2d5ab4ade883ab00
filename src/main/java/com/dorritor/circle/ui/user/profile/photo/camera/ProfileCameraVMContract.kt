/*
 * Contract for saving a bitmap with a Rect and screen size; path is a BehaviorSubject, which
 * replays its latest value.
 */
package com.dorritor.circle.ui.user.profile.photo.camera

import android.graphics.Bitmap
import android.graphics.Rect

import io.reactivex.subjects.BehaviorSubject

interface ProfileCameraVMContract {
    val path : BehaviorSubject<String>
    fun saveImage(bitmap: Bitmap, rect: Rect, widthScreen: Int, heightScreen: Int)
}
