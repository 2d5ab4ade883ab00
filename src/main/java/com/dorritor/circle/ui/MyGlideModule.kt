/*
 * Sets Glide's application-wide default request options, choosing a branch by matching the build's
 * model and device strings; the annotation lets Glide's annotation processor find this module.
 */
package com.dorritor.circle.ui

import android.content.Context
import android.os.Build
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

@GlideModule
class MyGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Both strings must match exactly for this branch; any other device takes the else branch.
        if (Build.MODEL == "Pixel" && Build.DEVICE == "sailfish") {
            builder.setDefaultRequestOptions(RequestOptions()
                    .s0(60_000)
                    .f()
                    .format(DecodeFormat.PREFER_ARGB_8888))
        } else {
            builder.setDefaultRequestOptions(RequestOptions()
                    .s0(60_000)
                    .f()
                    .format(DecodeFormat.PREFER_ARGB_8888))
        }
    }

    companion object
}
