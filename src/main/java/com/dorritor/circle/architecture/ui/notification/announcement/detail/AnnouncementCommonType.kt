/*
 * Maps the two announcement module kinds to the integer codes 0 and 1.
 */
package com.dorritor.circle.architecture.ui.notification.announcement.detail

enum class AnnouncementCommonType(val value: Int) {

    DM_OLD_MODULE(0),
    DM_NEW_MODULE(1)
}
