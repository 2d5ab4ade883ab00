/*
 * Lists the privacy switches, each with its title resource, analytics trace key, on/off trace
 * values and request key. descriptionRes defaults to -1; only GeoLocation and ActivityLogs pass
 * one. It is a var on enum singletons, so any assignment changes it for every user of that entry.
 */
package com.dorritor.circle.architecture.ui.setting.privacy

import androidx.annotation.StringRes
import com.fastretailing.renleria.R

enum class PrivacySettingType(
    @StringRes val titleRes: Int,
    val traceKey: String,
    val traceValueOn: String,
    val traceValueOff: String,
    val requestKey: String,
    @StringRes var descriptionRes: Int = -1
) {
    OutfitImage(
        R.string.privacySetting_switch_outfitImage,
        "OutfitImage_Switcher",
        "BtnOutfitImageOn",
        "BtnOutfitImageOff",
        "outfit_image"
    ),
    ProfileInformation(
        R.string.privacySetting_switch_profileInformation,
        "ProfileInformation_Switcher",
        "BtnProfileInformationOn",
        "BtnProfileInformationOff",
        "profile"
    ),
    /**
     * Clicking this entry in the fragment opens the system Settings screen.
     */
    GeoLocation(
        R.string.privacySetting_switch_geolocation,
        "GeoLocation_Switcher",
        "BtnGeoLocationOn",
        "BtnGeoLocationOff",
        "geo_location",
        R.string.privacySetting_switch_geolocationDescription
    ),
    ActivityLogs(
        R.string.privacySetting_switch_activityLogs,
        "ActivityLogs_Switcher",
        "BtnActivityLogsOn",
        "BtnActivityLogsOff",
        "activity_log",
        R.string.privacySetting_switch_activityLogsDescription
    );
}
