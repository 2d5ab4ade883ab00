package com.dorritor.circle.architecture.domain

import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.ui.explore.detail.businessmodel.User
import io.reactivex.Single
import com.dorritor.circle.architecture.data.repositories.search.initial.InitialPageRepository
import com.dorritor.circle.architecture.domain.common.ComputationScheduler

class GetUserDetailUseCase constructor(
    private val initialPageRepository: InitialPageRepository
) : SingleUseCase<String, User>(ComputationScheduler()) {
    override fun execute(parameter: String): Single<User> {
        // Looks up the user whose id, as a string, equals the parameter among the trending page's
        // users; no match or a null user list maps to an empty User, as a Single cannot carry null.
        return initialPageRepository.getInitialPageTrending(parameter)
                .map { initialPageTrending ->
                    var selectedUser: User? = null

                    // Copies only id, name, avatar, backDrop and desc into a new User; other
                    // fields of the found entry are dropped.
                    initialPageTrending.users?.let { team ->
                        selectedUser = team.find {parameter == it.id.toString()}?.let { u ->
                            User(
                                    id = u.id,
                                    name = u.name,
                                    avatar = u.avatar,
                                    backDrop = u.backDrop,
                                    desc = u.desc
                            )
                        }
                    }
                    selectedUser ?: User()
                }
    }
}
