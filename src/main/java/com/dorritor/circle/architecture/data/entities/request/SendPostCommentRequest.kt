package com.dorritor.circle.architecture.data.entities.request

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.User
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel

/**
 * Only the five constructor fields carry SerializedName names; the user fields below are declared in the
 * body, so data-class equality and copy ignore them.
 */
data class SendPostCommentRequest(
    @field:SerializedName("uuid") val uuid: String,
    @field:SerializedName("l1_code") val l1Code: String,
    @field:SerializedName("root") val root: String,
    @field:SerializedName("parent") val parent: String,
    @field:SerializedName("content") val content: SendPostCommentContent,
) {
    /**
     * Null until set after construction; nothing in this class fills it in.
     */
    var user: User? = null
    var userInfoBusinessModel: UserInfoBusinessModel? = null
}
