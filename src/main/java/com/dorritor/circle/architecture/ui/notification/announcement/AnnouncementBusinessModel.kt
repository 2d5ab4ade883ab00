/*
 * Holds one announcement's data and builds its display text: the title followed by a past-time
 * label.
 */
package com.dorritor.circle.architecture.ui.notification.announcement

import android.content.Context
import com.dorritor.circle.extension.toCalculatePastTimePost

data class AnnouncementBusinessModel(
    val type: Int,
    val id: Int,
    val title: String,
    val body: String,
    val createTime: Long,
    val linkType: Int = 0,
    val currentTime: Long = 0L,
    val url: String = "",
){
    /**
     * The elapsed value is currentTime minus createTime, so 5000 and 2000 give 3000, passed on
     * with an empty second argument.
     */
    fun getFormattedTime(context: Context) = (currentTime - createTime).toCalculatePastTimePost(context, "")

    fun getFormattedContent(context: Context) = "${title}  ${getFormattedTime(context)}"
}
