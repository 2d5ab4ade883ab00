/*
 * Query event carrying source, an integer result and an id; the id is sent through md5Hash()
 * rather than as given, and no timestamp is added.
 */
package app.analytics.event

import android.os.Bundle
import app.extensions.md5Hash
import com.dorritor.circle.architecture.analytics.ActionType

data class VSQueryInteraction(
    private val action: ActionType = ActionType.VS_QUERY,
    private var source: String? = null,
    private val result: Int = 0,
    private val instance_id: String? = null
) : InteractionEvent() {
    override fun toBundle() = Bundle().apply {
        putString("action", action.action)
        source?.let { putString("source", it) }
        putInt("result", result)
        instance_id?.let { putString("instance_id", it.md5Hash()) }
    }
}
