/*
 * Formats Long values for display. roundNumber shortens counts into K/M/B or 万/億 forms depending
 * on Constants.LANGUAGE: checkValue sets the single decimal, and checkValueLessTenThousand handles
 * values outside the shortened ranges. toCalculatePastTimePost turns elapsed seconds into a
 * localized relative-time string by picking a unit bucket and a plural resource set, then leaves
 * the division and plural lookup to toCalculatePostTime. The other helpers convert milliseconds to
 * whole seconds, rounding up, and epoch seconds to a date-time string.
 */
package com.dorritor.circle.extension

import android.content.Context
import com.dorritor.circle.R
import com.dorritor.circle.ui.setting.language.LanguageType
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil

/**
 * Constants.LANGUAGE picks the branch once. Both branches hand values below 10,000 and above
 * 2,000,000,000 to checkValueLessTenThousand, so the suffix forms cover only 10,000 through
 * 2,000,000,000.
 */
fun Long.roundNumber(): String {
    val listSuffix = mutableListOf("K", "M","B")
    val listSuffixJP = mutableListOf("万", "億")
    return when(Constants.LANGUAGE == LanguageType.JAPANESE.languageCode){
        true -> {
            when(this) {
                // From 99,999,500 the 万 value rounds to 10000, so those counts show as 1億.
                in 10_000..99_999_499 -> {
                    // Works in 万 units with one decimal. For example, 123,456 gives 12.3456, which
                    // checkValue rounds to 12.3, giving "12.3万".
                    val value = checkValue(this, this.toDouble()/10000)
                    if (value - value.toInt() == 0.0) {
                        "${value.toInt()}${listSuffixJP[0]}"
                    } else {
                        // Above 100 the decimal is dropped by truncation, so 1,234,567 gives 123.5
                        // and shows as "123万".
                        if (value > 100) {
                            "${value.toInt()}${listSuffixJP[0]}"
                        } else {
                            "${value}${listSuffixJP[0]}"
                        }
                    }
                }
                in 99_999_500..1_999_999_999 -> {
                    val value = checkValue(this, this.toDouble()/100000000)
                    if (value - value.toInt() == 0.0) {
                        "${value.toInt()}${listSuffixJP[1]}"
                    } else {
                        if (value > 100) {
                            "${value.toInt()}${listSuffixJP[1]}"
                        } else {
                            "${value}${listSuffixJP[1]}"
                        }
                    }
                }
                2_000_000_000L -> {
                    "20${listSuffixJP[1]}"
                }
                else -> {
                    checkValueLessTenThousand(Constants.LANGUAGE == LanguageType.JAPANESE.languageCode)
                }
            }
        }
        false -> {
            if (this < 10_000 || this > 2_000_000_000) {
                checkValueLessTenThousand(Constants.LANGUAGE == LanguageType.JAPANESE.languageCode)
            } else {
                var calValue = this.toDouble()
                var suffix = 0
                // Divides by 1000 at each step and stops at the first suffix whose rounded value
                // is under 1000. For example, 12,345 stops at K with 12.345, which checkValue
                // truncates to 12.3, giving "12.3K".
                for ((index, value) in listSuffix.withIndex()) {
                    calValue /= 1000
                    if (Math.round(calValue)/1 < 1000) {
                        // From 100 upward the value becomes a whole number, so 999,400 shows as
                        // "999K". 999,600 rounds to 1000 and moves on to M, where checkValue
                        // rounds 0.9996 to 1.0, giving "1M".
                        calValue = if (calValue < 100.0) {
                            checkValue(this, calValue)
                        }
                        else{
                            Math.round(calValue).toDouble()
                        }
                        suffix = index
                        break
                    }
                }
                if (calValue.toInt() == 1000) {
                    "${(calValue/1000).toInt()}${listSuffix[suffix]}"
                } else if (calValue - calValue.toInt() == 0.0) {
                    "${calValue.toInt()}${listSuffix[suffix]}"
                } else {
                    "${calValue}${listSuffix[suffix]}"
                }
            }
        }
    }
}

fun Long.millisecondToSecond(): Int {
    // Rounds up, so 1 ms gives 1, 1001 ms gives 2 and 0 stays 0.
    return ceil(this.toDouble() / 1000).toInt()
}

/**
 * Keeps one decimal. It rounds half up when the original count exceeds 100,000 and truncates
 * otherwise, so 1.29 becomes 1.3 for a large count but 1.2 for a small one.
 */
private fun checkValue(inputValue: Long, value: Double): Double {
    if (inputValue > 100000) {
        return Math.round(value * 10).toDouble() / 10
    }
    return ((value * 10).toInt().toDouble()) / 10
}

/**
 * Zero and negative counts give an empty string, and counts over 2,000,000,000 give a capped
 * label. The rest print in full with US grouping, so 9999 shows as "9,999".
 */
