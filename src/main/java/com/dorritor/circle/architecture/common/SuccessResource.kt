package com.dorritor.circle.architecture.common

/**
 * Available state.
 *
 * @property data any values.
 * @constructor Creates a success resource with nullable data.
 */
class SuccessResource<out T>(val data: T?) : Resource<T>()
