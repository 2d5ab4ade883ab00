package com.dorritor.circle.data.source.remote.request

import F5.c_2

/**
 * Request body for posting a comment; each property is serialized under the key named in its c_2
 * annotation. Only outfitId has a default, of 0.
 */
data class PostCommentBody(@c_2(value = "id_outfit")
                      var outfitId: Int = 0,
                      @c_2(value = "comment_detail")
                      var comment: String?,
                      @c_2(value = "reply_to")
                           var replyTo: Int,
                           @c_2(value = "hashtags")
                           var hashtags: List<String>?,
                      @c_2(value = "mentions")
                      var mentions: List<String>?)
