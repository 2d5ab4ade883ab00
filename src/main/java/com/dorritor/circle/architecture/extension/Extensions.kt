/*
 * Small Android helpers: a lifecycle-bound delayed call, Parcel boolean reading and writing
 * through ParcelCompat, gallery content observer registration across the API 30 onChange change,
 * and dp/px conversion using system display metrics.
 */
package com.dorritor.circle.architecture.extension

import android.content.ContentResolver
import android.content.res.Resources
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Parcel
import androidx.core.os.ParcelCompat
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger

fun delayCallback(
    lifecycleScope: LifecycleCoroutineScope,
    delay: Long = 200,
    callback: suspend () -> Unit
) {
    // The job is tied to the lifecycle scope, so callback is skipped if the owner is destroyed
    // before delay ends.
    lifecycleScope.launch {
        delay(delay)
        callback.invoke()
    }
}

fun Parcel.writeBoolean(value: Boolean) {
    ParcelCompat.writeBoolean(this, value)
}

fun Parcel.readBoolean(): Boolean {
    return ParcelCompat.readBoolean(this)
}

fun ContentResolver.registerGalleryObserver(
    uri: Uri,
    observer: (
        selfChange: Boolean,
        uri: Uri?,
        flags: Int
    ) -> Unit
): ContentObserver {
    val contentObserver: ContentObserver
    // API 30 added the onChange overload with flags. Older devices only call the two-argument
    // form, so flags arrive as -1 there.
    if (Build.VERSION.SDK_INT >= 30) {
        contentObserver = object : ContentObserver(Handler()) {
            override fun onChange(
                selfChange: Boolean,
                uri: Uri?,
                flags: Int
            ) {
                super.onChange(selfChange, uri, flags)
                Logger.instance.log("GalleryChange2  $selfChange  $uri  $flags")
                observer.invoke(selfChange, uri, flags)
            }
        }
    } else {
        contentObserver = object : ContentObserver(Handler()) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange, uri)
                Logger.instance.log("GalleryChange2  $selfChange  $uri")
                observer.invoke(selfChange, uri, -1)
            }
        }
    }
    // notifyForDescendants is true, so changes under child URIs also fire. The caller must keep
    // the returned observer to unregister it.
    registerContentObserver(uri, true, contentObserver)
    return contentObserver
}

fun pxToDp(px: Int): Int {
    val displayMetrics = Resources.getSystem().displayMetrics
    // Truncates toward zero: 25 px at density 2.0 gives 12 dp. Uses system metrics, not an app
    // context.
    return (px / (displayMetrics.density)).toInt()
}

fun dpToPx(dp: Int): Int {
    val displayMetrics = Resources.getSystem().displayMetrics
    return (dp * (displayMetrics.density)).toInt()
}
