/*
 * Request for one page of a user's outfits, with resultLimit defaulting to 50.
 */
package app.follow

data class OwnerOutfitRequest(val idUserApp: String, val page: Int, val resultLimit: Int = 50)
