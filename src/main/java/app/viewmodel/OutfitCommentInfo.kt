/*
 * Carries an outfit id, whether a comment was added, and an item count that defaults to 1.
 */
package app.viewmodel

data class OutfitCommentInfo(val outfitId: Int, val isAddNewComment: Boolean, val itemCount: Int = 1)
