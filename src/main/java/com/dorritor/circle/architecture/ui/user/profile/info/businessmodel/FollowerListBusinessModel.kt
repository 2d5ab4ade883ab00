/*
 * One page of follower results, with page number, search keyword and a next-page flag.
 */
package com.dorritor.circle.architecture.ui.user.profile.info.businessmodel

data class FollowerListBusinessModel(
    val resultCount: Int,
    val page: Int,
    val nextPage: Boolean,
    val keyWord: String,
    val followList: List<FollowerBusinessModel>
)
