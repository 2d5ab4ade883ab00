package com.dorritor.circle.data.model

import F5.c_2

/**
 * Every target is nullable, so any may be absent; targetTip reads the "target_post" key, not a
 * tip-named one.
 */
data class Notification(
    @field:c_2("id_notification")
    val idNotification: Long,
    @field:c_2("id_user_app")
    val idUserApp: Int,
    @field:c_2("category")
    val category: Int,
    @field:c_2("notify_timestamp")
    val notifyTimestamp: Long,
    @field:c_2("target_user_app")
    val targetUserApp: TargetUserApp?,
    @field:c_2("target_user_app2")
    val targetUserApp2: TargetUserApp?,
    @field:c_2("target_outfit")
    val targetOutfit: TargetOutfit?,
    @field:c_2("target_item")
    val targetItem: TargetItem?,
    @field:c_2("target_post")
    val targetTip: TargetTip?,
)
