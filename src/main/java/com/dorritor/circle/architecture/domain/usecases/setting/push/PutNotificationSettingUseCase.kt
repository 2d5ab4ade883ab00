/*
 * Passes a NotificationSettingParam to UtilityRepository.putNotificationSetting, matching each of
 * its eight flags to the argument of the same name, and returns that Completable.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.push

import com.dorritor.circle.architecture.data.repositories.utility.UtilityRepository
import com.dorritor.circle.architecture.domain.common.AsyncCompletableTransformer
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class PutNotificationSettingUseCase @Inject constructor(
    private val utilityRepository: UtilityRepository
) : CompletableUseCase<NotificationSettingParam>(AsyncCompletableTransformer()) {

    /**
     * Forwards each nullable flag unchanged, including nulls.
     */
    override fun execute(parameters: NotificationSettingParam): Completable {
        // Named arguments let the order differ from the data class without mixing flags up; a flag
        // added to NotificationSettingParam must also be added here, or it is never passed on.
        return utilityRepository.putNotificationSetting(
            likes = parameters.likes,
            comment = parameters.comment,
            mention = parameters.mention,
            follow = parameters.follow,
            news = parameters.news,
            savedItems = parameters.savedItems,
            followingUsersPosts = parameters.followingUsersPosts,
            ootd = parameters.ootd
        )
    }
}
