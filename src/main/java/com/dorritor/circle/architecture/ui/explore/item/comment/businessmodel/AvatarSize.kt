/*
 * Maps avatar size codes to pixel dimensions read from resources.
 */
package com.dorritor.circle.architecture.ui.explore.item.comment.businessmodel

import android.content.Context
import com.fastretailing.renleria.R

enum class AvatarSize(val size: Int) {
    SIZE_20(0),
    SIZE_28(1);

    companion object {
        /**
         * Any code other than SIZE_20's 0, including unknown values, gets the 28 dimension.
         */
        fun getPixelSize(size: Int, context: Context) =
                if (size == AvatarSize.SIZE_20.size) {
                    context.resources.getDimensionPixelSize(R.dimen.avatar_20)
                } else {
                    context.resources.getDimensionPixelSize(R.dimen.avatar_28)
                }
    }
}
