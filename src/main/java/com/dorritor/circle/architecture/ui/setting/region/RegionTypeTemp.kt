/*
 * Pairs a two-letter region code with a display name, for Japan and the US.
 */
package com.dorritor.circle.architecture.ui.setting.region

enum class RegionTypeTemp(val region: String, val regionName: String) {
    JAPAN(region = "JP", regionName = "Japan"),
    US(region = "US", regionName = "US");
}
