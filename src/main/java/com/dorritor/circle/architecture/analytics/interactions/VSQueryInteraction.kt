/*
 * Builds the Bundle for a query event (VS_QUERY by default): action and result are always written,
 * source only when non-null, and instance_id only when present, after getFAMD5InstanceId
 * transforms it.
 */
package com.dorritor.circle.architecture.analytics.interactions

import android.os.Bundle
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.extension.getFAMD5InstanceId

data class VSQueryInteraction(
    val action: ActionType = ActionType.VS_QUERY,
    var source: String? = null,
    val result: Int = 0,
    val instance_id: String? = null
) : BaseInteraction() {

    override fun getBundle(): Bundle {
        val actionBundle = Bundle()

        actionBundle.putString("action", action.action)
        source?.let {
            actionBundle.putString("source", source)
        }
        // result defaults to 0, so a bundle with 0 cannot show whether the caller set it.
        actionBundle.putInt("result", result)
        instance_id?.let {
            actionBundle.putString("instance_id", instance_id.getFAMD5InstanceId())
        }

        return actionBundle
    }
}
