package app.usecase

import com.dorritor.circle.architecture.domain.common.CompletableScheduler

/**
 * The other-version name of [CompletableScheduler]: the transformer a CompletableUseCase applies
 * (work on the computation scheduler, result on the main thread).
 */
typealias CompletableUseCaseParams = CompletableScheduler
