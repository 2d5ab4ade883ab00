package com.dorritor.circle.architecture.data.repositories.blockuser

import com.dorritor.circle.architecture.data.api.RenleRiaService
import com.dorritor.circle.architecture.data.entities.BlockUserResponse
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Passes each call straight to RenleRiaService without caching, so every subscription issues a
 * new request.
 */
class DefaultBlockUserRepository @Inject constructor(private val api: RenleRiaService):
    BlockUserRepository {
    override fun getBlockUserRepository(): Single<BlockUserResponse> = api.getBlockUsers()

    /**
     * The userId is forwarded unchanged and not validated here.
     */
    override fun unBlockUserRepository(userId: Int): Completable =
        api.unBlockUser(userId)
}
