/*
 * Holds a user's profile fields as an OutfitData value and builds a one-line display summary of
 * gender, height and place, with height formatted by DimensionUtils using the stored unit.
 */
package com.dorritor.circle.ui.explore.detail.businessmodel

import android.content.Context
import app.util.DimensionUtils
import com.dorritor.circle.ui.setting.measurement.MeasurementType

/**
 * Only unit is a var, so it can change after construction and alters later height formatting.
 */
data class User(
    val id: Int? = 0,
    val userName: String? = "",
    val nickName: String? = "",
    val avatar: String? = "",
    val gender: Int = 0,
    val height: Int = 0,
    val place: String = "",
    val placeId: String = "",
    val badgeUrl: String? = "",
    var unit: Int = 0
) : OutfitData {

    // Gender, height and place joined by " | "; an empty place is left out
    fun information(context: Context): String {
        // listOfNotNull drops null entries, so an absent part adds no stray separator.
        return listOfNotNull(
            Gender.from(context, gender),
            DimensionUtils.formatHeight(
                height,
                unit,
                context.getString(MeasurementType.METRIC.unitNameRes)
            ),
            if (place.isEmpty()) {
                null
            } else {
                place
            }
        )
            .joinToString(" | ")
    }
}
