/*
 * Loads one page of the accounts a user follows. It reuses the follower model types, so followers
 * and followings lists share one result shape. execute passes the request to getFollowings and
 * maps the FollowingResponse with toFollowingsPage. FollowRequest is the imported class, not the
 * one declared in this package.
 */
package app.follow

import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.FollowRequest
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.FollowingResponse
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.FollowerBusinessModel
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.FollowerListBusinessModel
import io.reactivex.Single

/**
 * Get Followings
 */
class GetFollowingsUseCase(
    private val userProfileRepository: UserProfileRepository
) : SingleUseCase<FollowRequest, FollowerListBusinessModel>() {

    override fun execute(parameter: FollowRequest): Single<FollowerListBusinessModel> {
        return userProfileRepository.getFollowings(parameter).map {
            toFollowingsPage(parameter, it)
        }
    }

    private fun toFollowingsPage(request: FollowRequest, response: FollowingResponse): FollowerListBusinessModel {
        // This is a starting capacity only and does not cap the number of entries.
        val followerBusinessModels = ArrayList<FollowerBusinessModel>(10)
        // Entries are read from followings, although the local name and model type say follower.
        val followers = response.followings

        followers.forEach {
            followerBusinessModels.add(
                    FollowerBusinessModel(
                            it.user.id,
                            it.user.userName,
                            it.user.nickname,
                            it.isFollow,
                            it.isSelf,
                            it.user.outfitCount,
                            it.user.badgeUrl,
                            it.user.userProfileImageUrl
                    )
            )
        }

        // Paging fields come from the response and the keyword from the request, so a search term
        // stays attached to the page it produced.
        return FollowerListBusinessModel(
                response.resultCount,
                response.page,
                response.isNextPageFlg,
                request.keyWord,
                followerBusinessModels
        )
    }
}
