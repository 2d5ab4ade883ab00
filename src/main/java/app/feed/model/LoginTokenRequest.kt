/*
 * Login token body built from a gender code, nickname and username, with language, region and uuid
 * defaulting to empty and settable later.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

/**
 * marketingInfo is private and defaults to null, so only the constructor can supply it.
 */
data class LoginTokenRequest(
    @ApiField("gender")
    private val gender: Int,
    @ApiField("nickname")
    private val nickname: String,
    @ApiField("username")
    private val username: String,
    @ApiField("language")
    var language: String = "",
    @ApiField("region")
    var region: String = "",
    @ApiField("uuid")
    var uuid: String = "",
    @ApiField("marketing_info")
    private var marketingInfo: Boolean? = null
)
