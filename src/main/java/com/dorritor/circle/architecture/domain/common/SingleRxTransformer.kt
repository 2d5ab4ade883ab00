package com.dorritor.circle.architecture.domain.common

import io.reactivex.SingleTransformer

/**
 * An alias so sub-classes/interfaces can define a type on the transformer
 * without extra clutter.
 */
abstract class SingleRxTransformer<T> : SingleTransformer<T, T>
