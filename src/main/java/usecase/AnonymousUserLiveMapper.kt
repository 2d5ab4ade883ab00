package usecase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorritor.circle.architecture.common.Resource
import com.dorritor.circle.architecture.domain.common.SingleUseCase
import com.dorritor.circle.architecture.domain.common.UseCase

/**
 * Runs a use case that takes no input (Unit) and hands its result over as LiveData.
 */
object AnonymousUserLiveMapper {
    @JvmStatic
    fun <R> map(useCase: SingleUseCase<Unit, R>): LiveData<Resource<R>> = useCase(Unit)

    @JvmStatic
    fun <R> map(useCase: UseCase<Unit, R>): LiveData<R> = useCase(Unit)

    @JvmStatic
    fun <R> toLiveData(useCase: SingleUseCase<Unit, R>): LiveData<Resource<R>> = useCase(Unit)

    @JvmStatic
    fun <R> executeInto(useCase: SingleUseCase<Unit, R>, result: MutableLiveData<Resource<R>>) = useCase.executeWithResult(Unit, result)
}
