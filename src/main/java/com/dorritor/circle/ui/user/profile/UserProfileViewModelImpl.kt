/*
 * Backs the profile screen with one API service and the local data source. Follow, unfollow, block
 * and undo requests go through withProgress, which shares one progress flag that the screen reads
 * through updateProgressDialogStatus; profile reads skip it and never move the flag.
 */
package com.dorritor.circle.ui.user.profile

import com.dorritor.circle.data.source.datasource.LocalDataSource
import com.dorritor.circle.data.source.remote.network.ApiClient
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * Reads the profile and sends follows, blocks and undos through the API service of [apiClient];
 * the signed-in user's id and the gender names come from [localDataSource].
 */
class UserProfileViewModelImpl(
    apiClient: ApiClient,
    private val localDataSource: LocalDataSource
) : UserProfileViewModel {
    private val service = apiClient.createRenleRiaService()
    /**
     * Starts at false, so a new subscriber gets false at once, before any request has run.
     */
    private val progress = BehaviorSubject.createDefault(false)

    override fun getUserId() = localDataSource.userId

    override fun getTabs() = ProfileTab.values().toList()

    override fun getUserProfile(userIdApp: String) = service.getUserInformationById(userIdApp)

    override fun getGenderName(gender: Int) = localDataSource.getGenderUserProfileSelected(gender)

    override fun followUser(userIdApp: String) = withProgress(service.follow(userIdApp))

    override fun unfollowUser(userIdApp: String) = withProgress(service.unFollow(userIdApp))

    /**
     * toSingleDefault turns the block or unblock completion into a Single of the flag passed in;
     * blocked = true emits true once the block call completes.
     */
    override fun updateBlockStatus(userId: Int, blocked: Boolean) = withProgress(
        (if (blocked) service.blockUser(userId) else service.unBlockUser(userId)).toSingleDefault(blocked)
    )

    override fun undoDeleteOutfit(outfitId: Int) = withProgress(service.unDeleteOutfit(outfitId))

    override fun updateProgressDialogStatus() = progress.hide()

    /**
     * Nothing runs until subscription; doFinally fires on success, error and dispose, so the flag
     * drops to false each time.
     */
    private fun <T : Any> withProgress(request: Single<T>): Single<T> =
        request.doOnSubscribe { progress.onNext(true) }.doFinally { progress.onNext(false) }
}
