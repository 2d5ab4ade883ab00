/*
 * Turns a selection interaction into an Android Bundle of analytics parameters. The action and
 * result are always written. The target, instance_id and detect_id entries are added only when
 * non-null, and both ids are passed through md5Hash first.
 */
package app.analytics.event

import android.os.Bundle
import app.extensions.md5Hash
import com.dorritor.circle.architecture.analytics.ActionType

data class VSSelectionInteraction(
    private val action: ActionType = ActionType.VS_SELECTION,
    private var target: String? = null,
    private val result: Int = 0,
    private val instance_id: String? = null,
    private val detect_id: String? = null
): InteractionEvent() {


    override fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("action", action.action)
        target?.let { bundle.putString("target", it) }
        bundle.putInt("result", result)
        instance_id?.let { bundle.putString("instance_id", it.md5Hash()) }
        detect_id?.let { bundle.putString("detect_id", it.md5Hash()) }
        return bundle
    }
}
