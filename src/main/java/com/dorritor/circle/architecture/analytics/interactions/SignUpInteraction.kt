/*
 * Builds the Bundle for a sign-up event, with the action defaulting to SIGN_UP.
 */
package com.dorritor.circle.architecture.analytics.interactions

import android.os.Bundle
import com.dorritor.circle.architecture.analytics.ActionType

data class SignUpInteraction(
    val action: ActionType = ActionType.SIGN_UP,
    var method: String? = null
) : BaseInteraction() {
    override fun getBundle(): Bundle = Bundle().apply {
        putString("action", action.action)
        // No method key is written when method is null.
        method?.let { putString("method", it) }
    }
}
