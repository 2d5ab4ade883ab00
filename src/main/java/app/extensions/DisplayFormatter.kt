package app.extensions

import android.content.Context
import com.fastretailing.renleria.R
import com.dorritor.circle.ui.setting.language.LanguageType
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.roundToLong

/**
 * Formats a count in compact form
 * 111111 => 111K
 * 1111111 => 1.1M
 * > 2B => > 2B
 * */
fun Long.formatCompactCount(): String{

    // Range of numbers based on type
    val inclusiveOneThousand = 1000
    val inclusiveTenThousand = 10000
    val inclusiveOneHundredThousand = 100000
    val inclusiveTwoBillionMax = 2000000000

    // Keep one decimal: rounded above 100,000, truncated otherwise
    fun roundToOneDecimal(number: Double): Double {
        // The mode depends on the whole count, not on number. At 150,000 it rounds; at 99,999 it
        // truncates 99.999 to 99.9, giving "99.9K".
        return if (this > inclusiveOneHundredThousand) (number * 10.0).roundToLong() / 10.0
        else ((number * 10).toInt() / 10.0)
    }

    // Format values outside the compact ranges
    fun formatBelowTenThousand(number: Long): String {
        // Zero and negative counts give an empty string.
        if (this <= 0 ) {
            return ""
        }
        if (this > inclusiveTwoBillionMax ) {
            return if (AppLanguageSetter.languageCode == LanguageType.JAPANESE.languageCode) {
                "> 20億"
            } else {
                "> 2B"
            }
        }
        // Always US digit grouping, so 9999 becomes "9,999" in every language.
        val formatter: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
        return formatter.format(number)
    }

    if (AppLanguageSetter.languageCode == LanguageType.JAPANESE.languageCode) {
        // Japanese units: 万 and 億
        if (this >= 10_000L && this < 100_000_000L && roundToOneDecimal( this / 10_000.0 ) < 10_000) {
            //Convert to 万 -> Ten thousand
            return if (roundToOneDecimal( this / 10_000.0 ) - roundToOneDecimal( this / 10_000.0 ).toInt() == 0.0) {
                "${roundToOneDecimal( this / 10_000.0 ).toInt()}万"
            } else {
                // Above 100万 the decimal is dropped. For example, 1,234,567 rounds to 123.5, which
                // shows as "123万".
                if (roundToOneDecimal( this / 10_000.0 ) > 100) {
                    "${roundToOneDecimal( this / 10_000.0 ).toInt()}万"
                } else {
                    "${roundToOneDecimal( this / 10_000.0 )}万"
                }
            }
        } else if (this >= 10_000L && this < 2_000_000_000L) {
            //Convert to 億 -> One hundred million / Hundred million
            return if (roundToOneDecimal( this / 100_000_000.0 ) - roundToOneDecimal( this / 100_000_000.0 ).toInt() == 0.0) {
                "${roundToOneDecimal( this / 100_000_000.0 ).toInt()}億"
            } else {
                // For example, 150,000,000 gives "1.5億".
                if (roundToOneDecimal( this / 100_000_000.0 ) > 100) {
                    "${roundToOneDecimal( this / 100_000_000.0 ).toInt()}億"
                } else {
                    "${roundToOneDecimal( this / 100_000_000.0 )}億"
                }            }
        } else if (this == 2_000_000_000L) {
            // Exactly two billion gets its own text. Anything above falls through to "> 20億".
            return "20億"
        }
        // Values under 10,000 or above 2 billion
        return formatBelowTenThousand(this)

    } else {
        val units = listOf("K", "M", "B")
        var countVal = this.toDouble()

        // Both ends are inclusive. Below 10,000 the count gets grouped digits instead.
        if (countVal in inclusiveTenThousand.toDouble()..inclusiveTwoBillionMax.toDouble()) {
            //Loop for K / M / B changing
            for ((i, unit) in units.withIndex()) {
                // Under 100 of a unit one decimal is kept; from 100 up it rounds to a whole
                // number. For example, 12,345 gives 12.3 and 150,000 gives 150.
                val result = if (countVal / inclusiveOneThousand < 100) roundToOneDecimal( (countVal / inclusiveOneThousand) ) else (countVal / inclusiveOneThousand).roundToLong().toDouble()
                // A unit fits only if the rounded value is below 1000. For example, 999,600 rounds
                // to 1000K, so it moves on to M and gives 1.0, which shows as "1M".
                val realValue = (countVal / inclusiveOneThousand).roundToLong() / 1

                if (realValue < inclusiveOneThousand) {
                    // Safe unit, store to this value
                    countVal = result
                    // Round it, return: 1K or 1M or 1B
                    if (countVal.toInt() == inclusiveOneThousand) {
                        return "${(countVal / inclusiveOneThousand).toInt()}${units[i]}"
                    } else if (countVal - countVal.toInt() == 0.0) {
                        return "${countVal.toInt()}${units[i]}"
                    }
                    // A fractional value keeps its decimal, e.g. "1.5M".
                    return "${countVal}${units[i]}"
                }
                // Unit out of range
                countVal = countVal / inclusiveOneThousand
            }
        }

        // Values outside the compact range
        return formatBelowTenThousand(this)
    }
}

