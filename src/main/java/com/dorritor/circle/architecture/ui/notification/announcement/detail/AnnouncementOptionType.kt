/*
 * Pairs each announcement link option with a numeric value and an icon drawable.
 */
package com.dorritor.circle.architecture.ui.notification.announcement.detail

import com.fastretailing.renleria.R

enum class AnnouncementOptionType(val value: Int, val icon: Int) {
    BROWSER(0, R.drawable.ic_union),
    COPY_LINK(1, R.drawable.ic_copylink)
}
