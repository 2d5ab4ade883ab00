/*
 * Gson model of push notification preferences: seven Boolean flags, each bound to its own API key,
 * all required in the constructor.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class PushNotificationSetting(
    @ApiField("follow")
    var follow: Boolean,
    @ApiField("star")
    var star: Boolean,
    @ApiField("comment")
    var comment: Boolean,
    @ApiField("mention")
    var mention: Boolean,
    @ApiField("news")
    var news: Boolean,
    @ApiField("ranking")
    var ranking: Boolean,
    @ApiField("user_level")
    var userLevel: Boolean
)
