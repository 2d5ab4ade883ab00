/*
 * Terms consent body whose language and region default to empty strings, while marketingInfo stays
 * null until set.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName as ApiField

data class LoginTermPolicy(
    @ApiField("language")
    private var language: String = "",
    @ApiField("region")
    private var region: String = "",
    @ApiField("marketing_info")//マーケティング情報の受信に関わるユーザーの同意 (true:同意する false：同意しない)
    var marketingInfo: Boolean? = null
)
