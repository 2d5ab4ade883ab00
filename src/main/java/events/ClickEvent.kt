package events

import android.os.Bundle
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.analytics.interactions.BaseInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction

/**
 * A user action on a screen element, named by screen and event name; sent as a [UserInteraction]
 * (screen as source, event as action part, event params as condition).
 */
class ClickEvent(
    actionType: ActionType = ActionType.TAP,
    currentScreenName: String? = null,
    eventName: String,
    eventTargetType: String? = null,
    eventTargetName: String? = null,
    eventTargetId: String? = null,
    eventParams: String? = null,
) : BaseInteraction() {
    private val interaction = UserInteraction(
        actionType, currentScreenName, eventName, eventTargetType, eventTargetName, eventTargetId, eventParams
    )

    override fun getBundle(): Bundle = interaction.getBundle()
}
