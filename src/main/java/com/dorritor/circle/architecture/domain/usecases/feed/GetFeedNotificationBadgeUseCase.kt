/*
 * Fetches the feed notification badge: execute ignores its Unit parameter and returns the Single
 * from FeedRepository.feedNotificationBadge as is.
 */
package com.dorritor.circle.architecture.domain.usecases.feed

import com.dorritor.circle.architecture.data.repositories.feed.FeedRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.NotificationBadgeResponse
import io.reactivex.Single
import javax.inject.Inject

/**
 * Like GetFeedListUseCase, passes an AsyncSingleTransformer to SingleUseCase; callers supply Unit
 * because the request takes no input.
 */
class GetFeedNotificationBadgeUseCase @Inject constructor(
    private val feedRepository: FeedRepository
) : SingleUseCase<Unit, NotificationBadgeResponse>(AsyncSingleTransformer()) {

    override fun execute(parameters: Unit): Single<NotificationBadgeResponse> {
        return feedRepository.feedNotificationBadge()
    }
}
