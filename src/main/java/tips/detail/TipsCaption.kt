/*
 * Caption text plus the two timestamps needed to show how long ago the tip was posted.
 */
package tips.detail

import android.content.Context
import app.extensions.DisplayFormatter

data class TipsCaption(
    val caption: String,
    private val currentTime: Long,
    private val postTime: Long
) {

    fun getRelativeTimeText(context: Context): String {
        return DisplayFormatter.formatRelativeTime(currentTime - postTime, context)
    }
}
