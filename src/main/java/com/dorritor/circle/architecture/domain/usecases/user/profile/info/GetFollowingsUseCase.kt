/*
 * Loads one page of the accounts a user follows and maps it into the same FollowerPage and
 * FollowerItem shapes that the follower list uses. The paging fields are copied from the response
 * as they are.
 */
package com.dorritor.circle.architecture.domain.usecases.user.profile.info

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.FollowRequest
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import com.dorritor.circle.architecture.ui.user.profile.info.followers.FollowerItem
import wi.FollowerPage

class GetFollowingsUseCase(private val userProfileRepository: UserProfileRepository) : SingleUseCase<FollowRequest, FollowerPage>(ComputationScheduler()) {
    override fun execute(parameter: FollowRequest): Single<FollowerPage> {
        return userProfileRepository.getFollowings(parameter).map { response ->
            val followings = mutableListOf<FollowerItem>()

            // An empty followings list gives an empty page rather than an error.
            response.followings.forEach {
                // The arguments are positional and must follow FollowerItem's constructor order.
                // The two flags come from the entry, and the rest comes from its nested user.
                followings.add(FollowerItem(it.user.id, it.user.userName, it.user.nickname, it.isFollow, it.isSelf, it.user.outfitCount, it.user.badgeUrl, it.user.userProfileImageUrl))
            }

            // The owner's id is taken from the FollowRequest, because the response's own fields
            // are not read for it.
            FollowerPage(response.resultCount, response.page, response.isNextPageFlg, parameter.userId, followings)
        }
    }
}
