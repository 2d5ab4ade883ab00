package com.dorritor.circle.ui.user.profile

import com.dorritor.circle.data.model.User
import com.dorritor.circle.data.source.remote.response.FollowResponse
import com.dorritor.circle.data.source.remote.response.OutfitDeleteResponse
import io.reactivex.Observable
import io.reactivex.Single

/**
 * What the profile screen asks of its data: the signed-in user's id, the shown user's profile,
 * follows, blocks and the undo of an outfit delete.
 */
interface UserProfileViewModel {
    fun getUserId(): String?
    fun getTabs(): List<ProfileTab>
    fun getUserProfile(userIdApp: String): Single<User>
    fun getGenderName(gender: Int): String
    fun followUser(userIdApp: String): Single<FollowResponse>
    fun unfollowUser(userIdApp: String): Single<FollowResponse>

    /** Blocks the user when [blocked] is true and unblocks otherwise; emits [blocked] once done. */
    fun updateBlockStatus(userId: Int, blocked: Boolean): Single<Boolean>
    fun undoDeleteOutfit(outfitId: Int): Single<OutfitDeleteResponse>

    /** Emits true while a follow, block or undo request runs and false when it ends. */
    fun updateProgressDialogStatus(): Observable<Boolean>
}
