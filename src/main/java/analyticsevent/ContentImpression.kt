/*
 * Impression event that writes the screen, the shown part and the time into an analytics bundle,
 * adding the content type, name and id only when they are set. A list position is added only when
 * one was given.
 */
package analyticsevent

import android.os.Bundle
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION_AT
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION_PART
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION_POSITION
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_OBJECT_ID
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_OBJECT_NAME
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_OBJECT_TYPE
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_SCREEN_NAME
import com.dorritor.circle.architecture.analytics.interactions.BaseInteraction

/** A content shown to the user on [screen], at list position [sorting] (zero-based). */
data class ContentImpression(
    val screen: String,
    val action: String,
    val objType: String? = null,
    val objValue: String? = null,
    val ctnId: String? = null,
    val sorting: Int = -1
) : BaseInteraction() {
    override fun getBundle(): Bundle = Bundle().apply {
        putString(PARAM_SCREEN_NAME, screen)
        putString(PARAM_ACTION_PART, action)
        putString(PARAM_ACTION_AT, getCurrentDateTime())
        objType?.let { putString(PARAM_OBJECT_TYPE, it) }
        // Names longer than 100 characters are cut to their first 100; shorter ones pass whole.
        objValue?.let { putString(PARAM_OBJECT_NAME, it.take(100)) }
        ctnId?.let { putString(PARAM_OBJECT_ID, it) }
        // -1 means no position; the stored value is one-based, so sorting 0 is sent as 1.
        if (sorting != -1) putInt(PARAM_ACTION_POSITION, sorting + 1)
    }
}
