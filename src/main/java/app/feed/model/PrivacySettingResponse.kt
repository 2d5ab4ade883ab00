/*
 * Holds four privacy flags decoded from the annotated JSON keys, each defaulting to false. The
 * no-arg constructor means a missing key keeps false. Equality and hashing cover all four flags.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

class PrivacySettingResponse {
    @ApiField("outfit_image")
    val outfitImage: Boolean = false

    @ApiField("geo_location")
    val geoLocation: Boolean = false

    @ApiField("activity_log")
    val activityLog: Boolean = false

    @ApiField("profile")
    val profile: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrivacySettingResponse) return false

        if (outfitImage != other.outfitImage) return false
        if (geoLocation != other.geoLocation) return false
        if (activityLog != other.activityLog) return false
        if (profile != other.profile) return false

        return true
    }

    override fun hashCode(): Int {
        // With all flags false the hash starts at 1237, then goes to 39584, 1228341 and finally
        // 38079808 through the three multiply-by-31 steps.
        var result = outfitImage.hashCode()
        result = 31 * result + geoLocation.hashCode()
        result = 31 * result + activityLog.hashCode()
        result = 31 * result + profile.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrivacySettingResponse(outfitImage=$outfitImage, geoLocation=$geoLocation, activityLog=$activityLog, profile=$profile)"
    }


}
