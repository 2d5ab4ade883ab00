/*
 * Enum of gender options, each pairing a numeric code from GenderValue with titleResourceId, which
 * holds the decimal text of an R.string id integer; toString returns that text.
 */
package com.dorritor.circle.data.model

import com.dorritor.circle.R

enum class Gender(
    val value: Int,
    var titleResourceId: String
) {
    ALL(GenderValue.ALL, R.string.unisex.toString()),
    KIDS(GenderValue.KIDS, R.string.kids.toString()),
    BABY(GenderValue.BABY, R.string.baby.toString()),
    WOMEN(GenderValue.WOMEN, R.string.women.toString()),
    MEN(GenderValue.MEN, R.string.men.toString()),
    PREFER_NOT_TO_SAY(GenderValue.PREFER_NOT_TO_SAY, R.string.signup_prefer_not_say.toString()),
    ;

    override fun toString(): String {
        return titleResourceId
    }
}
