/*
 * Loads one page of a user's followers through the repository and turns it into a FollowerPage.
 * Each entry becomes a FollowerItem, and the paging fields pass through unchanged.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.FollowRequest
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowerItem
import wi.FollowerPage

class GetFollowerUseCase(private val userProfileRepository: UserProfileRepository) : SingleUseCase<FollowRequest, FollowerPage>(ComputationScheduler()) {
    override fun execute(parameter: FollowRequest): Single<FollowerPage> {
        return userProfileRepository.getFollowers(parameter).map { response ->
            val followers = mutableListOf<FollowerItem>()

            // Input order is kept, and an empty followers list gives a page with an empty list.
            response.followers.forEach {
                // The arguments are positional, so their order must match the FollowerItem
                // constructor. isFollow and isSelf come from the entry, and every other field
                // comes from its nested user.
                followers.add(FollowerItem(it.user.id, it.user.userName, it.user.nickname, it.isFollow, it.isSelf, it.user.outfitCount, it.user.badgeUrl, it.user.userProfileImageUrl))
            }

            // userId comes from the request, not the response, which ties the page to the profile
            // that was asked for.
            FollowerPage(response.resultCount, response.page, response.isNextPageFlg, parameter.userId, followers)
        }
    }
}
