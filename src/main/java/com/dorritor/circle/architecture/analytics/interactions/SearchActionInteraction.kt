/*
 * Builds the Bundle for a search action event; position defaults to 0 and is always written.
 */
package com.dorritor.circle.architecture.analytics.interactions

import android.os.Bundle
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.extension.getFAMD5InstanceId

data class SearchActionInteraction(
    val action: ActionType = ActionType.SEARCH_ACTION,
    var position: Int = 0,
    val instance_id: String? = null
) : BaseInteraction() {
    override fun getBundle() = Bundle().apply {
        putString("action", action.action)
        putInt("position", position)
        // Stores getFAMD5InstanceId of the id, never the raw value; omitted when null.
        instance_id?.let { putString("instance_id", instance_id.getFAMD5InstanceId()) }
    }
}
