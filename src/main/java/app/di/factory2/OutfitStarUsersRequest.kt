package app.di.factory2

/**
 * One page of the users who starred an outfit.
 */
data class OutfitStarUsersRequest(val outfitId: Int, val page: Int, val resultLimit: Int)
