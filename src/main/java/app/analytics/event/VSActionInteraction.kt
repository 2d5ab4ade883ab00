/*
 * Event for an action, ActionType.VS_ACTION by default, storing a position and the two ids after
 * they pass through md5Hash().
 */
package app.analytics.event

import android.os.Bundle
import app.extensions.md5Hash
import com.dorritor.circle.architecture.analytics.ActionType

data class VSActionInteraction(
    private val action: ActionType = ActionType.VS_ACTION,
    private val position: Int = 0,
    private val instance_id: String? = null,
    private val detect_id: String? = null
) : InteractionEvent() {
    override fun toBundle() = Bundle().apply {
        putString("action", action.action)
        // Position is written as given, with no one-based shift and no omission.
        putInt("position", position)
        instance_id?.let { putString("instance_id", it.md5Hash()) }
        detect_id?.let { putString("detect_id", it.md5Hash()) }
    }
}
