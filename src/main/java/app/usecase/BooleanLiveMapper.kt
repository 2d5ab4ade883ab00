package app.usecase

/**
 * The name these use cases import; they are the domain [com.dorritor.circle.architecture.domain.common.UseCase],
 * which runs [execute] and posts its value to a LiveData.
 */
typealias BooleanLiveMapper<P, R> = com.dorritor.circle.architecture.domain.common.UseCase<P, R>
