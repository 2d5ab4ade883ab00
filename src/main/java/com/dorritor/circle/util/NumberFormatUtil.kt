/*
 * Shortens a Double count into a compact label: values from 1,000 to under 10,000 are grouped with
 * separators, and larger ones are scaled to K, M and B in English or 万 and 億 in Japanese, with at
 * most one decimal. Zero gives an empty string and anything above two billion gives a fixed cap
 * label. formatNumberUtil only picks the language branch, and each branch is a when over ascending
 * ranges where the first match wins.
 */
package com.dorritor.circle.util

import com.dorritor.circle.ui.setting.language.LanguageType
import java.math.BigDecimal
import java.text.NumberFormat

class NumberFormatUtil {
    companion object {
        /**
         * Any language string other than the Japanese one, including an unknown code, gets the
         * English form.
         */
        fun formatNumberUtil(number: Double, language: String): String {
            return if (LanguageType.JAPANESE.language == language) {
                formatNumberUtilForJa(number)
            } else {
                formatNumberUtilForEn(number)
            }
        }

        private fun formatNumberUtilForEn(number: Double): String {
            return when {
                // Zero yields an empty string, not "0".
                0.toDouble() == number -> ""
                number >= 1000.0 && number < 10000.0 -> {
                    // Uses the device's default locale, so 1234.0 shows as "1,234" in an English
                    // locale but with other separators elsewhere.
                    NumberFormat.getInstance().format(number)
                }
                number >= 10000.0 && number < 100000.0 -> {
                    // Truncates to one decimal instead of rounding: 12345 becomes 12.345f and then
                    // "12.3K", while 12000 gives "12.0", whose fraction parses to 0, so the label
                    // is "12K".
                    val numberFloat = (number / 1000).toFloat()
                    val index = numberFloat.toString().indexOf(".")

                    val indexDate = numberFloat.toString().substring(index + 1, numberFloat.toString().length)

                    val indexNumberFloat = if (0L == indexDate.toLong()) {
                        numberFloat.toString().substring(0, index)
                    } else {
                        numberFloat.toString().substring(0, (index + 2))
                    }
                    "${indexNumberFloat}K"
                }
                number >= 100000.0 && number < 1000000.0 -> {
                    // Rounds half up to a whole thousand: 123500 becomes 123.5 and then "124K",
                    // and 999600 becomes "1000K". With scale 0 the string has no point, so the
                    // trim below leaves it as it is.
                    var roundNumber = BigDecimal(number / 1000).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                    if (roundNumber.contains(".")) {
                        roundNumber = roundNumber.substring(0, roundNumber.indexOf("."))
                    }
                    "${roundNumber}K"
                }
                number >= 1000000.0 && number < 100000000.0 -> {
                    // One decimal, half up, applied to the exact binary value of the quotient:
                    // 1250000 becomes 1.25 and then "1.3M", while 2000000 gives "2.0", whose zero
                    // fraction is trimmed to "2M".
                    var roundNumber =
                        BigDecimal(number / 1000000).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
                    if (roundNumber.contains(".")) {
                        val decimal = roundNumber.substring(roundNumber.indexOf(".") + 1, roundNumber.length)
                        if (Integer.parseInt(decimal) == 0) {
                            roundNumber = roundNumber.substring(0, roundNumber.indexOf("."))
                        }
                    }
                    "${roundNumber}M"
                }
                number >= 100000000.0 && number < 1000000000.0 -> {
                    // Whole millions only: 123456789 becomes 123.456789 and then "123M".
                    var roundNumber =
                        BigDecimal(number / 1000000).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                    if (roundNumber.contains(".")) {
                        val decimal = roundNumber.substring(roundNumber.indexOf(".") + 1, roundNumber.length)
                        if (Integer.parseInt(decimal) == 0) {
                            roundNumber = roundNumber.substring(0, roundNumber.indexOf("."))
                        }
                    }
                    "${roundNumber}M"
                }
                // The range is closed, so exactly 2,000,000,000 lands here and gives "2.0",
                // trimmed to "2B"; 1500000000 gives "1.5B".
                number in 1000000000.0..2000000000.0 -> {
                    var roundNumber =
                        BigDecimal(number / 1000000000).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
                    if (roundNumber.contains(".")) {
                        val decimal = roundNumber.substring(roundNumber.indexOf(".") + 1, roundNumber.length)
                        if (Integer.parseInt(decimal) == 0) {
                            roundNumber = roundNumber.substring(0, roundNumber.indexOf("."))
                        }
                    }
                    "${roundNumber}B"
                }
                number > 2000000000 -> ">2B"
                else -> {
                    // Reached by values under 1,000 other than zero, including negatives, and by
                    // NaN, since every comparison with NaN is false. A whole value such as 999.0
                    // prints as "999" and -5.0 as "-5", a fractional one such as 12.5 gives an
                    // empty string, and NaN has no point and prints as "NaN".
                    if (number.toString().contains(".")) {
                        val decimal = number.toString().substring(number.toString().indexOf(".") + 1, number.toString().length)
                        if (Integer.parseInt(decimal) == 0) {
                            number.toString().substring(0, number.toString().indexOf("."))
                        } else {
                            ""
                        }
                    } else {
                        number.toString()
                    }
                }
            }
        }

        private fun formatNumberUtilForJa(number: Double): String {
            return when {
                0.toDouble() == number -> ""
                number >= 1000.0 && number < 10000.0 -> {
                    NumberFormat.getInstance().format(number)
                }
                number >= 10000.0 && number < 100000.0 -> {
                    // Scales to 万 (10,000) and truncates to one decimal: 12345 becomes 1.2345f and
                    // then "1.2万", while 30000 gives "3万".
                    val numberFloat = (number / 10000).toFloat()
                    val index = numberFloat.toString().indexOf(".")

                    val indexDate = numberFloat.toString().substring(index + 1, numberFloat.toString().length)

                    val indexNumberFloat = if (0L == indexDate.toLong()) {
                        numberFloat.toString().substring(0, index)
                    } else {
                        numberFloat.toString().substring(0, (index + 2))
                    }
                    "${indexNumberFloat}万"
                }
                number >= 100000.0 && number < 1000000.0 -> {
                    // One decimal, half up: 123456 becomes 12.3456 and then "12.3万", while 120000
                    // gives "12.0", trimmed to "12万".
                    var roundNumber = BigDecimal(number / 10000).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
                    if (roundNumber.contains(".")) {
                        val decimal = roundNumber.substring(roundNumber.indexOf(".") + 1, roundNumber.length)
                        if (Integer.parseInt(decimal) == 0) {
                            roundNumber = roundNumber.substring(0, roundNumber.indexOf("."))
                        }
                    }
                    "${roundNumber}万"
                }
                number >= 1000000.0 && number < 100000000.0 -> {
                    // Whole 万 units: 1234567 becomes 123.4567 and then "123万", and 99,999,999
                    // rounds up to "10000万".
                    var roundNumber =
                        BigDecimal(number / 10000).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                    if (roundNumber.contains(".")) {
                        val decimal = roundNumber.substring(roundNumber.indexOf(".") + 1, roundNumber.length)
                        if (Integer.parseInt(decimal) == 0) {
                            roundNumber = roundNumber.substring(0, roundNumber.indexOf("."))
                        }
                    }
                    "${roundNumber}万"
                }
                number >= 100000000.0 && number < 1000000000.0 -> {
                    // Scales to 億 (100,000,000) with no decimal: 123456789 gives "1億", and
                    // 950000000 becomes 9.5, which rounds to "10億".
                    var roundNumber =
                        BigDecimal(number / 100000000).setScale(0, BigDecimal.ROUND_HALF_UP).toString()
                    if (roundNumber.contains(".")) {
                        val decimal = roundNumber.substring(roundNumber.indexOf(".") + 1, roundNumber.length)
                        if (Integer.parseInt(decimal) == 0) {
                            roundNumber = roundNumber.substring(0, roundNumber.indexOf("."))
                        }
                    }
                    "${roundNumber}億"
                }
                number in 1000000000.0..2000000000.0 -> {
                    // 1234567890 becomes 12.3456789 and then "12.3億"; exactly 2,000,000,000 gives
                    // "20.0", trimmed to "20億".
                    var roundNumber =
                        BigDecimal(number / 100000000).setScale(1, BigDecimal.ROUND_HALF_UP).toString()
                    if (roundNumber.contains(".")) {
                        val decimal = roundNumber.substring(roundNumber.indexOf(".") + 1, roundNumber.length)
                        if (Integer.parseInt(decimal) == 0) {
                            roundNumber = roundNumber.substring(0, roundNumber.indexOf("."))
                        }
                    }
                    "${roundNumber}億"
                }
                // Unlike the English ">2B", this cap label has a space after the sign.
                number > 2000000000 -> "> 20億"
                else -> {
                    // Follows the same fallback rules as the English branch.
                    if (number.toString().contains(".")) {
                        val decimal = number.toString().substring(number.toString().indexOf(".") + 1, number.toString().length)
                        if (Integer.parseInt(decimal) == 0) {
                            number.toString().substring(0, number.toString().indexOf("."))
                        } else {
                            ""
                        }
                    } else {
                        number.toString()
                    }
                }
            }
        }
    }
}
