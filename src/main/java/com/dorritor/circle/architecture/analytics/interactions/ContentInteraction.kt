package com.dorritor.circle.architecture.analytics.interactions

import android.os.Bundle
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION_AT
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION_DURATION
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION_PART
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ACTION_POSITION
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_ATTRIBUTION_TOKEN
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_CONDITION
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_OBJECT_ID
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_OBJECT_NAME
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_OBJECT_TYPE
import com.dorritor.circle.architecture.analytics.AnalyticsConstant.PARAM_SOURCE

/**
 * An interaction that uses to track user's impression on content
 *
 * @param source the source (e.g., "home_tab", "search", "user page") which display the content.
 * @param actionOn the specific content that the user is interacting with.
 * @param actionAt the time when the user clicks on the content.
 * @param duration the duration of the action.
 * @param objectType the type of the content (e.g., "blog", "circle", "tweet") that the user is interacting with.
 * @param objectId the detect_id of the content that the user is interacting with.
 * @param objectName the name of the content that the user is interacting with.
 * @param condition the conditions that changing this particular content.
 */
data class ContentInteraction(
    var source: String? = null,
    val actionOn: String,
    var actionAt: String? = null,
    val duration: Int = 0,
    val objectType: String? = null,
    val objectName: String? = null,
    val objectId: String? = null,
    val condition: String? = null,
    var actionPosition: Int = -1,
    var attributionToken: String? = null,
) : BaseInteraction() {
    /**
     * actionAt is ignored here; action_at is always the time the bundle is built, not the time
     * stored on the object.
     */
    override fun getBundle(): Bundle {
        return Bundle().apply {
            // Action is fixed to "appear" because this interaction only reports content being
            // shown.
            putString(PARAM_ACTION, "appear")
            // source may be null and is still put, so the key exists with a null value.
            putString(PARAM_SOURCE, source)
            putString(PARAM_ACTION_PART, actionOn)
            putString(PARAM_ACTION_AT, getCurrentDateTime())
            // duration is always sent, as 0 when not given.
            putInt(PARAM_ACTION_DURATION, duration)
            // Optional fields are left out entirely when null rather than sent as null.
            objectType?.let { putString(PARAM_OBJECT_TYPE, it) }
            objectId?.let { putString(PARAM_OBJECT_ID, it) }
            // Free-text values are cut to their first 100 characters, e.g. a 150-character name
            // keeps only 100.
            objectName?.let { putString(PARAM_OBJECT_NAME, it.take(100)) }
            condition?.let { putString(PARAM_CONDITION, it.take(100)) }
            // -1 means no position, so the key is skipped.
            if (actionPosition != -1) {
                // Stored position is zero-based; the reported one is one-based, so index 0 is sent
                // as 1.
                putInt(PARAM_ACTION_POSITION, actionPosition + 1)
            }
            attributionToken?.let { putString(PARAM_ATTRIBUTION_TOKEN, it.take(100)) }
        }
    }
}
