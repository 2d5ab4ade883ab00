/*
 * Builds the Bundle for a selection-result action (VS_ACTION by default): action and position are
 * always written, while instance_id and detect_id are added only when non-null, each passed
 * through getFAMD5InstanceId instead of sent raw.
 */
package com.dorritor.circle.architecture.analytics.interactions

import android.os.Bundle
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.extension.getFAMD5InstanceId

data class VSActionInteraction(
    val action: ActionType = ActionType.VS_ACTION,
    val position: Int = 0,
    val instance_id: String? = null,
    val detect_id: String? = null
) : BaseInteraction() {

    override fun getBundle(): Bundle {
        val actionBundle = Bundle()

        actionBundle.putString("action", action.action)
        // The position is sent as given, without the +1 shift UserInteraction applies.
        actionBundle.putInt("position", position)
        instance_id?.let {
            actionBundle.putString("instance_id", instance_id.getFAMD5InstanceId())
        }
        detect_id?.let {
            actionBundle.putString("detect_id", detect_id.getFAMD5InstanceId())
        }

        return actionBundle
    }
}
