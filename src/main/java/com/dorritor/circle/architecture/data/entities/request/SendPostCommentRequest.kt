package com.dorritor.circle.architecture.data.entities.request

import F5.c_2
import com.dorritor.circle.architecture.data.entities.response.explore.item.commnet.User
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.UserInfoBusinessModel

/**
 * Only the five constructor fields carry c_2 names; the user fields below are declared in the
 * body, so data-class equality and copy ignore them.
 */
data class SendPostCommentRequest(
    @field:c_2("uuid") val uuid: String,
    @field:c_2("l1_code") val l1Code: String,
    @field:c_2("root") val root: String,
    @field:c_2("parent") val parent: String,
    @field:c_2("content") val content: SendPostCommentContent,
) {
    /**
     * Null until set after construction; nothing in this class fills it in.
     */
    var user: User? = null
    var userInfoBusinessModel: UserInfoBusinessModel? = null
}
