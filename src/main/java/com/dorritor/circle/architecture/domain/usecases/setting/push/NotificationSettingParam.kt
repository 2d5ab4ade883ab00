/*
 * Holds eight optional notification flags, each null by default, so a caller can set just some of
 * them.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.push

data class NotificationSettingParam(
    val follow: Boolean? = null,
    val likes: Boolean? = null,
    val comment: Boolean? = null,
    val mention: Boolean? = null,
    val savedItems: Boolean? = null,
    val followingUsersPosts: Boolean? = null,
    val news: Boolean? = null,
    val ootd: Boolean? = null,
)
