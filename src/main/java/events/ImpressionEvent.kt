/*
 * Builds the analytics bundle for an impression event: the action is always "appear", and the time
 * and optional target fields are filled in each time getBundle runs.
 */
package events

import android.os.Bundle
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION_AT
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION_PART
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_OBJECT_ID
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_OBJECT_NAME
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_OBJECT_TYPE
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_SCREEN_NAME
import com.dorritor.circle.architecture.analytics.interactions.BaseInteraction

/**
 * An object shown on a screen: the screen, the list it appeared in and the object itself.
 */
data class ImpressionEvent(
    val currentScreenName: String,
    val eventName: String,
    val eventTargetType: String? = null,
    val eventTargetId: String? = null,
    val eventTargetName: String? = null,
) : BaseInteraction() {
    override fun getBundle(): Bundle = Bundle().apply {
        putString(PARAM_ACTION, "appear")
        putString(PARAM_SCREEN_NAME, currentScreenName)
        putString(PARAM_ACTION_PART, eventName)
        // The timestamp is read when the bundle is built, not when the event object is created.
        putString(PARAM_ACTION_AT, getCurrentDateTime())
        // Each null target field is left out of the bundle rather than stored as a null value.
        eventTargetType?.let { putString(PARAM_OBJECT_TYPE, it) }
        eventTargetId?.let { putString(PARAM_OBJECT_ID, it) }
        // Names longer than 100 characters are cut to their first 100; for example, a
        // 130-character name keeps characters 0 to 99, and shorter names pass unchanged.
        eventTargetName?.let { putString(PARAM_OBJECT_NAME, it.take(100)) }
    }
}
