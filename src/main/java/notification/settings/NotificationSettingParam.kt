/*
 * Same toggles as the Kr variant plus ootd, consumed by NotificationSettingUpdateUseCase.
 */
package notification.settings

data class NotificationSettingParam(
        val follow: Boolean? = null,
        val likes: Boolean? = null,
        val comment: Boolean? = null,
        val mention: Boolean? = null,
        val savedItems: Boolean? = null,
        val followingUsersPosts: Boolean? = null,
        val news: Boolean? = null,
        val ootd: Boolean? = null
)
