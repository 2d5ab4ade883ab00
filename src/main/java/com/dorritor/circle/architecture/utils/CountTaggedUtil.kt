/*
 * Turns outfit tags with bounding boxes into marker positions on a screen-wide image. Each tag's
 * box center is found in image pixels. Its quadrant is then decided, and the center is scaled to
 * screen pixels.
 */
package com.dorritor.circle.architecture.utils

import android.content.Context
import android.graphics.Point
import com.dorritor.circle.data.model.TagOutfit
import com.dorritor.circle.data.model.TagOutfitBox
import com.dorritor.circle.extension.getScreenWidth

object CountTaggedUtil {
    private const val X1_INDEX = 0
    private const val Y1_INDEX = 1
    private const val X2_INDEX = 2
    private const val Y2_INDEX = 3
    private const val CORRECT_BOX_SIZE = 4

    fun getCountTaggedList(context: Context, taggedItems: List<TagOutfit>, imageSize: Point): List<TagOutfitBox> {
        // The input order is reversed, and tags whose box does not hold exactly four values are
        // dropped.
        return taggedItems.reversed().mapNotNull { taggedItem -> getCountTag(context, taggedItem, imageSize) }
    }

    private fun getCountTag(context: Context, tagOutfit: TagOutfit, imageSize: Point): TagOutfitBox? {
        val xRatio = context.getScreenWidth().toFloat() / imageSize.x
        return if (tagOutfit.objectBoxes.size == CORRECT_BOX_SIZE) {
            val pointCenter =
                Point(
                    (tagOutfit.objectBoxes[X1_INDEX] + tagOutfit.objectBoxes[X2_INDEX]) / 2,
                    (tagOutfit.objectBoxes[Y1_INDEX] + tagOutfit.objectBoxes[Y2_INDEX]) / 2
                )
            // Quadrant flags compare the unscaled center with half the image size, before the
            // center is moved into screen space.
            val isInFirstHorizontal = pointCenter.x < imageSize.x / 2
            val isInFirstVertical = pointCenter.y < imageSize.y / 2
            pointCenter.x = (pointCenter.x * xRatio).toInt()
            // Both axes use the width ratio, which keeps the aspect ratio. For example, a
            // 1000-pixel-wide image on a 1080 screen with box [100,200,300,400] has center
            // (200,300), which scales to (216,324).
            pointCenter.y = (pointCenter.y * xRatio).toInt()
            TagOutfitBox(
                tagOutfit.id,
                tagOutfit.imageName,
                tagOutfit.brandName,
                tagOutfit.productName,
                tagOutfit.currentPrice,
                pointCenter,
                isInFirstHorizontal,
                isInFirstVertical,
                tagOutfit.idPfItem
            )
        } else {
            null
        }
    }
}
