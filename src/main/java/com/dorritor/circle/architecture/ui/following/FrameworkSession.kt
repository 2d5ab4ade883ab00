package com.dorritor.circle.architecture.ui.following

/**
 * The signed-in user as the feed screens see it; [ME] is filled by [BaseFeedsFragment] from the
 * stored preferences.
 */
class FrameworkSession {
    var STYLE_ID: String = ""
    var nickName: String = ""

    /** True when [idOrNickname] names the signed-in user, by id or by nickname. */
    fun isMe(idOrNickname: String?): Boolean =
        !idOrNickname.isNullOrEmpty() && (idOrNickname == STYLE_ID || idOrNickname == nickName)

    companion object {
        val ME = FrameworkSession()
    }
}
