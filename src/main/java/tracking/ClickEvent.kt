package tracking

import android.os.Bundle
import com.dorritor.circle.architecture.analytics.ActionType
import com.dorritor.circle.architecture.analytics.interactions.BaseInteraction
import com.dorritor.circle.architecture.analytics.interactions.UserInteraction

/**
 * A user action on a block of a page; sent as a [UserInteraction] (page as source, block as action
 * part, query as condition, tip as attribution token).
 */
class ClickEvent(
    actionType: ActionType = ActionType.TAP,
    pageLocation: String? = null,
    blockLocation: String,
    objectType: String? = null,
    objectName: String? = null,
    objectId: String? = null,
    queryParam: String? = null,
    position: Int = -1,
    tip: String? = null,
) : BaseInteraction() {
    private val interaction = UserInteraction(
        actionType, pageLocation, blockLocation, objectType, objectName, objectId, queryParam, position, tip
    )

    override fun getBundle(): Bundle = interaction.getBundle()
}
