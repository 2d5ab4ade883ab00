package com.dorritor.circle.data.source.remote.response

import F5.c_2
import com.dorritor.circle.data.model.Hashtag

/**
 * Both fields are nullable, so callers must handle a missing count or list.
 */
data class HashtagResponse(
    @c_2("result_count") var resultCount: Int?,
    @c_2("hashtag_list") var hashtagList: List<Hashtag>?
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    internal var textSearch = ""
}
