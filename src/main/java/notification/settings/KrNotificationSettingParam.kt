/*
 * Optional per-category push notification toggles with Gson field names;
 * KrNotificationSettingUpdateUseCase reads these properties and passes them on to the repository.
 */
package notification.settings

import com.google.gson.annotations.SerializedName as ApiField

data class KrNotificationSettingParam(
        @field:ApiField("follow") val follow: Boolean? = null,
        @field:ApiField("star") val likes: Boolean? = null,
        @field:ApiField("comment") val comment: Boolean? = null,
        @field:ApiField("mention") val mention: Boolean? = null,
        @field:ApiField("saved_items") val savedItems: Boolean? = null,
        @field:ApiField("following_users_posts") val followingUsersPosts: Boolean? = null,
        @field:ApiField("news") val news: Boolean? = null,
        @field:ApiField("ads_consent") val adsConsent: Boolean? = null
)
