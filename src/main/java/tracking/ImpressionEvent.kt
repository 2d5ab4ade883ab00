package tracking

import android.os.Bundle
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION_AT
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION_PART
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION_POSITION
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_CONDITION
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_OBJECT_ID
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_OBJECT_NAME
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_OBJECT_TYPE
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_QUERY
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_SCREEN_NAME
import com.dorritor.circle.architecture.analytics.interactions.BaseInteraction

/**
 * A card shown in a list: where it appeared (page and block) and which object it shows.
 */
data class ImpressionEvent(
    val pageLocation: String,
    val blockLocation: String,
    val objectType: String? = null,
    val objectName: String? = null,
    val objectId: String? = null,
    val queryParam: String? = null,
    val position: Int = -1,
    val tip: String? = null,
) : BaseInteraction() {
    override fun getBundle(): Bundle = Bundle().apply {
        putString(PARAM_ACTION, "appear")
        putString(PARAM_SCREEN_NAME, pageLocation)
        putString(PARAM_ACTION_PART, blockLocation)
        putString(PARAM_ACTION_AT, getCurrentDateTime())
        objectType?.let { putString(PARAM_OBJECT_TYPE, it) }
        objectId?.let { putString(PARAM_OBJECT_ID, it) }
        objectName?.let { putString(PARAM_OBJECT_NAME, it.take(100)) }
        queryParam?.let { putString(PARAM_QUERY, it.take(100)) }
        tip?.let { putString(PARAM_CONDITION, it.take(100)) }
        // Positions are zero-based; the reported one starts at 1.
        if (position != -1) putInt(PARAM_ACTION_POSITION, position + 1)
    }
}
