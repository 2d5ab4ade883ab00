/*
 * Carries the ads consent expiry flag, filled by Gson from the ads_consent_expired key and sent
 * through Android Parcels.
 */
package com.dorritor.circle.architecture.domain.usecases.explore

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as ApiField

data class GetAdsConsentSettingResponse(
    @ApiField("ads_consent_expired")
    val adsConsentExpired: Boolean,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as one int, 1 or 0, which createFromParcel reads back.
        dest.writeInt(if (adsConsentExpired) 1 else 0)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * readers look up.
     */
    companion object CREATOR : Parcelable.Creator<GetAdsConsentSettingResponse> {
        override fun createFromParcel(parcel: Parcel): GetAdsConsentSettingResponse {
            return GetAdsConsentSettingResponse(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<GetAdsConsentSettingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
