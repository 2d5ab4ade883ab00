/*
 * Builds the analytics bundle of a tap. getBundle fills a new Bundle on each call, so
 * getCurrentDateTime is read when the bundle is built, not when the event object is created.
 */
package tracking

import android.os.Bundle
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION_AT
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION_PART
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_OBJECT_ID
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_OBJECT_NAME
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_OBJECT_TYPE
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_SOURCE
import com.dorritor.circle.architecture.analytics.interactions.BaseInteraction

/**
 * A tap on a button of a screen, about one object (type, title, id); unset optional fields are
 * left out of the bundle.
 */
data class AnalyticsEvent(
    val screenName: String,
    val buttonId: String,
    val objectType: String? = null,
    val objectTitle: String? = null,
    val objectId: String? = null
) : BaseInteraction() {
    /**
     * The action, source, action part and time are written on every call; the action is always the
     * TAP action, whatever the button.
     */
    override fun getBundle(): Bundle = Bundle().apply {
        putString(PARAM_ACTION, ActionType.TAP.action)
        putString(PARAM_SOURCE, screenName)
        putString(PARAM_ACTION_PART, buttonId)
        putString(PARAM_ACTION_AT, getCurrentDateTime())
        objectType?.let { putString(PARAM_OBJECT_TYPE, it) }
        objectId?.let { putString(PARAM_OBJECT_ID, it) }
        // take(100) keeps at most the first 100 characters: a 150-character title is stored as its
        // first 100, a 40-character title whole.
        objectTitle?.let { putString(PARAM_OBJECT_NAME, it.take(100)) }
    }
}
