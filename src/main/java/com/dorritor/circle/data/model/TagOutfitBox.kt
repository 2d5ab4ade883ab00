/*
 * Holds one tag's details, plus a screen Point and left/top flags for where it sits.
 */
package com.dorritor.circle.data.model

import android.graphics.Point

data class TagOutfitBox(
    var id: Long?,
    var imageName: String? = "",
    var branch: String,
    var name: String?,
    var price: Float?,
    var middlePoint: Point,
    var isLeft: Boolean,
    var isTop: Boolean,
    var idPfItem: Int
)
