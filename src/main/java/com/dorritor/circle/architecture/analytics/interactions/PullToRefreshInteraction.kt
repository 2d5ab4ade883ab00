package com.dorritor.circle.architecture.analytics.interactions

import android.os.Bundle
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION_AT
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION_PART
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION_POSITION
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ATTRIBUTION_TOKEN
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_CONDITION
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_OBJECT_ID
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_OBJECT_NAME
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_OBJECT_TYPE
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_SOURCE

/**
 * An interaction that uses for tracking pull to refresh.
 *
 * @param actionType the type of the action that the user is performing (e.g., "like", "vote", "add to favorite").
 * @param source the source (e.g., "home_tab", "search", "user page") that displays the content.
 * @param actionOn the specific content or object that the user is interacting with.
 * @param objectType the type of the content (e.g., "blog", "circle", "tweet") that the user is interacting with.
 * @param objectId the detect_id of the content that the user is interacting with.
 * @param objectName the name of the content that the user is interacting with.
 * @param condition the conditions that changing this particular content.
 */
class PullToRefreshInteraction(
    val actionType: ActionType = ActionType.PULL_TO_REFRESH,
    var source: String? = null,
    val actionOn: String,
    val objectType: String? = null,
    val objectName: String? = null,
    val objectId: String? = null,
    val condition: String? = null,
    var actionPosition: Int = -1,
    var attributionToken: String? = null,
) : BaseInteraction() {
    /**
     * Same layout as ContentInteraction except that action comes from actionType and no duration
     * is sent.
     */
    override fun getBundle(): Bundle {
        return Bundle().apply {
            putString(PARAM_ACTION, actionType.action)
            // A null source is still put under its key, unlike the optional object fields below.
            putString(PARAM_SOURCE, source)
            putString(PARAM_ACTION_PART, actionOn)
            // Timestamp is taken at bundle creation, so building the bundle later shifts the
            // reported time.
            putString(PARAM_ACTION_AT, getCurrentDateTime())
            objectType?.let { putString(PARAM_OBJECT_TYPE, it) }
            objectId?.let { putString(PARAM_OBJECT_ID, it) }
            objectName?.let { putString(PARAM_OBJECT_NAME, it.take(100)) }
            // Text values are cut to 100 characters; ids and types are not shortened.
            condition?.let { putString(PARAM_CONDITION, it.take(100)) }
            // Position is optional; the -1 default leaves action_position out.
            if (actionPosition != -1) {
                // Zero-based index becomes one-based, so the first row is reported as 1.
                putInt(PARAM_ACTION_POSITION, actionPosition + 1)
            }
            // The attribution token is also cut to 100 characters, so longer tokens arrive
            // shortened.
            attributionToken?.let { putString(PARAM_ATTRIBUTION_TOKEN, it.take(100)) }
        }
    }
}
