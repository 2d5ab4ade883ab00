/*
 * Turns a user action into an analytics Bundle: action, source (written even when null),
 * action_part and action_at always appear, while object fields, condition, position and
 * attribution token appear only when set.
 */
package com.dorritor.circle.architecture.analytics.interactions

import android.os.Bundle
import com.dorritor.circle.architecture.analytics.ActionType

data class UserInteraction(
    val actionType: ActionType = ActionType.TAP,
    var source: String? = null,
    val actionOn: String,
    val objectType: String? = null,
    val objectName: String? = null,
    val objectId: String? = null,
    val condition: String? = null,
    var actionPosition: Int = -1,
    var attributionToken: String? = null
) : BaseInteraction() {
    /**
     * Builds a fresh Bundle on each call, so later changes to the var fields source,
     * actionPosition and attributionToken show up in the next bundle.
     */
    override fun getBundle(): Bundle {
        val interactionBundle = Bundle()

        interactionBundle.putString("action", actionType.action)
        interactionBundle.putString("source", source)
        interactionBundle.putString("action_part", actionOn)
        interactionBundle.putString("action_at", getCurrentDateTime())

        objectType?.let {
            interactionBundle.putString("object_type", objectType)
        }
        objectId?.let {
            interactionBundle.putString("object_id", objectId)
        }
        objectName?.let {
            // take(100) keeps at most the first 100 characters and leaves shorter strings
            // unchanged; condition and attribution_token get the same cap.
            interactionBundle.putString("object_name", objectName.take(100))
        }
        condition?.let {
            interactionBundle.putString("condition", condition.take(100))
        }
        // -1 means no position; the reported position is 1-based
        if (actionPosition != -1) {
            // For example, actionPosition 0 is sent as 1.
            interactionBundle.putInt("action_position", actionPosition + 1)
        }
        attributionToken?.let {
            interactionBundle.putString("attribution_token", attributionToken?.take(100))
        }

        return interactionBundle
    }
}
