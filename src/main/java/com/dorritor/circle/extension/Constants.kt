/*
 * Shared numeric and string constants, plus one mutable language code setting.
 */
package com.dorritor.circle.extension

import com.dorritor.circle.ui.setting.language.LanguageType

object Constants {
    /**
     * Each time constant is built up from SECOND_MILLIS = 1, so MINUTE_MILLIS is 60, HOUR_MILLIS
     * 3600 and DAY_MILLIS 86400 of that unit.
     */
    const val SECOND_MILLIS = 1L
    const val MINUTE_MILLIS = 60L
    const val HOUR_MILLIS = 60 * MINUTE_MILLIS
    const val DAY_MILLIS = 24 * HOUR_MILLIS
    const val WEEK_MILLIS = 7 * DAY_MILLIS
    const val MONTH_MILLIS = 30 * DAY_MILLIS
    const val YEAR_MILLIS = 365 * DAY_MILLIS
    const val TWELVE_MONTH_MILLIS = 12 * MONTH_MILLIS
    const val HUNDER_MILLION = 100000000
    const val HUNDRED_YEAR_MILLIS = 100 * YEAR_MILLIS
    const val HUNDRED_VALUE = 100
    const val TEN_THOUSAND_VALUE = 10000
    const val THOUSAND_VALUE = 1000
    const val HUNDRED_THOUSAND_VALUE = 100000
    const val TYPE_HUNDRED = "100"
    const val ROUND_VALUE = 10
    const val TYPE_ONE = "1"
    const val TYPE_SPACE = " "
    const val TYPE_NOT_SPACE = ""
    const val TYPE_ELEVEN = "11"

    internal const val DATE_TIME_FORMAT = "yyyy/MM/dd HH:mm"
    /**
     * Mutable at runtime; starts as the US English code from LanguageType.
     */
    internal var LANGUAGE: String = LanguageType.ENGLISH_US.languageCode

    const val MAX_VALUE = 2000000000
}
