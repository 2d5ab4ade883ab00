/*
 * Turns one user action, pull-to-refresh unless another ActionType is given, into an analytics
 * Bundle of string and int keys. The timestamp is read when toBundle() runs, not when the object
 * is built, so each call can give a different action_at.
 */
package app.analytics.event

import android.os.Bundle
import com.dorritor.circle.architecture.analytics.ActionType

class ActionInteraction(
    private val actionType: ActionType = ActionType.PULL_TO_REFRESH,
    private var source: String? = null,
    private val actionOn: String,
    private val objectType: String? = null,
    private val objectName: String? = null,
    private val objectId: String? = null,
    private val condition: String? = null,
    private var actionPosition: Int = -1,
    private var attributionToken: String? = null
) : InteractionEvent() {
    override fun toBundle() = Bundle().apply {
        putString("action", actionType.action)
        putString("source", source)
        putString("action_part", actionOn)
        putString("action_at", currentTimestamp())
        objectType?.let { putString("object_type", objectType) }
        objectId?.let { putString("object_id", objectId) }
        objectName?.let { putString("object_name", objectName.take(100)) }
        condition?.let { putString("condition", condition.take(100)) }
        // A position of -1 means there is none and leaves the key out; other values are stored
        // one-based, so index 0 is sent as 1.
        if (actionPosition != -1) putInt("action_position", actionPosition + 1)
        attributionToken?.let { putString("attribution_token", it.take(100)) }
    }
}
