/*
 * Pairs an outfit with one tag box; tag taps send it to onOpenItemScreen.
 */
package app.feed

import app.feed.model.FeedOutfit

import com.dorritor.circle.data.model.TagOutfitBox

class OutfitTagPair(
    val outfitFeed: FeedOutfit,
    val tagOutfit: TagOutfitBox)
