package com.dorritor.circle.architecture.data.share

/** Define update outfit's comment number event data
 * [outfitId]: outfit comment ID
 * [isAddNewComment]: the flag used to increase the number of comments
 * [itemCount]: the number of information to be added to the number of comments
 * */
data class OutfitCommentInfo(
    val outfitId: Int,
    val isAddNewComment: Boolean,
    val itemCount: Int = 1
)
