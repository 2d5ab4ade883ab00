package com.dorritor.circle.architecture.common

typealias ResourceSuccess<T> = SuccessResource<T>

typealias ResourceError = ErrorResource

typealias ResourceLoading = LoadingResource

/**
 * The data of a success, or [default] for loading, error or a success without data.
 */
fun <T> Resource<T>.dataOrDefault(default: T): T = successOr(default)
