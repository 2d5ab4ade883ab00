/*
 * Holds three optional ResultCount lists, null by default, and a mutable hasNextPage flag, false
 * by default.
 */
package explore.model

import com.dorritor.circle.data.model.ResultCount

data class SuggestionListBusinessModel(
    val outfitList: List<ResultCount>? = null,
    val itemList: List<ResultCount>? = null,
    val hashtagList: List<ResultCount>? = null,
    var hasNextPage: Boolean = false
)
