/*
 * Holds one notification record read from serialized data, with each field bound to its key
 * through SerializedName. The four target fields are nullable, so any of them may be absent, and
 * the "target_post" key fills targetTip.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName

data class Notification(
    @field:SerializedName("id_notification")
    val idNotification: Long,
    @field:SerializedName("id_user_app")
    val idUserApp: Int,
    @field:SerializedName("category")
    val category: Int,
    @field:SerializedName("notify_timestamp")
    val notifyTimestamp: Long,
    @field:SerializedName("target_user_app")
    val targetUserApp: TargetUserApp?,
    @field:SerializedName("target_user_app2")
    val targetUserApp2: TargetUserApp?,
    @field:SerializedName("target_outfit")
    val targetOutfit: TargetOutfit?,
    @field:SerializedName("target_item")
    val targetItem: TargetItem?,
    @field:SerializedName("target_post")
    val targetTip: TargetTip?,
)
