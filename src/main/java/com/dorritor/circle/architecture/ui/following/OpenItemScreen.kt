/*
 * Pairs a feed outfit with a tag box for the fragment's item click handlers.
 */
package com.dorritor.circle.architecture.ui.following

import com.dorritor.circle.architecture.data.entities.FeedOutfit
import com.dorritor.circle.data.model.TagOutfitBox

class OpenItemScreen(val outfitFeed: FeedOutfit, val tagOutfit: TagOutfitBox)
