/*
 * Holds the users listed under the mentions_users key of a JSON reply.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.User

data class MentionResponse(
    @SerializedName("mentions_users")
    val mentionsUsers: List<User>
){
    /**
     * Because it is declared in the body, textSearch is left out of equals, hashCode, toString and
     * copy, and it starts empty.
     */
    internal var textSearch: String = ""
}
