package com.dorritor.circle.architecture.ui.notification.activity

import com.dorritor.circle.ui.base.firebase.definition.ObjectType

/**
 * The styling tip an activity row is about: its image, star count and the comment it concerns.
 */
data class Tip(
    val tipId: Int,
    val image: String,
    val stars: Long?,
    val comment: Comment?
) {

    var objectType: String = ObjectType.TIPS.type
}
