/*
 * Wraps the activity repository's un-delete call for one outfit as a SingleUseCase, handing an
 * AsyncSingleTransformer to the base class.
 */
package com.dorritor.circle.architecture.domain.usecases.notification.activity

import com.dorritor.circle.architecture.data.repositories.notification.activity.NotificationActivityRepository
import com.dorritor.circle.architecture.domain.common.AsyncSingleTransformer
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import io.reactivex.Single
import javax.inject.Inject

class NotificationUnDeleteUseCase @Inject constructor(
    private val notificationActivityRepository: NotificationActivityRepository
) : SingleUseCase<Int, OutfitDeleteResponse>(AsyncSingleTransformer()) {
    /**
     * The id is passed through without validation, so zero or negative values reach the repository
     * as they are.
     */
    override fun execute(outfitId: Int): Single<OutfitDeleteResponse> {
        return notificationActivityRepository.unDeleteOutfit(outfitId)
    }
}
