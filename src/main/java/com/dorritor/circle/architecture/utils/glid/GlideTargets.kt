/*
 * Adapts a MenuItem into a Glide target: Glide loads a drawable at a fixed square size, and each
 * loading stage is shown as the item's icon.
 */
package com.dorritor.circle.architecture.utils.glid

import android.graphics.drawable.Drawable
import android.view.MenuItem
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

fun MenuItem.asGlideTarget(size: Int): Target<Drawable> {
    return object : CustomTarget<Drawable>(size, size) {
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            icon = resource
        }

        override fun onLoadStarted(placeholder: Drawable?) {
            icon = placeholder
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            icon = errorDrawable
        }

        /**
         * Glide may reuse the drawable after clearing, so the icon must stop showing it; the
         * placeholder takes its place.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            icon = placeholder
        }
    }
}
