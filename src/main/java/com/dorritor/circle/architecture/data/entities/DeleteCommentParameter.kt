/*
 * Holds an outfit id and an outfit comment id as read-only properties.
 */
package com.dorritor.circle.architecture.data.entities

class DeleteCommentParameter(idOutfit: Int, outfitCommentId: Int) {
    val idOutfit = idOutfit
    val outfitCommentId = outfitCommentId
}
