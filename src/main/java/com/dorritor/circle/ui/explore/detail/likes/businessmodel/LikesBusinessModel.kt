/*
 * Holds one user row of a likes list for display.
 */
package com.dorritor.circle.ui.explore.detail.likes.businessmodel

import app.extensions.DisplayFormatter

data class LikesBusinessModel(
    val userId: Int,
    val userName:String? = null,
    val avatar : String? = null,
    val nickName:String? = null,
    val outfits : Int? = 0,
    val isFollowing: Boolean? = false,
    val isOwner: Boolean? = false,
    val badgeUrl: String? = null
) : LikesData() {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var hasLogged: Boolean = false
    /**
     * Throws if outfits is null; otherwise formats it as a Long.
     */
    fun getOutfitCountsString(): String {
       return DisplayFormatter.formatCount(outfits!!.toLong())
    }
}
