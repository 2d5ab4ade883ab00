/*
 * Holds a tip's author profile for the tip detail screen. The follow and block flags are var, so
 * they can be updated in place, while the other fields stay fixed. information() turns gender,
 * height and place into one display line.
 */
package com.dorritor.circle.architecture.ui.tips.tipsdetail

import android.content.Context
import app.extensions.formatHeight as getHeightStringByHeight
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
     * Joins the gender label, the formatted height and the place with " | ", dropping null parts.
     * An empty place becomes null, so it leaves no trailing separator.
     */
    fun information(context: Context): String {
        return listOfNotNull(
            Gender.from(context, userGender),
            getHeightStringByHeight(
                userHeight, unit,
                context.getString(MeasurementType.METRIC.unitNameRes)
            ),
            userPlace.ifEmpty { null }
        ).joinToString(" | ")
    }
}