private fun Long.checkValueLessTenThousand(isJp: Boolean) = when {
    this <= 0 -> {
        ""
    }
    this > 2000000000 -> {
        when (isJp) {
            true -> "> 20億"
            false -> "> 2B"
        }
    }
    else -> {
        val format: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
        format.format(this)
    }
}

// Thresholds are in seconds: minute, hour, day, week, 30-day month, 360 days, 365-day year and 100 years
fun Long.toCalculatePastTimePost(
    context: Context?,
    space: String = " ",
    useTypeThree: Boolean = false
): String {
    // Each bucket picks a plural resource set. useTypeThree wins; otherwise a one-character space
    // picks typeOne and any other length picks typeTwo. A null context yields an empty string in
    // every bucket.
    return when {
        // Below one second, negatives included, the seconds form is shown with a count of 1.
        this < 1L -> {
            val canonical =
                context?.resources?.getQuantityString(if (useTypeThree) R.plurals.shared_seconds_typeThree else if (space.length == 1) R.plurals.shared_seconds_typeOne else R.plurals.shared_seconds_typeTwo,
                    1,
                    "1".toInt())
            canonical ?: ""
        }
        1L <= this && this < 60L -> this.toCalculatePostTime(context,
            if (useTypeThree) R.plurals.shared_seconds_typeThree else if (space.length == 1) R.plurals.shared_seconds_typeOne else R.plurals.shared_seconds_typeTwo,
            1L)
        60L <= this && this < 3600L -> this.toCalculatePostTime(context,
            if (useTypeThree) R.plurals.shared_minutes_typeThree else if (space.length == 1) R.plurals.shared_minutes_typeOne else R.plurals.shared_minutes_typeTwo,
            60L)
        3600L <= this && this < 86400L ->this.toCalculatePostTime(context,
            if (useTypeThree) R.plurals.shared_hours_typeThree else if (space.length == 1) R.plurals.shared_hours_typeOne else R.plurals.shared_hours_typeTwo,
            3600L)
        86400L <= this && this < 604800L -> this.toCalculatePostTime(context,
            if (useTypeThree) R.plurals.shared_days_typeThree else if (space.length == 1) R.plurals.shared_days_typeOne else R.plurals.shared_days_typeTwo,
            86400L)
        604800L <= this && this < 2592000L -> this.toCalculatePostTime(context,
            if (useTypeThree) R.plurals.shared_weeks_typeThree else if (space.length == 1) R.plurals.shared_weeks_typeOne else R.plurals.shared_weeks_typeTwo,
            604800L)
        2592000L <= this && this < 31104000L -> this.toCalculatePostTime(context,
            if (useTypeThree) R.plurals.shared_months_typeThree else if (space.length == 1) R.plurals.shared_months_typeOne else R.plurals.shared_months_typeTwo,
            2592000L)
        // Between 360 and 365 days, dividing by the 30-day month would give 12, so the months form
        // is pinned to 11.
        31104000L <= this && this < 31536000L -> {
            val canonical =
                context?.resources?.getQuantityString(if (useTypeThree) R.plurals.shared_months_typeThree else if (space.length == 1) R.plurals.shared_months_typeOne else R.plurals.shared_months_typeTwo,
                    2,
                    "11")
            canonical ?: ""
        }
        31536000L <= this && this < 3153600000L -> this.toCalculatePostTime(context,
            if (useTypeThree) R.plurals.shared_years_typeThree else if (space.length == 1) R.plurals.shared_years_typeOne else R.plurals.shared_years_typeTwo,
            31536000L)
        // From 100 years on, the count is capped at 100.
        this >= 3153600000L -> {
            val canonical =
                context?.resources?.getQuantityString(if (useTypeThree) R.plurals.shared_years_typeThree else if (space.length == 1) R.plurals.shared_years_typeOne else R.plurals.shared_years_typeTwo,
                    2,
                    "100".toInt())
            canonical ?: ""
        }
        else -> ""
    }
}

private fun Long.toCalculatePostTime(
    context: Context?,
    canonical: Int,
    constantValue: Long
): String {
    // Integer division truncates: with the 3,600 unit, 7,199 seconds gives 1 hour and 7,200 gives
    // 2.
    val valueTime = this.div(constantValue)
    // The plural quantity is 1 for a count of one and 2 for anything larger, while valueTime
    // itself is the format argument.
    val correctValue = if (valueTime > 1) 2 else 1
    return context?.resources?.getQuantityString(canonical, correctValue, valueTime) ?: ""
}

fun Long.secondToDateTime(): String {
    val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
    // Treats the receiver as epoch seconds, converts it to milliseconds and formats it in the
    // default locale and time zone.
    return simpleDateFormat.format(Date(this * 1000))
}
