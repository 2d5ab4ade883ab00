/*
 * Gson maps a direct message reply into this: the direct_message_list entries plus the
 * current_time value.
 */
package com.dorritor.circle.architecture.data.entities.response.notification

import com.google.gson.annotations.SerializedName as ApiField

data class DirectMesageResponse(
    @ApiField("direct_message_list")
    val directMessageList: List<DirectMessage>,
    @ApiField("current_time")
    val currentTime: Long
)
