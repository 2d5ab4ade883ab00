/*
 * Loads the blocked users from BlockUserRepository and returns only the users field of the
 * response.
 */
package com.dorritor.circle.architecture.domain.usecases.setting.blockuser

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import io.reactivex.Single
import com.dorritor.circle.architecture.domain.common.ComputationScheduler
import com.dorritor.circle.architecture.data.entities.User
import com.dorritor.circle.architecture.data.repositories.blockuser.BlockUserRepository

class GetBlockUsersUseCase (private val repository: BlockUserRepository) :
    SingleUseCase<Unit, List<User>>(ComputationScheduler()) {
    /**
     * Callers pass Unit because the request takes no input.
     */
    override fun execute(parameters: Unit): Single<List<User>> {
        return repository.getBlockUserRepository().map { body -> body.users }
    }
}
