/*
 * Carries a tip id with optional context fields, which default to -1, null and true.
 */
package com.dorritor.circle.architecture.data.share

data class TipsDetailData(

    val tipsId: Int,

    val fragmentHashCode: Int = -1,

    val tagItemId: Int = -1,

    val dataSyncKey: String? = null,

    val isFromPushNotification: Boolean = true
)
