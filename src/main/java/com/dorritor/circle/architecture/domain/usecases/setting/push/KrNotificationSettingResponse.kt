package com.dorritor.circle.architecture.domain.usecases.setting.push

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The KR push settings: one flag per notification kind, null when the server leaves it out, and
 * the advertising consent with the time it was last changed. Passed to the consent sheets as a
 * Parcelable.
 */
data class KrNotificationSettingResponse(
    @SerializedName("follow") val follow: Boolean? = null,
    @SerializedName("likes") val likes: Boolean? = null,
    @SerializedName("comment") val comment: Boolean? = null,
    @SerializedName("mention") val mention: Boolean? = null,
    @SerializedName("news") val news: Boolean? = null,
    @SerializedName("saved_items") val savedItems: Boolean? = null,
    @SerializedName("following_users_posts") val followingUsersPosts: Boolean? = null,
    @SerializedName("agreed") val agreed: Boolean? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(follow, likes, comment, mention, news, savedItems, followingUsersPosts, agreed)
            .forEach { parcel.writeValue(it) }
        parcel.writeString(updatedAt)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KrNotificationSettingResponse> {
            override fun createFromParcel(parcel: Parcel): KrNotificationSettingResponse {
                fun next() = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
                return KrNotificationSettingResponse(
                    next(), next(), next(), next(), next(), next(), next(), next(), parcel.readString()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<KrNotificationSettingResponse>(size)
        }
    }
}