fun Long.toSeconds(): Int {
    // Milliseconds round up to whole seconds, so 1001 gives 2.
    return ceil(this.toDouble() / 1000).toInt()
}

fun Long.formatDateTime(): String {
    // Input is in seconds and is scaled to milliseconds for Date. Output uses the device locale
    // and time zone.
    val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
    return sdf.format(Date(this * 1000))
}

/**
 * Given a time in <b>second</b>
 * < 1 seconds => 1 seconds
 * 1 - >= 60 seconds ago =>  1 seconds - 00 / 60s ago
 * 60 - >= 3600 seconds =>   1 minutes - 00 / 60m ago
 * 1h - >= 24h ago =>        1 hour - 00 / 00h ago
 * 1d - >= 7 days ago =>     1 day - 07 / 07d ago
 * 1w - >= 4 weeks ago =>    1 week - 04 / 04w ago
 * 1m - < 12 months ago =>   1 month - 11 / 11m ago
 * => >= 12 months ago =>    1 year - 100 / 100y
 */
fun Long.formatRelativeTime(
    context: Context?,
    space: String = " ",
    useShort: Boolean = false,
): String {
    // A null context yields "" in every branch.
    val resources = context?.resources
    // useShort picks typeThree. Otherwise any space not exactly one character long picks typeTwo.
    // Only the length of space is used.
    return when {
        // < 1 seconds
        this < 1 -> resources?.getQuantityString(
            if (useShort) R.plurals.shared_seconds_typeThree else 
            if (space.length != 1) R.plurals.shared_seconds_typeTwo else R.plurals.shared_seconds_typeOne,
            1, 1
        ) ?: ""
        // 1 - >= 60 seconds
        this in 1..59 -> formatQuantity(
            this,
            context,
            if (useShort) R.plurals.shared_seconds_typeThree else 
            if (space.length != 1) R.plurals.shared_seconds_typeTwo else R.plurals.shared_seconds_typeOne,
            1
        )
        // 60 - >= 3600 seconds
        this in 60..3599 -> formatQuantity(
            this,
            context,
            if (useShort) R.plurals.shared_minutes_typeThree else 
            if (space.length != 1) R.plurals.shared_minutes_typeTwo else R.plurals.shared_minutes_typeOne,
            60
        )
        // 1h - >= 24h ago
        this in 3600..86399 -> formatQuantity(
            this,
            context,
            if (useShort) R.plurals.shared_hours_typeThree else 
            if (space.length != 1) R.plurals.shared_hours_typeTwo else R.plurals.shared_hours_typeOne,
            3600
        )
        // 1d - >= 7 days ago
        this in 86400..604799 -> formatQuantity(
            this,
            context,
            if (useShort) R.plurals.shared_days_typeThree else 
            if (space.length != 1) R.plurals.shared_days_typeTwo else R.plurals.shared_days_typeOne,
            86400
        )
        // 1w - >= 4 weeks ago
        this in 604800..2591999 -> formatQuantity(
            this,
            context,
            if (useShort) R.plurals.shared_weeks_typeThree else 
            if (space.length != 1) R.plurals.shared_weeks_typeTwo else R.plurals.shared_weeks_typeOne,
            604800
        )
        // 1m - < 12 months ago
        this in 2592000..31103999 -> formatQuantity(
            this,
            context,
            if (useShort) R.plurals.shared_months_typeThree else 
            if (space.length != 1) R.plurals.shared_months_typeTwo else R.plurals.shared_months_typeOne,
            2592000
        )
        // All other months
        this in 31104000..31535999 -> {
            // Days 360 to 364 would divide to 12 thirty-day months, so they stay at 11 until a
            // full 365-day year.
            resources?.getQuantityString(
                if (useShort) R.plurals.shared_months_typeThree else 
                if (space.length != 1) R.plurals.shared_months_typeTwo else R.plurals.shared_months_typeOne,
                2, "11"
            ) ?: ""
        }
        // 1y - < 100 years ago
        this in 31536000..3153599999 -> formatQuantity(
            this,
            context,
            if (useShort) R.plurals.shared_years_typeThree else 
            if (space.length != 1) R.plurals.shared_years_typeTwo else R.plurals.shared_years_typeOne,
            31536000
        )
        // >= 100 years ago
        this >= 3153600000 -> {
            // Counts of 100 years or more all show 100.
            val max = 100
            resources?.getQuantityString(
                if (useShort) R.plurals.shared_years_typeThree else 
                if (space.length != 1) R.plurals.shared_years_typeTwo else R.plurals.shared_years_typeOne,
                2, max
            ) ?: ""
        }

        else -> ""
    }
}

/**
 * Format the time in units of groupValue seconds with the given plural resource
 */
private fun formatQuantity(
    seconds: Long,
    context: Context?,
    resource: Int,
    groupValue: Long,
): String {
    // Integer division floors, so 119 seconds is 1 minute. The plural form is chosen from 1 or 2,
    // not from the real count.
    val value = seconds / groupValue
    return context?.resources?.getQuantityString(resource, if (value > 1) 2 else 1, value) ?: ""
}

object DisplayFormatter {
    /**
     * A count in compact form, as [formatCompactCount] writes it.
     */
    fun formatCount(count: Number): String = count.toLong().formatCompactCount()

    fun format(count: Number): String = formatCount(count)
}
