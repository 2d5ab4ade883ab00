/*
 * Gson maps an announcement reply into this: the announcement_list entries plus the current_time
 * value.
 */
package com.dorritor.circle.architecture.data.entities.response.notification

import com.google.gson.annotations.SerializedName as ApiField

data class AnnouncementResponse(
    @ApiField("announcement_list")
    val announcements : List<Announcement>,
    @ApiField("current_time")
    val currentTime : Long
)
