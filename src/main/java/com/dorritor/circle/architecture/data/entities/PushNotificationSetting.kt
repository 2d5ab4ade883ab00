/*
 * Gson-mapped on/off switches for each push notification category, from follows and comments to
 * rankings, news and OOTD.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to true, so Kotlin also emits a no-arg constructor, which Gson uses,
 * leaving any absent key enabled; likes maps to the "star" key.
 */
data class PushNotificationSetting(
    @SerializedName("follow")
    val follow: Boolean = true,
    @SerializedName("star")
    val likes: Boolean = true,
    @SerializedName("comment")
    val comment: Boolean = true,
    @SerializedName("mention")
    val mention: Boolean = true,
    @SerializedName("ranking")
    val ranking: Boolean = true,
    @SerializedName("user_level")
    val userLevel: Boolean = true,
    @SerializedName("news")
    val news: Boolean = true,
    @SerializedName("saved_items")
    val savedItems: Boolean = true,
    @SerializedName("following_users_posts")
    val followingUsersPosts: Boolean = true,
    @SerializedName("suggest_hashtags")
    val suggestHashTags: Boolean = true,
    @SerializedName("ootd")
    val ootd: Boolean = true
)
