/*
 * Builds the Bundle for a search query event; action and result are always written, result
 * defaulting to 0, while source, target and query appear only when non-null.
 */
package com.dorritor.circle.architecture.analytics.interactions

import android.os.Bundle
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.extension.getFAMD5InstanceId

data class SearchQueryInteraction(
    val action: ActionType = ActionType.SEARCH_QUERY,
    var source: String? = null,
    var target: String? = null,
    var query: String? = null,
    val result: Int = 0,
    val instance_id: String? = null
) : BaseInteraction() {
    override fun getBundle(): Bundle = Bundle().apply {
        putString("action", action.action)
        source?.let { putString("source", it) }
        target?.let { putString("target", it) }
        query?.let { putString("query", query) }
        putInt("result", result)
        // Stored as getFAMD5InstanceId of the id; absent when null.
        instance_id?.let { putString("instance_id", it.getFAMD5InstanceId()) }
    }
}
