/*
 * Forwards RegisterFRMyClosetParameters unchanged to MyClosetRepository.registerFrMyCloset and
 * returns its Completable, which signals only completion or an error and carries no value.
 */
package app.closet.model

import app.closet.api.MyClosetRepository
import io.reactivex.Completable
import com.dorritor.circle.architecture.domain.common.CompletableUseCase
import usecase.CompletableUseCaseParams

class RegisterFrMyClosetUseCase constructor(
    private val repository: MyClosetRepository
) : CompletableUseCase<RegisterFRMyClosetParameters, Any>(CompletableUseCaseParams()) {

  override fun execute(parameter: RegisterFRMyClosetParameters): Completable =
      registerFrMyCloset(parameter)

  fun registerFrMyCloset(parameter: RegisterFRMyClosetParameters): Completable =
      repository.registerFrMyCloset(parameter)
}
