/*
 * Holds one comment as Gson reads it from JSON, with each constructor field bound to the
 * snake_case key in its annotation.
 */
package com.dorritor.circle.architecture.data.entities

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.UserGalroLio

data class Comment(@SerializedName("id_user_app") val idUserApp: Int,
                   @SerializedName("user_app") var userApp: UserGalroLio,
                   @SerializedName("comment_detail") val commentDetail: String,
                   @SerializedName("comment_post_datetime") var commentPostDatetime: Long,
                   @SerializedName("reply_to") val replyTo: Int,
                   @SerializedName("reply_count") var replyCount: Int,
                   @SerializedName("id_outfit_comment") var idOutfitComment: Int) {
    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode, copy and
     * toString; starts at 0.
     */
    var countOfReplyReadyToAdd = 0
}
