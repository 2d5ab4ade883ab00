/*
 * Builds the Bundle for a selection event (VS_SELECTION by default): action and result are always
 * written, target only when non-null, and instance_id and detect_id only when present, each
 * transformed by getFAMD5InstanceId.
 */
package com.dorritor.circle.architecture.analytics.interactions

import android.os.Bundle
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.extension.getFAMD5InstanceId

data class VSSelectionInteraction(
    val action: ActionType = ActionType.VS_SELECTION,
    var target: String? = null,
    val result: Int = 0,
    val instance_id: String? = null,
    val detect_id: String? = null
) : BaseInteraction() {

    /**
     * Follows the query bundle's layout, with target in place of source and detect_id added, so
     * both ids go through the same transform.
     */
    override fun getBundle(): Bundle {
        val actionBundle = Bundle()

        actionBundle.putString("action", action.action)
        target?.let {
            actionBundle.putString("target", target)
        }
        actionBundle.putInt("result", result)
        instance_id?.let {
            actionBundle.putString("instance_id", instance_id.getFAMD5InstanceId())
        }
        detect_id?.let {
            actionBundle.putString("detect_id", detect_id.getFAMD5InstanceId())
        }

        return actionBundle
    }
}
