/*
 * Holds a hashtag list and its count, both nullable when the JSON omits them.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName
import com.dorritor.circle.data.model.Hashtag

data class HashtagResponse(
    @SerializedName("result_count") var resultCount: Int?,
    @SerializedName("hashtag_list") var hashtagList: List<Hashtag>?
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    internal var textSearch = ""
}
