/*
 * Outfit attached to a notification, with an optional rating and comment.
 */
package com.dorritor.circle.architecture.ui.notification.activity

import com.dorritor.circle.ui.base.firebase.definition.ObjectType

data class Outfit(
    val outfitId: Int,
    val image: String,
    val stars: Long?,
    val comment: Comment?
) {

    /**
     * Body properties, outside equals and hashCode; the type defaults to the outfit object type.
     */
    var objectType: String = ObjectType.OUTFIT.type
    var category = -1
}
