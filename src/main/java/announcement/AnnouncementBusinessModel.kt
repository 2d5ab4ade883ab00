/*
 * Holds one announcement's fields and builds its display text from the gap between currentTime and
 * createTime; with the defaults, currentTime 0 gives a negative gap.
 */
package announcement

import android.content.Context
import app.extensions.formatRelativeTime

data class AnnouncementBusinessModel(
    val type: Int,
    val id: Int,
    val title: String,
    val body: String,
    val createTime: Long,
    val linkType: Int = 0,
    val currentTime: Long = 0,
    val url: String = "",
    val commonType: Int? = 0
) {

    fun buildDisplayTitle(context: Context): String {
        return "$title  ${getElapsedText(context)}"
    }

    fun getElapsedText(context: Context): String {
        // The elapsed span is currentTime minus createTime, formatted by the relative-time
        // extension with an empty string as its second argument.
        return (currentTime - createTime).formatRelativeTime(context, "")
    }
}
