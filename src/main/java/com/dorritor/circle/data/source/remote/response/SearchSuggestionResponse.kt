/*
 * Wraps the keywords object of a suggestion reply as a TextSearchSuggestionResult.
 */
package com.dorritor.circle.data.source.remote.response

import com.google.gson.annotations.SerializedName as ApiField
import com.dorritor.circle.data.model.TextSearchSuggestionResult

class SearchSuggestionResponse(
    @field:ApiField("keywords") val suggestions: TextSearchSuggestionResult
)
