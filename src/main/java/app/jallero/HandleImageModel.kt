/*
 * Bundles a width, a height and an item list for one batch image-processing request.
 */
package app.jallero

import com.dorritor.circle.architecture.ui.tag.ItemData

data class HandleImageModel(
    val width: Int,
    val height: Int,
    val list: List<ItemData>
)
