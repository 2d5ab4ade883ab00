package com.dorritor.circle.architecture.common

/**
 * Unified abstraction over states.
 */
sealed class Resource<out T> {

    /**
     * Returns true if the current state is loading.
     */
    val isLoading get() = this is LoadingResource

    /**
     * Aggregation of different resource types.
     */
    companion object ResourceFactory {

        /**
         * Provides success data object for given result.
         */
        fun <T> success(data: T): Resource<T> = SuccessResource(data)

        /**
         * Provides error object for given errors.
         */
        fun <T> error(throwable: Throwable): Resource<T> = ErrorResource(throwable)

        /**
         * Provides loading object.
         */
        fun <T> loading(): Resource<T> = LoadingResource
    }

    /**
     * Returns an error if there is one.
     */
    val errorIfExists: Throwable?
        get() = if (this is ErrorResource) this.throwable else null

    /**
     * Readable status of state.
     */
    override fun toString(): String = when (this) {
        is SuccessResource<T> -> "Success[data=$data]"
        is ErrorResource -> "Error[throwable=$throwable]"
        is LoadingResource -> "Loading"
    }
}

/**
 * Kotlin extension to provide unwrapped data.
 */
fun <T> Resource<T>.successOr(fallback: T): T =
        (this as? SuccessResource<T>)?.data ?: fallback

/**
 * Returns true if this is a success with non-null data.
 */
val Resource<*>.succeeded
    get() = this is SuccessResource<*> && data != null
