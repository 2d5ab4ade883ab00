package com.dorritor.circle.architecture.analytics.interactions

import android.os.Bundle
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION_AT
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_CONDITION
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_OBJECT_ID
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_OBJECT_NAME
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_OBJECT_TYPE
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_SOURCE

/**
 * An interaction that uses for tracking adding content to favorites
 *
 * @param action the type of the action that the user is performing (e.g., "like", "vote", "add to favorite").
 * @param source the source (e.g., "home_tab", "search", "user page") that displays the content.
 * @param actionAt the time when the user clicks on the content.
 * @param objectType the type of the content (e.g., "blog", "circle", "tweet") that the user is interacting with.
 * @param objectId the detect_id of the content that the user is interacting with.
 * @param objectName the name of the content that the user is interacting with.
 * @param condition the conditions that changing this particular content.
 */
data class FavoriteInteraction(
    val action: ActionType = ActionType.ADD_TO_FAVORITE,
    var source: String,
    var actionAt: String? = null,
    val objectType: String? = null,
    val objectName: String? = null,
    val objectId: String? = null,
    val condition: String? = null
) :
    BaseInteraction() {
    /**
     * Like ContentInteraction, action_at comes from the clock when the bundle is built; the
     * actionAt field is never read.
     */
    override fun getBundle(): Bundle {
        return Bundle().apply {
            // The action string comes from the ActionType value, ADD_TO_FAVORITE by default.
            putString(PARAM_ACTION, action.action)
            // source is non-null here, unlike in the content and pull-to-refresh interactions.
            putString(PARAM_SOURCE, source)
            putString(PARAM_ACTION_AT, getCurrentDateTime())
            objectType?.let { putString(PARAM_OBJECT_TYPE, it) }
            objectId?.let { putString(PARAM_OBJECT_ID, it) }
            // Name and condition are limited to 100 characters; objectType and objectId are sent
            // whole.
            objectName?.let { putString(PARAM_OBJECT_NAME, it.take(100)) }
            condition?.let { putString(PARAM_CONDITION, it.take(100)) }
        }
    }
}
