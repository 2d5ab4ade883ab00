/*
 * Fixed set of three regions, each pairing a value, option and button string resources, a region
 * code and a trace key; it is deprecated in favour of another RegionType.
 */
package com.dorritor.circle.architecture.data.entities

import com.dorritor.circle.R

@Deprecated(
    message = "Replace with com.dorritor.circle.ui.setting.region.RegionType"
)
enum class RegionType(
    val value: String,
    val stringResId: Int,
    val region: String,
    val showStringResId: Int,
    val traceKey: String
) {
    /**
     * GLOBAL has an empty value and region code, and its button label differs from its option
     * label.
     */
    GLOBAL("", R.string.shared_option_global, "", R.string.shared_filter_buttonRegion, "Global"),
    JAPAN("Japan", R.string.shared_option_japan, "JP", R.string.shared_option_japan, "Japan"),
    US(
        "United States",
        R.string.shared_option_US,
        "US",
        R.string.shared_option_US,
        "United States"
    )
}
