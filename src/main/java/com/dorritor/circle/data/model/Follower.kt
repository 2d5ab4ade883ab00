/*
 * Gson maps the is_follow, is_self and user JSON keys onto the constructor fields.
 */
package com.dorritor.circle.data.model

import com.google.gson.annotations.SerializedName as ApiField

data class Follower(
    @ApiField("is_follow")
    var isFollow: Boolean,
    @ApiField("is_self")
    var isSelf: Boolean,
    @ApiField("user")
    var user: User
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it.
     */
    var isRequesting: Boolean = false
}
