/*
 * Passes closet parameters unchanged to MyClosetRepository.getMyCloset; execute and fetchMyCloset
 * return the same Single, with a DefaultScheduler given to the UseCase base.
 */
package app.closet.model

import app.closet.api.MyClosetRepository
import io.reactivex.Single
import com.dorritor.circle.internal.DefaultScheduler
import com.dorritor.circle.architecture.domain.common.UseCase

class MyClosetUseCase constructor(
    private val repository: MyClosetRepository
) : UseCase<GetMyClosetParameters, Any>(DefaultScheduler()) {

  override fun execute(parameter: GetMyClosetParameters): Single<Any> = fetchMyCloset(parameter)

  fun fetchMyCloset(parameter: GetMyClosetParameters): Single<Any> = repository.getMyCloset(parameter)
}
