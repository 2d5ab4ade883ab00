/*
 * Loads one page of a user's followers and turns it into a FollowerListBusinessModel. execute
 * forwards the request to the repository's getFollowers. It maps the FollowerResponse with
 * toFollowersPage, which copies each follower's user fields and flags into a FollowerBusinessModel
 * and wraps them with the page metadata. FollowRequest resolves to the imported class, because an
 * explicit import outranks the declaration in this package.
 */
package app.follow

import com.dorritor.circle.architecture.data.repositories.user.profile.info.UserProfileRepository
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.FollowerResponse
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.FollowerBusinessModel
import com.dorritor.circle.architecture.ui.user.profile.info.businessmodel.FollowerListBusinessModel
import com.dorritor.circle.architecture.domain.usecases.user.profile.info.FollowRequest
import io.reactivex.Single

/**
 * Get Followers
 */
class GetFollowersUseCase(
    private val userProfileRepository: UserProfileRepository
) : SingleUseCase<FollowRequest, FollowerListBusinessModel>() {

    override fun execute(parameter: FollowRequest): Single<FollowerListBusinessModel> {
        return userProfileRepository.getFollowers(parameter).map {
            toFollowersPage(parameter, it)
        }
    }

    private fun toFollowersPage(request: FollowRequest, response: FollowerResponse): FollowerListBusinessModel {
        // 10 is only a starting capacity, and the list grows to hold however many followers the
        // page has.
        val followerBusinessModels = ArrayList<FollowerBusinessModel>(10)
        val followers = response.followers

        // An empty follower list yields an empty model list, while the count and paging fields are
        // still read from the response.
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

        // The keyword is taken from the request rather than the response, so the caller's search
        // term travels with the page.
        return FollowerListBusinessModel(
                response.resultCount,
                response.page,
                response.isNextPageFlg,
                request.keyWord,
                followerBusinessModels
        )
    }
}
