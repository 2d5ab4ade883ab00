package analyticsevent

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
 * A user action on a screen: the screen is the source, the action the part acted on, and the
 * object the content (type, name, id); unset optional fields are left out of the bundle.
 */
data class AnalyticsEvent(
    val actionType: ActionType = ActionType.TAP,
    val screen: String,
    val action: String,
    val objType: String? = null,
    val objValue: String? = null,
    val ctnId: String? = null
) : BaseInteraction() {
    override fun getBundle(): Bundle = Bundle().apply {
        putString(PARAM_ACTION, actionType.action)
        putString(PARAM_SOURCE, screen)
        putString(PARAM_ACTION_PART, action)
        putString(PARAM_ACTION_AT, getCurrentDateTime())
        objType?.let { putString(PARAM_OBJECT_TYPE, it) }
        ctnId?.let { putString(PARAM_OBJECT_ID, it) }
        objValue?.let { putString(PARAM_OBJECT_NAME, it.take(100)) }
    }
}
