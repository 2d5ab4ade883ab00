package com.dorritor.circle.architecture.common

/**
 * Loading state.
 */
object LoadingResource : Resource<Nothing>()
