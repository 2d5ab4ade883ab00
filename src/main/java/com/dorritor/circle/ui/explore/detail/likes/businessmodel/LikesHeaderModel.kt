/*
 * Header row of a likes list carrying the total like count.
 */
package com.dorritor.circle.ui.explore.detail.likes.businessmodel

data class LikesHeaderModel( val totalCount: Int) : LikesData()
