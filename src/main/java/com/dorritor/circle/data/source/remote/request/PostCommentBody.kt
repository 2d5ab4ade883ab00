package com.dorritor.circle.data.source.remote.request

import com.google.gson.annotations.SerializedName

/**
 * Request body for posting a comment; each property is serialized under the key named in its SerializedName
 * annotation. Only outfitId has a default, of 0.
 */
data class PostCommentBody(@SerializedName(value = "id_outfit")
                      var outfitId: Int = 0,
                      @SerializedName(value = "comment_detail")
                      var comment: String?,
                      @SerializedName(value = "reply_to")
                           var replyTo: Int,
                           @SerializedName(value = "hashtags")
                           var hashtags: List<String>?,
                      @SerializedName(value = "mentions")
                      var mentions: List<String>?)
