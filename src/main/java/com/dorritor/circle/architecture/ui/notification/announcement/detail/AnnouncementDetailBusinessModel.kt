/*
 * Mutable holder pairing an optional announcement model with a dmId; either property can be
 * reassigned after construction.
 */
package com.dorritor.circle.architecture.ui.notification.announcement.detail

import com.dorritor.circle.architecture.ui.notification.announcement.AnnouncementBusinessModel

data class AnnouncementDetailBusinessModel(
    var announcementBusinessModel: AnnouncementBusinessModel? = null,
    var dmId: String = ""
)
