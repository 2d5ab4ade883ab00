/*
 * Holds outfit, item and hashtag suggestion lists, each null when absent, plus a mutable flag that
 * says whether more pages exist.
 */
package com.dorritor.circle.architecture.ui.search.suggestion.businessmodel

import com.dorritor.circle.data.model.ResultCount

data class SuggestionListBusinessModel(
    val outfitList: List<ResultCount>? = null,
    val itemList: List<ResultCount>? = null,
    val hashtagList: List<ResultCount>? = null,
    var hasNextPage: Boolean = false
)
