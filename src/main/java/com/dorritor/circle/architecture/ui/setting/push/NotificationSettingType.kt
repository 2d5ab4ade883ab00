/*
 * Lists the push notification switches. Each one pairs a title string resource with the analytics
 * keys sent when it is turned on or off, and can add a description resource. Each constant parcels
 * itself as its name alone, and createFromParcel rebuilds the same constant through valueOf, so no
 * other field crosses the parcel.
 */
package com.dorritor.circle.architecture.ui.setting.push

import android.os.Parcel
import android.os.Parcelable

import com.fastretailing.renleria.R

/**
 * descriptionRes falls back to -1 when a constant passes no fifth argument. Among these constants,
 * only News and PARENT_SETTING supply a description.
 */
enum class NotificationSettingType constructor(
    val titleRes: Int,
    val traceKey: String,
    val traceValueOn: String,
    val traceValueOff: String,
    val descriptionRes: Int = -1
) : Parcelable {
    NewFollowers(
        R.string.pushNotificationSetting_yourActivity_newFollowers,
        "YourActivity_Followers_Switcher",
        "BtnFollowersOn",
        "BtnFollowersOff"
    ),
    Likes(
        R.string.pushNotificationSetting_yourActivity_likes,
        "YourActivity_Likes_Switcher",
        "BtnLikesOn",
        "BtnLikesOff"
    ),
    Comments(
        R.string.pushNotificationSetting_yourActivity_comments,
        "YourActivity_Comments_Switcher",
        "BtnCommentsOn",
        "BtnCommentsOff"
    ),
    CommentMention(
        R.string.pushNotificationSetting_yourActivity_commentMention,
        "YourActivity_Mention_Switcher",
        "BtnMentionOn",
        "BtnMentionOff"
    ),
    SavedItem(
        R.string.pushNotificationSetting_yourActivity_savedItem,
        "YourActivity_OutfitOfYourSavedItem_Switcher",
        "BtnOutfitOfSavedItemOn",
        "BtnOutfitOfSavedItemOff"
    ),
    FollowedUser(
        R.string.pushNotificationSetting_yourActivity_followedUser,
        "YourActivity_OutfitOfYourFollowedUser_Switcher",
        "BtnOutfitOfFollowedUserOn",
        "BtnOutfitOfFollowedUserOff"
    ),
    News(
        R.string.pushNotificationSetting_fromRenleRia_news,
        "FromApp_News_Switcher",
        "BtnNewsOn",
        "BtnNewsOff",
        R.string.pushNotificationSetting_fromRenleRia_newsDescription
    ),
    OOTD(
        R.string.pushNotificationSetting_fromRenleRia_ootd,
        "FromApp_OOTD_Switcher",
        "BtnOOTDOn",
        "BtnOOTDOff"
    ),

    PARENT_SETTING(
        R.string.pushNotificationSetting_yourActivity_parentPush,
        "YourActivity_ParentPush_Switcher",
        "BtnParentPushOn",
        "BtnParentPushOff",
        R.string.pushNotificationSetting_parentPush_description
    );

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The written name must still match a declared constant when it is read back, because
        // reading depends on valueOf.
        parcel.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<NotificationSettingType> {
        override fun createFromParcel(parcel: Parcel): NotificationSettingType =
            NotificationSettingType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<NotificationSettingType?> = arrayOfNulls(size)
    }
}
