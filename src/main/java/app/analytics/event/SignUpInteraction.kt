/*
 * Sign-up event whose bundle holds only the action name and, when set, the method; unlike the
 * other events it carries no timestamp.
 */
package app.analytics.event

import android.os.Bundle
import com.dorritor.circle.architecture.analytics.ActionType

data class SignUpInteraction(
    private val action: ActionType = ActionType.SIGN_UP,
    private var method: String? = null,
) : InteractionEvent() {
    override fun toBundle() = Bundle().apply {
        putString("action", action.action)
        method?.let { putString("method", it) }
    }

}
