/*
 * Holds the author data for a tips detail page, with isFollow and isBlock left mutable so they can
 * be updated in place.
 */
package tips.detail

import android.content.Context
import app.extensions.formatWithUnit
import com.dorritor.circle.ui.explore.detail.businessmodel.Gender
import com.dorritor.circle.ui.setting.measurement.MeasurementType

data class TipsUser(
    val tipsId: Int,
    val tipsTitle: String,
    val userId: Int,
    val userUrl: String,
    val userNickName: String,
    val userName: String,
    val userBadgeUrl: String,
    val userGender: Int,
    val userHeight: Int,
    val userPlaceId: String,
    val userPlace: String = "",
    val unit: Int = 0,
    var isFollow: Boolean,
    val isOwner: Boolean,
    var isBlock: Boolean = false
) {
    /**
     * Joins up to three parts with " | ". listOfNotNull drops null parts and an empty place
     * becomes null, so a user with no place gets two parts.
     */
    fun buildSummary(context: Context): String {

        val items = listOfNotNull(
            Gender.from(context, userGender),
            userHeight.formatWithUnit(unit, context.getString(MeasurementType.METRIC.unitNameRes)),
            userPlace.ifEmpty { null }
        )
        return items.joinToString(" | ")
    }
}
