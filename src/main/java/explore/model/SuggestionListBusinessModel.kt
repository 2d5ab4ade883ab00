package explore.model

/**
 * A null list differs from an empty one. hasNextPage is mutable for paging.
 */
data class SuggestionListBusinessModel(
    val outfitList: List<OutfitCardModel>? = null,
    val itemList: List<ItemCardModel>? = null,
    val hashtagList: List<HashtagContributionModel>? = null,
    var hasNextPage: Boolean = false
)
