/*
 * Static bridge that lets Java run a coroutine use case by passing it and a continuation to
 * CoroutineUseCaseKt.invoke, returning that call's result unchanged.
 */
package usecase;

import com.dorritor.circle.architecture.domain.common.CoroutineUseCase;
import com.dorritor.circle.architecture.domain.common.CoroutineUseCaseKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public abstract class UseCaseExecutor {
    public static final Object execute(CoroutineUseCase useCase, Continuation continuation) {
        return CoroutineUseCaseKt.invoke(useCase, continuation);
    }
}
