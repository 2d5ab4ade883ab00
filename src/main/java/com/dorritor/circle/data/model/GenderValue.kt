/*
 * Integer codes for gender options; Gender uses every one except NON_GENDER.
 */
package com.dorritor.circle.data.model

object GenderValue {
    const val ALL = 0
    const val KIDS = 3
    const val BABY = 4
    const val WOMEN = 2
    const val MEN = 1
    const val PREFER_NOT_TO_SAY = 5
    const val NON_GENDER = 9
}
