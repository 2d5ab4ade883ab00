/*
 * Callbacks a feed outfit row makes on its screen: opening items, users and comments, following,
 * wanting, size lists and tags; the outfit callbacks also pass the row's position.
 */
package com.dorritor.circle.architecture.ui.following

import com.dorritor.circle.architecture.data.entities.FeedOutfit
import com.dorritor.circle.data.model.TagOutfitBox

/**
 * Actions a feed outfit row reports to its screen.
 */
interface OnOutfitItemInteraction {
    fun onRecommendUserItemClick(item: OpenItemScreen)
    fun onShareFacebookItemTouchingUp()
    fun onTagBalloonItemTouchingUp()
    fun onFollowItemClick(outfitFeed: FeedOutfit, position: Int)
    fun onFeedItemClick(item: OpenItemScreen)
    fun onAvataClick(userID: String, nickname: String)
    fun onPlusTagClick(imagePath: String)
    fun onWantedItemToggle(wanted: Boolean, feedOutfit: FeedOutfit, position: Int)
    fun onCommentClick(outfitId: String)
    fun onAddToSizeRecommend(outfitId: String, isAdded: Boolean, position: Int)
    /**
     * The tag list may be null.
     */
    fun onAddTags(data: List<TagOutfitBox>?)
}
