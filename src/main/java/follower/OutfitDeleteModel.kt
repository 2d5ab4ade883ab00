package follower

/**
 * The outfit a delete request removed.
 */
data class OutfitDeleteModel(val outfitId: Int)
