/*
 * Contract for listing blocked users as one response and for unblocking a user by numeric id,
 * which reports only completion or error.
 */
package com.dorritor.circle.architecture.data.repositories.blockuser

import com.dorritor.circle.architecture.data.entities.BlockUserResponse
import io.reactivex.Completable
import io.reactivex.Single

interface BlockUserRepository {

    fun getBlockUserRepository(): Single<BlockUserResponse>

    fun unBlockUserRepository(userId: Int): Completable
}
